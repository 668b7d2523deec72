/*
 * Success step of the gift send chain: it reads the request and the response from the shared chain
 * state and posts any backpack info from the response on the data channel. It then hands the
 * result to the sender and logs a send_announcements event when the panel state reports the send
 * as cancelled. It returns the continue result so the next steps still run.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.dataChannel.BackpackResultEvent;
import com.bytedance.android.livesdk.gift.model.GiftSendResponse;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import org.json.JSONException;

/**
 * 处理发送结果：推送背包信息、通知 sender 并上报公告事件
 * Handles the send result: posts backpack info, notifies the sender and logs the announcement event
 */
public final class BackpackResultStep extends SuccessResultHandler {
    public BackpackResultStep(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 handleResult(ChainContext3<GiftSendState3> chainContext, SendSuccessResult successResult) throws JSONException {
        GiftPanelState3 giftPanelState = chainContext.state.request.giftSendEvent;
        BaseResponse<SendGiftResult, GiftSendResponse.GiftExtra> response = successResult.response;
        Room room = chainContext.state.request.room;
        Gift gift = chainContext.state.request.gift;
        SendGiftResult sendGiftResult = response.data;
        // ReceiveGiftResponseStep writes the response logId into this same extra field, so the
        // value that arrives here depends on which steps ran before this one.
        String sourceType = chainContext.state.extra.sourceType;
        String fansStatus = chainContext.state.request.fansStatus;

        // Backpack info is posted only when the server sent some, so subscribers to
        // BackpackResultEvent never receive null from this step.
        if (sendGiftResult.backpackInfo != null) {
            this.dataChannel.post(BackpackResultEvent.class, sendGiftResult.backpackInfo);
        }
        giftPanelState.getLuckyGiftCount();

        // Lock type 5 is the same test FreeGiftLockStep uses before it reloads the gift list; here
        // it only becomes a flag for the sender.
        boolean isLockedGift = gift.giftSubInfo != null && gift.giftSubInfo.mLockType == 5;

        sender.handleSendSuccess(sendGiftResult, giftPanelState, sourceType, room, isLockedGift, fansStatus);

        // The announcement event is sent only for a cancelled send. putValue takes the value first
        // and the key second, so gift_id holds the panel's gift id, reason holds "gift" and scene
        // holds the current live mode description.
        if (giftPanelState.isGiftSendCancelled()) {
            Long giftId = giftPanelState.getGiftId();
            EventLogBuilder builder = LiveEventFactory.createEvent("send_announcements");
            builder.setChannelGlobals();
            builder.putValue(giftId, "gift_id");
            builder.putValue("gift", "reason");
            builder.putValue(LinkMicUtils2.getCurrentLiveMode().getDesc(), "scene");
            builder.send();
        }


        return ContinueResult2.INSTANCE;
    }
}
