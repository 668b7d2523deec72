/*
 * Opens the gift panel for a room, optionally aimed at one user from the multi-guest managers. It
 * reads the room and the anchor flag from the data channel. It asks GiftStatusFactory for the
 * entry state from the anchor role, a positive wallet balance and the room's gift permission, and
 * toasts the room's gift-off reason when that state is grey or hidden. It then resolves the target
 * user through the anchor, moderator or guest manager, fills a GiftPanelState and puts it on the
 * channel as a SendGiftEvent.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.LogGiftCloseToastShowEvent
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

object GiftPanelOpener {
    const val ZERO_VALUE = 0

    /**
     * Does nothing when the channel or its room is missing; str becomes the panel's source tag.
     */
    fun openGiftPanel(dataChannel: DataChannel?, userId: String?, str: String?) {
        if (dataChannel == null) {
            return
        }
        val room = dataChannel.get(RoomChannel::class.java) as Room?
        if (room != null) {
            // A null auth status or a null flag counts as gifts disabled.
            val isEnableGift = room.roomAuthStatus?.isEnableGift == true
            // Only a stored true marks the user as anchor; a null or absent value counts as a
            // viewer.
            val isLiver = dataChannel.get(UserIsAnchorChannel::class.java) == true
            val status = GiftStatusFactory.buildStatus(
                isLiver,
                ServiceManager.getService(IWalletService::class.java).walletCenter().getBalance() > 0L,
                isEnableGift
            )
            // The toast does not stop the flow: the panel event is still posted below.
            if (status == GiftEntryState.GREY || status == GiftEntryState.HIDE) {
                // All three links must be non-null, so a grey or hidden state without a reason
                // shows no toast and logs no close-toast event.
                if (room.roomAuthStatus != null && room.roomAuthStatus.roomAuthOffReasons != null && room.roomAuthStatus.roomAuthOffReasons.gift != null) {
                    ToastUtils.showToast(room.roomAuthStatus.roomAuthOffReasons.gift)
                    dataChannel.put(LogGiftCloseToastShowEvent::class.java, true)
                }
            }
            // Stays null when userId is null or no manager holds that id, and the panel then opens
            // with no target user.
            var linkPlayerInfo: User? = null
            if (userId != null) {
                // The anchor looks the id up in the anchor manager's session map and takes that
                // player's user.
                if (isLiver) {
                    val iMultiGuestV3AnchorUserManager = ScopedInjector.INSTANCE.get(
                        "MULTI_GUEST_V3_ANCHOR_USER_MANAGER"
                    ) as LinkSessionProvider?
                    val playerInfo =
                        iMultiGuestV3AnchorUserManager?.session?.get(userId) as LinkPlayerInfo?
                    if (playerInfo != null) {
                        linkPlayerInfo = playerInfo.mUser
                    }
                } else {
                    // Viewers use the moderator manager's player list in moderator mode and
                    // otherwise the guest manager's primary state, whose entries are LinkListUser
                    // rather than LinkPlayerInfo.
                    linkPlayerInfo = if (MultiGuestRoleUtil.isModeratorMode()) {
                        val multiGuestV3ModeratorUserManager = ScopedInjector.INSTANCE.get(
                            "MULTI_GUEST_V3_MODERATOR_USER_MANAGER"
                        ) as ModeratorUserManager?
                        val playerInfo =
                            multiGuestV3ModeratorUserManager?.playerList?.get(userId) as LinkPlayerInfo?
                        if (playerInfo != null) {
                            playerInfo.mUser
                        } else {
                            null
                        }
                    } else {
                        val multiGuestV3GuestUserManager = ScopedInjector.INSTANCE.get(
                            "MULTI_GUEST_V3_GUEST_USER_MANAGER"
                        ) as GuestUserManager?
                        val listUser =
                            multiGuestV3GuestUserManager?.primaryState?.get(userId) as LinkListUser?
                        if (listUser != null) {
                            listUser.user
                        } else {
                            null
                        }
                    }
                }
            }
            val giftPanelState = GiftPanelState(linkPlayerInfo)
            giftPanelState.sourceTag = str
            giftPanelState.isLoading = ResponseChecker.checkResponse(false)
            // True only while a session is active and the user is not in moderator mode.
            giftPanelState.isEmpty =
                SessionIdProvider.isSessionActive() && !MultiGuestRoleUtil.isModeratorMode()
            dataChannel.put(SendGiftEvent::class.java, giftPanelState)
            // Logs null as the target when no user was resolved.
            LiveLogger.w(
                "MultiHostGiftPanelUtil",
                "openGiftPanel, targetUserId = " + (linkPlayerInfo?.id ?: null)
            )
        }
    }
}
