/*
 * Handles SMB state-sync messages for the anchor. It copies the new smbInfo into the room given at
 * construction and republishes that room on the channel and globally. When active SKUs exist, it
 * retries the toolbar load through AnchorServicePlusToolbarHelper.tryLoadBehavior, and on success
 * registers pin card behaviors.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.message.SMBStateSync;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SMBInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class AnchorSmbStateListener implements OnIMMessageListener {
    public final Room room;
    public final DataChannel channel;

    public AnchorSmbStateListener(Room room, DataChannel channel) {
        this.room = room;
        this.channel = channel;
    }

    @Override
    public IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public String messageListenerBizTag() {
        return "PcsAnchorServicePlusToolbarHelper";
    }

    @Override
    public void onMessage(IMessage msg) {
        Logger26.log("PcsAnchorServicePlusToolbarHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMessage ").append(msg)));
        // Any other message type is ignored.
        if (!(msg instanceof SMBStateSync)) return;
        Logger26.log("PcsAnchorServicePlusToolbarHelper", "onMessage is SMBStateSync");
        if (room == null) return;

        // The room is changed in place, and the message's smbInfo replaces the old one even when
        // it is null.
        room.smbInfo = ((SMBStateSync) msg).smbInfo;

        // The room is republished before the SKU check, so observers see the update even when no
        // load follows.
        channel.put(RoomChannel.class, room);
        DataChannelGlobal.INSTANCE.post(RoomSetting.class, room);
        Logger26.log("PcsAnchorServicePlusToolbarHelper", "onMessage updated Room");

        SMBInfo smbInfo = room.smbInfo;
        // An activeSkuCount of 0 stops here; tryLoadBehavior still requires optInStatus 1 before
        // anything loads.
        if (smbInfo == null || smbInfo.activeSkuCount == 0) return;

        Logger26.log("PcsAnchorServicePlusToolbarHelper", "onMessage tryLoadServicePlusAnchorToolbarBehavior call");
        if (AnchorServicePlusToolbarHelper.tryLoadBehavior(room, channel)) {
            Logger26.log("PcsAnchorServicePlusToolbarHelper", "onMessage registerServicePlusPinCardBehaviors");
            // tryLoadBehavior has already prepared service-plus; it is prepared again here,
            // through ServiceLocator22, before pin card behaviors are registered.
            ServiceLocator22.getPcsService().prepareServicePlus();
            PinCardManager2.registerPinCardBehaviors();
        }
    }
}
