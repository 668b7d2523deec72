/*
 * Stops a gift send bound for a blocked room by checking two sources in turn: the room held by
 * this node's data channel, then the room stored globally. Each source's room id and owner id go
 * to GiftRetryPolicy.shouldBlock with that source's two setting flags. A positive answer from
 * either ends the chain through one shared block path. A skip setting bypasses both checks.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftSendToRoomCheckSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import org.json.JSONException;

public final class RoomBlockInterceptor extends InterceptorBase {

    public RoomBlockInterceptor(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 process(ChainContext3<PreTransactionChainData> chain) throws JSONException {
        GiftPanelState3 panelState = chain.data.panelState;
        Room room = chain.data.room;
        DataChannel dataChannel = this.dataChannel;

        LiveGiftSendToRoomCheckSetting setting = LiveGiftSendToRoomCheckSetting.INSTANCE;
        // With the skip flag on, no room lookups happen at all.
        if (setting.skip()) {
            return ContinueResult2.INSTANCE;
        }

        // Blocked room check
        Room dcRoom = dataChannel == null ? null : (Room) dataChannel.cd0(RoomChannel.class);
        // Ids are passed as decimal strings, or as empty strings when the room or its owner is
        // missing; a room with id 42 owned by user 7 gives "42" and "7".
        String dcRoomId = dcRoom == null ? "" : Long.valueOf(dcRoom.getId()).toString();
        String dcOwnerId = (dcRoom == null || dcRoom.getOwner() == null)
            ? ""
            : Long.valueOf(dcRoom.getOwner().getId()).toString();

        boolean scoped = GiftRetryPolicy.shouldBlock(
            panelState,
            room,
            dataChannel,
            dcRoomId,
            "data_channel",
            dcOwnerId,
            setting.dataChannelBlockAny(),
            setting.dataChannelBlockCheckAnchor()
        );
        // The global room is read only when the data-channel check does not block.
        if (scoped) {
            return triggerBlockedRoom(panelState, dataChannel);
        }

        Room globalRoom = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
        String grId = globalRoom == null ? "" : Long.valueOf(globalRoom.getId()).toString();
        String grOwnerId = (globalRoom == null || globalRoom.getOwner() == null)
            ? ""
            : Long.valueOf(globalRoom.getOwner().getId()).toString();

        boolean global = GiftRetryPolicy.shouldBlock(
            panelState,
            room,
            dataChannel,
            grId,
            "global",
            grOwnerId,
            setting.globalBlockAny(),
            setting.globalBlockCheckAnchor()
        );
        if (global) {
            return triggerBlockedRoom(panelState, dataChannel);
        }

        return ContinueResult2.INSTANCE;
    }

    /**
     * Shared exit for both checks: resets the host (true when there is no send listener), reports
     * reason "invalidRoom" with code "7", and tracks a technical error.
     */
    private InterceptResult8 triggerBlockedRoom(GiftPanelState3 panelState, DataChannel dataChannel) {
        resetHostState(panelState.getGiftSendListener() == null);
        Analytics3.markReason(panelState, "invalidRoom");
        Analytics3.report(
            panelState.getGiftId(),
            panelState.getGiftGroupTimestamp(),
            "7",
            "Blocked room",
            panelState.getSource(),
            panelState.getGiftGalleryTag()
        );
        EventDispatcher17.track(BizErrorType.PRE_REQ_TECH_ERROR, panelState);
        return InterceptResult8.INSTANCE;
    }
}
