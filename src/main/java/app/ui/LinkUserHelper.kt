/*
 * Works out whether the current user is the anchor, an on-mic guest or plain audience in a
 * multi-guest link session, and translates between user ids and link-mic interact id strings.
 * getCurrentRole drives everything: the two lookups use the role, plus
 * EventBus10.isModeratorEnabled() for non-anchors, to pick a user manager from LiveServiceLocator
 * by key and then search its online guest list. updateRole compares the role with cachedRole and
 * notifies roleListeners only when it changes. A missing manager or no match yields
 * AnchorPanelController.EMPTY_STRING or INVALID_ID instead of null.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService

import java.util.HashSet

object LinkUserHelper {
    @JvmField
    var sharedState: SharedStateManager? = null

    /**
     * Starts as null, so the first updateRole call always notifies listeners, because
     * getCurrentRole never returns null.
     */
    @JvmField
    var cachedRole: LinkRole? = null

    /**
     * When null, updateRole still refreshes cachedRole but notifies no one.
     */
    @JvmField
    var roleListeners: HashSet<BooleanCallback8>? = null

    fun getGuestManager(): StateHolder9? {
        val manager = LiveServiceLocator.get10("MULTI_GUEST_V3_GUEST_USER_MANAGER")
        // The safe cast yields null when the service is absent or of another type, and callers
        // treat that as having no guest data.
        return manager as? StateHolder9
    }

    /**
     * 是否为主播
     */
    fun isAnchor(): Boolean {
        val currentUser = UserService.getInstance().user().currentUser()
        return AudioStateHelper.isAnchorUser(currentUser)
    }

    /**
     * 是否为嘉宾
     */
    fun isGuest(): Boolean {
        val guestManager = getGuestManager()

        val session = guestManager?.getPrimaryState()
        session?.getOnlineGuests()?.let { linkedPlayers ->
            val find = linkedPlayers.find { it.user != null && it.user!!.getId() == UserService.getInstance().user().currentUserId }
            // isAnchor is checked after the search, so an anchor who also appears in the list is
            // not reported as a guest.
            if (find != null && !isAnchor()) {
                return true
            }
        }
        return false
    }

    /**
     * 获取用户连麦 uid
     */
    fun getInteractIdByUserId(userId: Long): String {
        return when (getCurrentRole()) {
            LinkRole.ANCHOR -> {
                val instance = LiveServiceLocator.get10("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                val anchorManager = instance as? LinkSessionProvider
                // The anchor-side entries expose mUser and mInteractIdStr, while the plain guest
                // manager's entries use user and linkMicId. The first matching entry wins if ids
                // repeat.
                anchorManager?.getSession()?.getOnlineGuests()?.find { it.mUser?.getId() == userId }?.mInteractIdStr ?: AnchorPanelController.EMPTY_STRING
            }

            LinkRole.GUEST, LinkRole.AUDIENCE -> {
                // Guests and audience share this branch; with moderator mode on, the moderator
                // user manager's guest list is the source instead of the guest manager.
                if (EventBus10.isModeratorEnabled()) {
                    val any = LiveServiceLocator.get10("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
                    val userManager = any as? ModeratorUserManager

                    userManager?.getGuestList()?.getOnlineGuests()?.find { it.mUser?.getId() == userId }?.mInteractIdStr ?: AnchorPanelController.EMPTY_STRING
                } else {
                    val guestManager = getGuestManager()
                    val list =guestManager?.getPrimaryState()
                    list?.getOnlineGuests()?.find { it.user?.getId() == userId }?.linkMicId ?: AnchorPanelController.EMPTY_STRING
                }
            }
        }
    }

    fun getCurrentRole(): LinkRole {
        return when {
            // Order matters: anchor is tested first, so an anchor is never classified as GUEST
            // even if listed online.
            isAnchor() -> LinkRole.ANCHOR
            isGuest() -> LinkRole.GUEST
            else -> LinkRole.AUDIENCE
        }
    }

    /**
     * 角色变化时通知监听器当前是否为观众
     */
    fun updateRole() {
        val currentRole = getCurrentRole()
        // Example: cached GUEST, now AUDIENCE, so each listener gets true; GUEST to ANCHOR gives
        // false. An unchanged role sends nothing.
        if (cachedRole != currentRole) {
            roleListeners?.let { listeners ->
                listeners.forEach { listener ->
                    listener.onResult(currentRole == LinkRole.AUDIENCE)
                }
            }
            // Updated only after all listeners have been called.
            cachedRole = currentRole
        }
    }

    /**
     * 根据连麦 uid 获取 userId
     */
    fun getUserIdByInteractId(uid: String): Long {
        return when (getCurrentRole()) {
            LinkRole.ANCHOR -> {
                val instance = LiveServiceLocator.get10("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
                val anchorManager = instance as? LinkSessionProvider
                // Reverse of getInteractIdByUserId: the same manager choice, matching on the id
                // string and returning that entry's user id.
                anchorManager?.getSession()?.getOnlineGuests()?.find { it.mInteractIdStr == uid }?.mUser?.getId() ?: AnchorPanelController.INVALID_ID
            }

            LinkRole.GUEST, LinkRole.AUDIENCE -> {
                if (EventBus10.isModeratorEnabled()) {
                    val any = LiveServiceLocator.get10("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
                    val userManager = any as? ModeratorUserManager

                    userManager?.getGuestList()?.getOnlineGuests()?.find { it.mInteractIdStr == uid }?.mUser?.getId() ?: AnchorPanelController.INVALID_ID
                } else {
                    val guestManager = getGuestManager()
                    val list =guestManager?.getPrimaryState()
                    list?.getOnlineGuests()?.find { it.linkMicId == uid }?.user?.getId() ?: AnchorPanelController.INVALID_ID
                }
            }
        }
    }
}
