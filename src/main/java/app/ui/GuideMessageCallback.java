/*
 * On dismiss, turns the stored message into a bubble guide. It calls showGuide and then
 * onBubbleShow on the widget with the same GuideBubbleInfo, clears the unlock popup for unlock
 * messages, and finally passes the index to the dialog's index callback. An exception at any step
 * is reported through ViewUtils5.reportError and skips the steps after it.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdk.model.message.GiftUnlockMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuideMessageCallback implements DismissListener10 {
    public final BaseMessage2 message;
    public final GiftGuideWidget2 guideWidget;
    public final DialogCallbacks2 callbacks;

    public GuideMessageCallback(BaseMessage2 message, GiftGuideWidget2 guideWidget, DialogCallbacks2 callbacks) {
        this.message = message;
        this.guideWidget = guideWidget;
        this.callbacks = callbacks;
    }

    @Override
    public final void onDismiss(int index) {
        try {
            // Any message that is not a GiftGuideMessage, not only a GiftUnlockMessage, is treated
            // as an unlock.
            GiftEventKind reason = message instanceof GiftGuideMessage ? GiftEventKind.GIFT_GUIDE : GiftEventKind.UNLOCK;
            GuideBubbleInfo info = new GuideBubbleInfo(reason, GiftDisplayMode.BUBBLE, 0L, null, 24);
            guideWidget.showGuide(info, index, null);
            guideWidget.onBubbleShow(info);
            // Only unlock messages hide the unlock popup; guide messages leave it unchanged.
            if (message instanceof GiftUnlockMessage) {
                DataChannel channel = guideWidget.dataChannel;
                if (channel != null) {
                    channel.update(UnlockGiftPopupChannel.class, new UnlockGiftPopupVisibility(false, System.currentTimeMillis(), 4));
                }
            }
            DialogCallbacks2 dialogCallbacks = callbacks;
            if (dialogCallbacks != null) {
                Function1<Integer, Unit> indexCallback = dialogCallbacks.getOnIndexSelected();
                if (indexCallback != null) {
                    indexCallback.invoke(index);
                }
            }
        } catch (Exception e) {
            ViewUtils5.reportError(e);
        }
    }
}
