/*
 * Receives a ready bitmap and passes a mutable copy of it, in the same config, to the
 * AvatarSpanInserter given at construction.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapConsumer implements BitmapReadyCallback {
    public final Function1<Bitmap, Unit> callback;

    public BitmapConsumer(AvatarSpanInserter avatarSpanInserter) {
        this.callback = avatarSpanInserter;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap.Config config = bitmap.getConfig();
            // Null, recycled or config-less bitmaps are dropped without calling the callback.
            if (!(bitmap == null || bitmap.isRecycled() || config == null)) {
                this.callback.invoke(bitmap.copy(config, true));
            }
        }
    }
}
