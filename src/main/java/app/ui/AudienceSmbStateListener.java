/*
 * Audience-side handler for SMB state sync. For an SMBStateSync whose type is S_M_B_STATE_SYNC, it
 * writes the new smbInfo into the fragment's current room and publishes the room on the fragment's
 * data channel and globally. When active SKUs exist, it asks the fragment to load the service-plus
 * icon, and only if that succeeds does it prepare service-plus and register pin card behaviors.
 * The room is read from the fragment on each message, so it follows whatever room the fragment
 * holds.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.message.SMBStateSync;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SMBInfo;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class AudienceSmbStateListener implements OnIMMessageListener {
    public final PortraitAudienceInteractionFragment fragment;

    public AudienceSmbStateListener(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public String messageListenerBizTag() {
        return "AbsInteractionFragment";
    }

    @Override
    public void onMessage(IMessage msg) {
        Logger26.log("AbsInteractionFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMessage ").append(msg)));
        if (!(msg instanceof SMBStateSync)) return;

        Logger26.log("AbsInteractionFragment", "onMessage instanceof SMBStateSync");
        SMBStateSync stateSync = (SMBStateSync) msg;
        // Besides the class check, the message must report the S_M_B_STATE_SYNC type.
        if (stateSync.getMessageType() != MessageType2.S_M_B_STATE_SYNC) return;

        Room room = fragment.room;
        // Without a room there is nothing to update.
        if (room == null) return;

        // May set null; the room is still republished, and the method then returns at the null
        // check below.
        room.smbInfo = stateSync.smbInfo;

        fragment.dataChannel.put(RoomChannel.class, room);
        // fragment.room is the same object as room here, since both were read in this call.
        DataChannelGlobal.INSTANCE.post(RoomSetting.class, fragment.room);
        Logger26.log("AbsInteractionFragment", "onMessage updated Room");

        SMBInfo smbInfo = fragment.room.smbInfo;
        if (smbInfo == null) return;
        // Zero active SKUs means no icon load is attempted.
        if (smbInfo.activeSkuCount == 0) return;

        Logger26.log("AbsInteractionFragment", "onMessage tryLoadServicePlusIconWidget call");
        // Preparation and registration happen only when the fragment reports that the icon loaded.
        if (fragment.tryLoadServicePlusIcon()) {
            Logger26.log("AbsInteractionFragment", "onMessage registerServicePlusPinCardBehaviors");
            ServiceLocator26.getService(IPcsService.class).prepareServicePlus();
            PinCardManager2.registerPinCardBehaviors();
        }
    }
}
