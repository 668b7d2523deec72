/*
 * Success step that copies the request's send time onto the response data and stores the response
 * logId in the chain's extra sourceType field, where BackpackResultStep later reads it. Before
 * that, it clears the sender's in-progress flag when the wallet reports an exchange or recharge
 * running.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.gift.model.GiftSendResponse;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * 记录发送时间与响应的 logId。
 * <p>
 * Stores the send time and the log id of the response.
 */
public final class ReceiveGiftResponseStep extends SuccessResultHandler {
    public ReceiveGiftResponseStep(GiftTransactionContext giftTransactionContext) {
        super(giftTransactionContext);
    }

    @Override
    public final HandlerResult2 handleResult(ChainContext3<GiftSendState3> chainContext, SendSuccessResult successResult) {
        GiftTransactionRequest request = chainContext.state.request;
        GiftPanelState3 sendEvent = request.giftSendEvent;
        Room room = request.room;
        BaseResponse<SendGiftResult, GiftSendResponse.GiftExtra> response = successResult.response;
        long sendMs = request.sendMs;

        // isExchangeAvailable is false exactly when an exchange or a recharge is in progress, and
        // that is the only case in which the flag is cleared.
        if (!GiftHelper.isExchangeAvailable()) {
            this.sender.clearSendInProgress();
        }

        if (room != null && sendEvent.getGiftSortConfigState() != null) {
            if (room.getOwner() != null) {
                sendEvent.getGiftSortConfigState();
                room.getOwner().getId();
            }
        }

        SendGiftResult sendGiftResult = response.data;
        String logId = response.logId;
        // The send time is stored on the response data itself, so any later step reading the
        // response sees the request's send time.
        sendGiftResult.sendMs = sendMs;
        // The sourceType field receives the response logId, not a source name.
        chainContext.state.extra.sourceType = logId;

        return ContinueResult2.INSTANCE;
    }
}
