/*
 * Bound callback for LiveEventStickerWrapperWidget that prepares the widget and then requests the
 * sticker through its delegate, with WrapperAddStickerFunction as success handler and no failure
 * handler.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreateStickerFunction extends FunctionReferenceBase implements Function1 {
    public CreateStickerFunction(Object obj) {
        super(1, obj, LiveEventStickerWrapperWidget.class, "createLiveEventSticker", "createLiveEventSticker(Lcom/bytedance/android/livesdk/comp/impl/liveeventsticker/data/LiveEventSticker;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LiveEventSticker sticker = (LiveEventSticker) obj;
        LiveEventStickerWrapperWidget receiver = (LiveEventStickerWrapperWidget) this.receiver;
        // prepareWidget runs before the delegate check, so it happens even when no delegate is
        // set.
        receiver.prepareWidget();
        BaseLiveEventStickerDelegate baseLiveEventStickerDelegate = receiver.stickerDelegate;
        if (baseLiveEventStickerDelegate != null) {
            // With null as failure handler, a failed request calls nothing back on the widget;
            // SetStickerContinuation skips a null handler.
            baseLiveEventStickerDelegate.requestSetSticker(sticker, new WrapperAddStickerFunction(receiver), null);
        }
        return Unit.INSTANCE;
    }
}
