/*
 * Success step that queues the response's panel refresh data on GiftClientAiHelper when the
 * real-time API setting is enabled and the gift went to the room owner. The owner id is read
 * through the data channel Reference the helper holds. Queued items go into the helper's shared
 * pendingRefreshList, and its send timer is started only when the helper's flag shows it is not
 * already running.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.gift.model.PanelRefresh;
import com.bytedance.android.livesdk.gift.model.SendGiftResult;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRealTimeApiSettings;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 礼物送给主播时，将面板刷新数据交给 GiftClientAiHelper
 * Hands the panel refresh data to GiftClientAiHelper when the gift was sent to the anchor
 */
public final class RealTimeGiftRefreshStep extends SuccessResultHandler {
    public RealTimeGiftRefreshStep(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 handleResult(ChainContext3<GiftSendState3> chainContext, SendSuccessResult successResult) {
        GiftPanelState3 giftPanelState = chainContext.state.request.giftSendEvent;
        SendGiftResult sendGiftResult = successResult.response.data;
        if (sendGiftResult != null) {
            PanelRefresh panelRefreshData = sendGiftResult.panelRefreshData;
            if (panelRefreshData != null) {
                // anchorId stays 0 if the reference, the channel or the room is missing, and
                // toUserId is 0 without panel state; when both are 0 they compare equal.
                long anchorId = 0L;
                long toUserId;
                if (giftPanelState != null) {
                    toUserId = giftPanelState.getGiftSortConfigState().id;
                } else {
                    toUserId = 0L;
                }
                if (LiveGiftRealTimeApiSettings.INSTANCE.enableRealTimeApiRequest()) {
                    Reference reference = GiftClientAiHelper.dataChannelRef;
                    if (reference != null) {
                        DataChannel channel = (DataChannel) reference.get();
                        if (channel != null) {
                            Room room = (Room) channel.get(RoomChannel.class);
                            if (room != null) {
                                anchorId = room.getOwnerUserId();
                            }
                        }
                    }
                    // The log line is written for every refresh that reaches this point, whether
                    // or not the ids match.
                    StringBuilder builder = StringBuilderUtils.newBuilder().append("updateGiftSendResponse: toUserId ").append(toUserId)
                            .append(", anchorId ").append(anchorId).append(", isInSendDataKvTimer ");
                    AtomicBoolean inSendDataKvTimer = GiftClientAiHelper.isInSendDataKvTimer;
                    Logger26.log("GiftClientAiHelper", StringBuilderUtils.buildString(builder.append(inSendDataKvTimer.get())));
                    // Only a send to the owner is queued; for example, toUserId 42 with owner 42
                    // is added, while toUserId 43 is skipped.
                    if (anchorId == toUserId) {
                        ((ArrayList) GiftClientAiHelper.pendingRefreshList).add(panelRefreshData);
                        // The timer is started only when the helper's flag is false, so a running
                        // timer is not started a second time from here.
                        if (!inSendDataKvTimer.get()) {
                            GiftClientAiHelper.startSendDataKvTimer();
                        }
                    }
                }
            }
        }
        return ContinueResult2.INSTANCE;
    }
}
