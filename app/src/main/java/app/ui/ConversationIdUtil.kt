package app.ui

import com.bytedance.android.livesdk.userservice.UserService

/**
 * The ids of single chats: the peer's uid that a conversation id names, and the conversation id
 * ("0:1:<uid>:<current uid>") of the current user's chat with a uid.
 */
object ConversationIdUtil {

    /** The peer's uid in [conversationId]; 0 when it names none. */
    @JvmStatic
    fun getSettingLong(conversationId: String?): Long = ConversationIdUtils.getPeerUid(conversationId)

    /** The conversation id of the current user's single chat with [uid]. */
    @JvmStatic
    fun getSettingString(uid: String?): String =
        "0:1:" + uid + ":" + UserService.getInstance().user().currentUserId

    @JvmStatic
    fun settingString(uid: String?): String = getSettingString(uid)
}
