/*
 * Drives the mute toggle on a live-room user card. A muted flag starts from the card user, is
 * refreshed by onUser, shown by bindView and rewritten by onMuteChanged. A mute logs an event and,
 * when a fragment manager is present, opens the room admin settings with the related message's
 * content and id. onMuteError restores the switch from muted, and canAccess decides who may mute
 * whom.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

class MuteItem(val params: MuteItemParams) : BaseModeratorItem(params), UserCallback2, ErrorListener {
    var muted = params.user?.userAttr?.isMuted == true

    /**
     * The toggle passes a duration of 0, so mutes from the switch log 0 for both duration keys.
     */
    override val callback: (Boolean) -> Unit
        get() = { checked -> onMuteChanged(0L, checked) }

    override fun onUser(user: User) {
        cutSameHelper.user = user
        muted = user.userAttr?.isMuted == true
    }

    override fun bindView(actions: ProfileActionView?, context: Context?) {
        this.actions = actions
        this.context = context
        if (actions == null) return
        val targetUser = cutSameHelper.user
        // The title reads the cached user's mute attribute while checked uses muted. onMuteChanged
        // updates only muted, so the two can differ until onUser brings in a new user.
        actions.title = ResourceUtils4.getStringResource(if (targetUser?.userAttr?.isMuted == true) R.string.nks else R.string.nko)
        actions.checked = muted
    }

    /**
     * Evaluated top-down. With no target it denies. An anchor may mute anyone but themselves.
     * Anyone else needs the mute service's permission, and the target must pass the admin and
     * room-owner checks and must not be the operator.
     */
    override fun canAccess(operatorUser: UserRole): Boolean {
        val targetUser = cutSameHelper.user
        // With no target the left side is null and never equals the fallback 0, so isTargetSelf is
        // false.
        val isTargetSelf = targetUser?.id == (UserService.getInstance().user()?.currentUserId ?: 0)
        val isTargetRoomOwner = cutSameHelper.room?.ownerUserId == targetUser?.id
        return when {
            targetUser == null -> false
            cutSameHelper.isAnchor -> !isTargetSelf
            !ServiceLocator26.get(IUserManageService::class.java).isMuteAllowed() -> false
            // 非主播只能禁言非管理员且非房主的用户
            targetUser.userAttr?.isAdmin.isNotTrue() && isTargetRoomOwner.isNotTrue() -> !isTargetSelf
            else -> false
        }
    }

    override fun isEnabled(operatorUser: UserRole): Boolean {
        return cutSameHelper.user != null && canAccess(operatorUser)
    }

    /**
     * Only a true result logs and opens the settings. Unmuting just records the flag.
     */
    override fun onMuteChanged(duration: Long, result: Boolean) {
        actions?.updating = true
        muted = result
        if (result) {
            buildEvent("mute").apply {
                putValue(duration, "mute_duration")
                putValue(duration, "default_mute_set")
                send()
            }

            if (cutSameHelper.fragmentManager != null) {
                val chatMessage = cutSameHelper.message
                // When the message is absent or is not a ChatMessage, the settings get empty
                // content.
                val content = if (chatMessage is ChatMessage) {
                    chatMessage.content
                } else {
                    ""
                }
                // Room id and message id fall back to 0 when absent.
                ServiceLocator26.get(IAdminSettingService::class.java)
                    .showRoomAdminSetting(
                        cutSameHelper.room?.id ?: 0L,
                        content,
                        cutSameHelper.fragmentManager,
                        1,
                        cutSameHelper.message?.messageId ?: 0L
                    )
            }
        }
    }

    override fun onMuteError(throwable: Exception) {
        actions?.updating = true
        actions?.checked = muted
    }
}
