/*
 * Reports punishment notices from bottom messages as analytics events named by the scene. Each
 * report checks the punish reason, tags the current user with a role from getUserType and attaches
 * the data channel's logs. AIGC reports add a source, and misinformation reports add the room
 * title and the reason.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.model.message.BottomMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object PunishEventReporter {
    const val UNSET = 0

    @JvmStatic
    fun isAigcPunish(str: String?): Boolean {
        // Only these two exact reasons count, so null or any other text does not.
        return TextUtils.equals(str, "AIGC_Toggle") || TextUtils.equals(str, "AIGC_Metadata")
    }

    @JvmStatic
    fun getUserType(user: User): String {
        val userId: Long? = user.id
        val room = DataChannelGlobal.INSTANCE.getData(RoomKey::class.java) as Room?
        var ownerId: Long? = null
        if (room != null) {
            val owner = room.owner
            if (owner != null) {
                ownerId = owner.id
            }
        }
        // A user in the co-host list counts as cohost unless they own the current room. With no
        // room or owner, the owner id is null and never equals a non-null user id.
        if (ownerId != userId && ServiceManager.getService(IInteractService::class.java).getCoHostUserIds().contains(user.id)) {
            return "cohost"
        }
        // Everyone else is mapped by interact role, and roles not listed here are reported as
        // viewer.
        return when (ServiceManager.getService(IInteractService::class.java).getUserRole(user)) {
            UserRole.GUEST_AUDIENCE -> "guest"
            UserRole.CURRENT_ANCHOR -> "host"
            else -> "viewer"
        }
    }

    @JvmStatic
    fun reportAigcPunish(channel: DataChannel?, scene: String?, bottomMessage: BottomMessage?) {
        val punishReason = bottomMessage?.punishInfo?.punishReason
        if (isAigcPunish(punishReason)) {
            // The two AIGC reasons map to self_toggle and metadata_detect respectively.
            val source = if (punishReason == "AIGC_Toggle") {
                "self_toggle"
            } else if (punishReason == "AIGC_Metadata") {
                "metadata_detect"
            } else {
                ""
            }
            val event = LiveEventLogger.create(scene)
            event.putValue(getUserType(UserService.getInstance().user().currentUserModel), "user_type")
            event.putValue(source, "source")
            event.putValue("app", "platform")
            event.setDataChannelLogs(channel)
            event.log()
        }
    }

    @JvmStatic
    fun reportLiveMisinfo(channel: DataChannel?, room: Room?, scene: String?, bottomMessage: BottomMessage?) {
        if (bottomMessage != null) {
            val punishInfo = bottomMessage.punishInfo
            if (punishInfo != null) {
                val punishReason = punishInfo.punishReason
                // Matches any reason that contains live_misinfo, case-sensitively, not only an
                // exact value.
                if (punishReason != null && punishReason.contains("live_misinfo", false)) {
                    val event = LiveEventLogger.create(scene)
                    event.putValue(getUserType(UserService.getInstance().user().currentUserModel), "user_type")
                    event.putValue("app", "platform")
                    // A missing room or title is logged as the text "null".
                    event.putValue((room?.title).toString(), "room_title")
                    // The strategy field repeats the full punish reason.
                    val strategy = bottomMessage.punishInfo?.punishReason ?: ""
                    event.putValue(strategy, "strategy")
                    event.setDataChannelLogs(channel)
                    event.log()
                }
            }
        }
    }
}
