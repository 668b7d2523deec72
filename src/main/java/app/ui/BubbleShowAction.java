/*
 * Popup-show callback for an invite bubble. When the popup shows, it stores its bubble type in
 * LinkmicGlobalState and marks the accepted room and time as shown in ShownInviteRecords. It then
 * signals the show through the data channel and reports a show event with the approval flag and
 * source.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestBubbleShowEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.Reference;
import java.util.Set;

public final class BubbleShowAction implements PopupShowListener2 {

    public final AcceptedRoom acceptedRoom;
    public final boolean autoApproved;
    public final int bubbleType;
    public final String source;

    public BubbleShowAction(int bubbleType, AcceptedRoom acceptedRoom, boolean autoApproved, String source) {
        this.bubbleType = bubbleType;
        this.acceptedRoom = acceptedRoom;
        this.autoApproved = autoApproved;
        this.source = source;
    }

    @Override
    public final void onShow() {
        LinkmicGlobalState.currentBubbleType = this.bubbleType;
        Set<BubbleShownRecord> shownRecords = ShownInviteRecords.records;
        AcceptedRoom acceptedRoomRef = this.acceptedRoom;
        ShownInviteRecords.recordShown(acceptedRoomRef.roomId, acceptedRoomRef.uniqueTime);
        Reference reference = LinkmicGlobalState.channelRef;
        if (reference != null) {
            // The channel is held through a java.lang.ref.Reference, whose get may return null
            // once cleared, so both checks guard the put.
            DataChannel channel = (DataChannel) reference.get();
            if (channel != null) {
                channel.put(MultiGuestBubbleShowEvent.class, "apply_accepted");
            }
        }
        LinkmicGlobalState.reportBubbleEvent("show", this.acceptedRoom, this.autoApproved, this.source);
    }
}
