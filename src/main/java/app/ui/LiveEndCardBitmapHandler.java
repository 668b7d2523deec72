/*
 * Singleton consumer for a loaded blur bitmap. A usable bitmap is applied to both play fragments
 * held by FinishCardFlow, and then BLUR_FRAME_BITMAP_READY is dispatched. Otherwise an image load
 * failure is reported.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class LiveEndCardBitmapHandler<T> implements ValueConsumer {
    public static final LiveEndCardBitmapHandler INSTANCE = new LiveEndCardBitmapHandler<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("LiveEndCardManager@456f.tryLoadBitmapFromImageModel$2");
        Bitmap bitmap = (Bitmap) o;
        // A null or recycled bitmap counts as a failure, because a recycled bitmap cannot be
        // drawn.
        if (bitmap != null && !bitmap.isRecycled()) {
            LivePlayFragment Fragment1 = FinishCardFlow.primaryFragment;
            if (Fragment1 != null) {
                Fragment1.applyBlurBitmap(bitmap);
            }
            LivePlayFragment Fragment2 = FinishCardFlow.secondaryFragment;
            if (Fragment2 != null) {
                Fragment2.applyBlurBitmap(bitmap);
            }
            // The event is sent only after every present fragment has received the bitmap.
            FinishCardFlow.dispatchEvent(CardEvent.BLUR_FRAME_BITMAP_READY);
        } else {
            FinishCardFlow.onImageLoadFailed();
        }
        TraceLogger.end("LiveEndCardManager@456f.tryLoadBitmapFromImageModel$2");
    }
}
