/*
 * Passes a ready bitmap to a one-argument function as a mutable copy, ignoring null, recycled or
 * configless bitmaps.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapCopyCallback implements BitmapReadyCallback {
     public final Function1<Bitmap, Unit> callback;

    public BitmapCopyCallback(AvatarSpanInjector m) {
        this.callback = m;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap.Config config = bitmap.getConfig();
            if (!(bitmap == null || bitmap.isRecycled() || config == null)) {
                // The copy stays usable even if the source bitmap is recycled later.
                this.callback.invoke(bitmap.copy(config, true));
            }
        }
    }
}
