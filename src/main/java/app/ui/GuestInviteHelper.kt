/*
 * Decides whether another guest may be invited, and which invite state to show for a target user.
 * isGuestCountAtLimit is bypassed by the fixed mic count setting. Otherwise, for invites only, it
 * compares the interact service's audience count with the maximum guest count. getGuestInviteState
 * needs a room from the data channel, a current user and a hybrid room. It then offers invites
 * only to owners or anchor-role users whose link mode has flag 2 set.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSelectFixedMicCountSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object GuestInviteHelper {
    @JvmStatic
    fun isGuestCountAtLimit(isInvite: Boolean): Boolean {
        if (LiveSdkMultiGuestSelectFixedMicCountSetting.enable()) {
            return false
        }
        if (isInvite) {
            val audienceCount = (ServiceManager.getService(IInteractService::class.java) as LiveRoomApi).getAudienceCount()
            GuestRoomConfigHolder.get()
            // Reaching the maximum exactly already counts as being at the limit.
            if (audienceCount >= GuestRoomConfig.getMaxGuestCount()) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun getGuestInviteState(targetUser: User, isHybridRoom: Boolean): GuestInviteState {
        if (ServiceManager.getService(IInteractService::class.java).getLinkState(targetUser) == 2) {
            return GuestInviteState.DISCONNECTED
        }
        val global = DataChannelGlobal.INSTANCE
        // The fallback room key is read only when the primary key holds no room.
        var room = global.getData(RoomKey::class.java) as Room?
        if (room == null) {
            room = global.getData(FallbackRoomKey::class.java) as Room?
        }
        val userCenter = UserService.getInstance().user()
        val currentUser = userCenter?.currentUser
        // checkNotNull throws IllegalStateException on a missing owner or current user id, which
        // is caught and turned into GONE, the same result as a non-hybrid room.
        try {
            checkNotNull(room?.ownerUserId)
            checkNotNull(currentUser?.id)
            if (!isHybridRoom) {
                return GuestInviteState.GONE
            }
        } catch (e: IllegalStateException) {
            return GuestInviteState.GONE
        }
        val isOwner = room?.ownerUserId == currentUser?.id
        val hasAnchorRole = AnchorRoleHelper.hasAnchorRole()
        // The target qualifies if it is already an online guest, or if it is not linked at all.
        if ((isOwner || hasAnchorRole)
            && LinkModeUtil.hasFlag(ServiceManager.getService(IInteractService::class.java).getLinkMode(), 2)
            && (ServiceManager.getService(IInteractService::class.java).getOnlineGuestIds().contains(targetUser.id)
                    || !ServiceManager.getService(IInteractService::class.java).getLinkedUserIds().contains(targetUser.id))
        ) {
            val invitedIds = if (currentUserIsAnchor()) {
                ServiceManager.getService(IInteractService::class.java).getAnchorInvitedIds()
            } else {
                ServiceManager.getService(IInteractService::class.java).getGuestInvitedIds()
            }
            // A user already in the invited list for the current user's role is grayed out instead
            // of offered again.
            if (invitedIds.contains(targetUser.id)) {
                return GuestInviteState.GRAYED
            }
            return GuestInviteState.ACTIVE
        }
        return GuestInviteState.GONE
    }
}
