/*
 * Singleton success consumer for the end-card dependency load. It unwraps a bitmap from a
 * ValueHolder, applies it to both play fragments and dispatches BLUR_FRAME_BITMAP_READY. When the
 * holder carries no bitmap, it finishes without a card.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class LiveEndCardWrapperHandler<T> implements ValueConsumer {
    public static final LiveEndCardWrapperHandler INSTANCE = new LiveEndCardWrapperHandler<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("LiveEndCardManager@456f.tryInitAllDependencies$1");
        ValueHolder result = (ValueHolder) o;
        // A null holder does nothing except close the trace, while a holder with a null value ends
        // the card flow.
        if (result != null) {
            Bitmap value = (Bitmap) result.value;
            if (value == null) {
                // fallback handling
                FinishCardFlow.finishWithoutCard();
            } else {
                LivePlayFragment Fragment1 = FinishCardFlow.primaryFragment;
                if (Fragment1 != null) {
                    Fragment1.applyBlurBitmap(value);
                }
                LivePlayFragment Fragment2 = FinishCardFlow.secondaryFragment;
                if (Fragment2 != null) {
                    Fragment2.applyBlurBitmap(value);
                }
                // The event is dispatched only after every present fragment has received the
                // bitmap.
                FinishCardFlow.dispatchEvent(CardEvent.BLUR_FRAME_BITMAP_READY);
            }
        }
        TraceLogger.end("LiveEndCardManager@456f.tryInitAllDependencies$1");
    }
}
