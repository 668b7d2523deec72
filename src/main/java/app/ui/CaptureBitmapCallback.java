/*
 * Receives a captured bitmap and hands it to the fragment's interact controller for an image
 * check. A failed capture does nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;

public final class CaptureBitmapCallback implements BitmapCallback16 {

    public final LiveBroadcastFragment fragment;

    public CaptureBitmapCallback(LiveBroadcastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCaptured(Bitmap bitmap) {
        // When the bitmap is null this is null, so the isFalse check alone decides whether a
        // missing or recycled bitmap is forwarded.
        Boolean isRecycled = bitmap != null ? bitmap.isRecycled() : null;
        if (LiveUtilsKt.isFalse(isRecycled)) {
            AvatarView6 controller = this.fragment.getInteractController();
            // The controller may be absent, in which case the bitmap is dropped.
            if (controller != null) {
                controller.setImageCheckBitmap(bitmap);
            }
        }
    }

    @Override
    public final void onFailed() {
    }
}
