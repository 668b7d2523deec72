/*
 * Bound one-argument callback that takes a LiveEventSticker and asks the widget's sticker delegate
 * to set it, wiring the widget's success and failure callbacks into that request.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddStickerFunction extends FunctionReferenceBase implements Function1 {
    public AddStickerFunction(Object obj) {
        super(1, obj, LiveEventStickerPreviewWrapperWidget.class, "addLiveEventSticker", "addLiveEventSticker(Lcom/bytedance/android/livesdk/comp/impl/liveeventsticker/data/LiveEventSticker;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LiveEventSticker sticker = (LiveEventSticker) obj;
        // The receiver is the object given to the constructor; the cast throws ClassCastException
        // if it is not a LiveEventStickerPreviewWrapperWidget.
        LiveEventStickerPreviewWrapperWidget receiver = (LiveEventStickerPreviewWrapperWidget) this.receiver;
        BaseLiveEventStickerDelegate baseLiveEventStickerDelegate = receiver.stickerDelegate;
        // With no delegate attached, no request is made and neither callback runs.
        if (baseLiveEventStickerDelegate != null) {
            baseLiveEventStickerDelegate.requestSetSticker(sticker, new AddStickerSuccessFunction(receiver), new AddStickerFailedFunction(receiver));
        }
        return Unit.INSTANCE;
    }
}
