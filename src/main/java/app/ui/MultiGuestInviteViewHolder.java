/*
 * Player view holder for the multi-guest invite list. It reads invite state for each player from
 * the data channel's InviteStateStore. A missing channel or store leaves the looked-up value null,
 * and LiveUtilsKt.isTrue decides how that null counts.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiGuestInviteViewHolder extends LinkPlayerViewHolder2 {

    public MultiGuestInviteViewHolder(View itemView, DataChannel dataChannel, LinkInviteListener dialog, MultiGuestDataHolder multiGuestDataHolder, int panelMode) {
        super(itemView, dataChannel, dialog, multiGuestDataHolder, panelMode);
    }

    @Override
    public final int resolveFrameType(LinkPlayerInfo player) {
        if (player == null) {
            return 1;
        }
        DataChannel data = dataChannel;
        Boolean invited = null;
        if (data != null) {
            InviteStateStore store = DataChannelUtils.getService(data, InviteStateStore.class);
            if (store != null) {
                // Lookups use the player's interact id string, not a numeric id.
                invited = store.isInvited(player.mInteractIdStr);
            }
        }
        return LiveUtilsKt.isTrue(invited) ? 2 : 1;
    }

    /**
     * Players with no user are skipped, and nothing is bound for them.
     */
    @Override
    public final void bindMicSlot(LinkPlayerInfo player) {
        if (player.mUser == null) {
            return;
        }
        DataChannel data = dataChannel;
        Boolean allowed = null;
        Boolean autoInvited = null;
        if (data != null) {
            // The store is fetched twice, once for the invite permission and once for the
            // auto-invite flag; both lookups use the same interact id.
            InviteStateStore store = DataChannelUtils.getService(data, InviteStateStore.class);
            if (store != null) {
                allowed = store.isInviteAllowed(player.mInteractIdStr);
            }
        }
        boolean inviteEnabled = LiveUtilsKt.isTrue(allowed);
        DataChannel data2 = dataChannel;
        if (data2 != null) {
            InviteStateStore store2 = DataChannelUtils.getService(data2, InviteStateStore.class);
            if (store2 != null) {
                autoInvited = store2.isAutoInvited(player.mInteractIdStr);
            }
        }
        // The two flags go to the camera slot binding; this override does not bind a mic slot
        // itself.
        bindCameraSlot(player, inviteEnabled, LiveUtilsKt.isTrue(autoInvited));
    }
}
