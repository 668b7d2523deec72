/*
 * PixelCopy completion listener that hands its captured bitmap to the transition listener held in
 * TransitionCallbackHolder's static reference.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import java.lang.ref.Reference;

public final class BitmapCallbackFactory implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;

    public BitmapCallbackFactory(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // Failed copies are dropped: no listener is called, so nothing downstream learns of the
        // failure.
        if (copyResult == PixelCopy.SUCCESS) {
            Reference<TransitionBitmapListener> ref = TransitionCallbackHolder.callbackRef;
            // Both the holder's reference and its referent may be null, for example after the
            // reference was cleared; in either case the bitmap is not delivered.
            if (ref != null) {
                TransitionBitmapListener listener = ref.get();
                if (listener != null) {
                    listener.onBitmapReady(bitmap);
                }
            }
        }
    }
}
