/*
 * Bound one-argument callback that forwards a successfully set LiveEventSticker to the widget's
 * onAddStickerSuccess; AddStickerFunction passes it to requestSetSticker as the success handler.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddStickerSuccessFunction extends FunctionReferenceBase implements Function1 {
    public AddStickerSuccessFunction(LiveEventStickerPreviewWrapperWidget widget) {
        super(1, widget, LiveEventStickerPreviewWrapperWidget.class, "onAddStickerSuccess", "onAddStickerSuccess(Lcom/bytedance/android/livesdk/comp/impl/liveeventsticker/data/LiveEventSticker;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LiveEventSticker, otherwise the cast throws ClassCastException.
        LiveEventSticker sticker = (LiveEventSticker) obj;
        ((LiveEventStickerPreviewWrapperWidget) this.receiver).onAddStickerSuccess(sticker);
        return Unit.INSTANCE;
    }
}
