/*
 * Provides helpers that map between group types and their string values, and that build the extras
 * map sent with a group invitation.
 */
package app.ui

import com.ss.android.ugc.aweme.IMGroupChatApi
import org.json.JSONObject

object GroupChatUtils {
    const val DEFAULT_VALUE = 0

    fun fromValue(value: String?): GroupType {
        // A null or unknown string falls back to NORMAL_GROUP_CHAT instead of failing.
        return GroupType.values().find { it.value == value } ?: GroupType.NORMAL_GROUP_CHAT
    }

    fun getGroupTypeValue(groupType: GroupType): String {
        return when (groupType) {
            // AI_SHOT_GROUP is reported by its sub-type value instead of its own value; every
            // other type uses its own value.
            GroupType.AI_SHOT_GROUP -> GroupSubType.GROUP_SHOT_GROUP.value
            else -> groupType.value
        }
    }
    /**
     * The resulting map holds "invitation", a JSON string with the invitee's source app id, the
     * invitor's im_user_id and source_type (default 6). It has "a:join_source" only when the scene
     * id is non-empty, plus any event params from the invite config.
     */
    fun buildInviteParams(
        inviteUserId: Long,
        sourceType: Int = 6,
        joinGroupSceneId: String = "",
        inviteEventInfo: InviteEventInfo? = null,
        joinGroupPage: JoinGroupSource? = null,
    ): HashMap<String, Any?> {
        val invitationExtra = HashMap<String, Any?>()
        val invite = JSONObject().apply {
            val invitee = JSONObject().apply {
                put("source_app_id", DYRouterProviderRegistry.getInstance().appId)
            }
            val invitor = JSONObject().apply {
                put("im_user_id", inviteUserId)
            }
            put("invitee", invitee)
            put("invitor", invitor)
            put("source_type", sourceType)
        }
        invitationExtra["invitation"] = invite.toJSONString()
        // 加入群场景来源及事件信息透传
        if (joinGroupSceneId.isNotEmpty()) {
            invitationExtra["a:join_source"] = joinGroupSceneId
        }
        // Event params are merged last, so any key they share with the entries above replaces
        // them. If init, inviteConfig or buildEventParams yields null, nothing is added.
        IMGroupChatApi.init()
            ?.inviteConfig
            ?.buildEventParams(
                "auto",
                "auto",
                inviteEventInfo,
                joinGroupPage,
            )?.let { extra ->
                invitationExtra.putAll(extra)
            }
        return invitationExtra
    }
}
