package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.GiftLimitDisableEvent;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftSendResponse;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

/**
 * 提供礼物发送的频率限制功能。
 * <p>
 * 根据房间和礼物信息更新频率限制，并在超出限制时进行相应的数据通道推送。
 * <p>
 * 该类继承自 {@link SuccessResultHandler}，专门用于处理礼物发送成功后的频率限制逻辑。
 * <p>
 * Provides rate limiting functionality for gift sending.
 * <p>
 * Updates rate limits based on room and gift information and performs
 * appropriate data channel pushes if limits are exceeded.
 * <p>
 * This class extends {@link SuccessResultHandler} and is specifically
 * designed to handle the rate limiting logic after a gift is
 * successfully sent.
 */
public final class FreqLimitStep extends SuccessResultHandler {
    public FreqLimitStep(GiftTransactionContext giftTransactionContext) {
        super(giftTransactionContext);
    }

    @Override
    public final HandlerResult2 handleResult(ChainContext3<GiftSendState3> chainContext, SendSuccessResult successResult) {
        BaseResponse<SendGiftResult, GiftSendResponse.GiftExtra> response = successResult.response;
        GiftTransactionRequest request = chainContext.state.request;
        Room room = request.room;
        Gift gift = request.gift;

        // Handle the response data
        // 处理响应数据

        GiftPanelManager inst = GiftManager.inst();
        SendGiftResult data = response.data;
        // The list is updated on every successful send, even for gifts without a limit option.
        // room and response.data must be non-null.
        inst.updateFreqList(data.mGiftId, data.freqLimitRemaintimes, room.getOwnerUserId());
        // Update the gift manager's frequency list with the gift ID,
        // remaining times, and owner user ID from the response data

        if (GiftManager.inst().getFreqLimitOption(gift.id) != null) {
            // The limit option is looked up by the request gift id, but the disable event carries
            // the response gift id.
            SendGiftResult sendGiftResult = response.data;
            // Zero or fewer remaining times disables the gift. One remaining keeps it enabled.
            if (sendGiftResult.freqLimitRemaintimes <= 0) {
                this.dataChannel.post(GiftLimitDisableEvent.class, sendGiftResult.mGiftId);
            }
        }

        // Always continues, whether or not the gift was disabled.
        return ContinueResult2.INSTANCE;
    }
}
