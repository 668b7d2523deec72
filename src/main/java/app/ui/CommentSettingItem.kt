/*
 * Shows the comment-settings entry on a moderator card. bindView logs a show event each time the
 * row is bound, canAccess limits the entry to the anchor or to admins holding a given permission,
 * and a click opens the comment settings page.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode

class CommentSettingItem(val params: CommentSettingParams) : BaseModeratorItem(params) {

    /**
     * Key that canAccess looks up in the current user's adminPermissions.
     */
    val requiredPermission = 1

    override fun bindView(actions: ProfileActionView?, context: Context?) {
        this.actions = actions
        this.context = context
        // Falls back to VIDEO when the channel holds no mode, so the event then reports
        // video_live. Any mode other than VIDEO or SCREEN_RECORD is logged as third_party.
        val liveMode = params.dataChannel?.get(LiveModeChannel::class.java) ?: LiveMode.VIDEO
        val event = LiveEventFactory.createEvent("livesdk_anchor_comment_settings_show")
        event.setDataChannelLogs(params.dataChannel)
        val eventPage = "live_take_page"
        event.setEventPage(eventPage)
        event.putValue(BroadcastUtils.resolveAdminType(params.room, params.dataChannel), "admin_type")
        val liveRoomMode = when (liveMode) {
            LiveMode.VIDEO -> "video_live"
            LiveMode.SCREEN_RECORD -> "screen_share"
            else -> "third_party"
        }
        event.putValue(liveRoomMode, "live_type")
        event.putValue(params.enterFrom, "panel_type")
        // Converts the flag to 1 or 0 for the event.
        event.putValue(if (params.isHotComment) 1 else 0, "is_hot_comment")
        event.setEventPage("live_take_detail")
        event.send()
    }

    /**
     * Needs a target user. Anchors always pass. Admins pass only when entry 1 of the current
     * user's adminPermissions equals 1. A missing current user, attribute or permission set
     * denies, as does any other role.
     */
    override fun canAccess(operatorUser: UserRole): Boolean {
        if (params.user == null) return false
        return when (operatorUser) {
            UserRole.ANCHOR -> true
            UserRole.ADMIN -> params.currentUser
                ?.userAttr
                ?.adminPermissions?.get(requiredPermission) ==
                1
            else -> return false
        }
    }

    override val clickCallback: () -> Unit
        get() = ::gotoCommentSettingPage

}
