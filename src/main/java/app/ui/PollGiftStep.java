/*
 * Success step that signals poll handling after a send. A gift badge on the panel state gets its
 * onSuccess call; otherwise a poll gift causes a GiftPollEvent to be posted under
 * MockGiftPollEvent. Any exception is caught and logged under error_callback_poll, so the chain
 * continues.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.MockGiftPollEvent;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import org.json.JSONException;

/**
 * 处理送出poll礼物后的结果
 * Handle the result after sending a poll gift
 */
public final class PollGiftStep extends SuccessResultHandler {
    public PollGiftStep(GiftTransactionContext giftTransactionContext) {
        super(giftTransactionContext);
    }

    @Override
    public final HandlerResult2 handleResult(ChainContext3<GiftSendState3> chainContext, SendSuccessResult successResult) throws JSONException {
        // Poll
        GiftPanelState3 sendEvent = chainContext.state.request.giftSendEvent;
        try {
            // Check if the gift badge is present
            // 检查礼物徽章
            if (sendEvent.getGiftBadge() != null) {
                // The badge takes priority, and the poll check runs only when there is no badge.
                sendEvent.getGiftBadge().onSuccess();
            } else {
                // 检查是否为投票礼物
                if (GiftManager.inst().isPollGift(sendEvent.getGiftId())) {
                    DataChannel dataChannel = this.dataChannel;
                    // Without a data channel the poll gift produces no event, and the step still
                    // continues.
                    if (dataChannel != null) {
                        Class<?> cls = MockGiftPollEvent.class;
                        Throwable error = new Throwable("ignore");
                        int index = GiftManager.inst().getPollGiftIndex(sendEvent.getGiftId());
                        // The event carries the gift's poll index from GiftManager, a Throwable
                        // whose message is "ignore", and true.
                        GiftPollEvent pollEvent = new GiftPollEvent(index, error, true);
                        dataChannel.post(cls, pollEvent);
                    }
                }
            }
        } catch (Exception ex) {
            // Only the exception text is logged; the step then returns the continue result as on
            // success.
            String str = ex.toString();
            Analytics3.logError("error_callback_poll", str);
        }

        return ContinueResult2.INSTANCE;
    }
}
