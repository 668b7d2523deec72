/*
 * Builds and sends one "create_chat" analytics event from values fixed at construction. log() puts
 * the scalar fields into a ParamBuilder and adds group-chat enablement for group chats. It then
 * adds the current user's account tags when the local user record carries them, and adds recipient
 * ids and caller-supplied extras. Finally it hands the builder's params to the EventSender. Extras
 * are put after every other field.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics

class LogCreateChat(
    private val conversation: Conversation3?,
    private val enterFrom: String,
    private val type: String,
    private val errorCode: Int,
    private val chatType: String,
    private val groupType: String,
    private val version: String,
    private val enterMethod: String,
    private val isAutoRetry: Boolean,
    private val extraParams: Map<String, String>?,
    private val toUserIds: List<String>?,
    private val eventSender: EventSender
) {

    suspend fun log() {
        // A null conversation gives chat_num 0 and passes a null conversation_id to putString.
        val memberCount = conversation?.memberCount ?: 0
        val paramBuilder = ParamBuilder()
        paramBuilder.putString("enter_from", enterFrom)
        // putInt and putObject take the value first and the key second, which is the reverse of
        // putString.
        paramBuilder.putInt(memberCount, "chat_num")
        paramBuilder.putString("type", type)
        paramBuilder.putString("conversation_id", conversation?.conversationId)
        paramBuilder.putInt(errorCode, "error_code")
        paramBuilder.putString("chat_type", chatType)
        paramBuilder.putString("group_type", groupType)
        paramBuilder.putString("version", version)
        paramBuilder.putString("enter_method", enterMethod)
        // This is an exact string match, so "group_chat_enable" is present only when type is
        // "group".
        if (type == "group") {
            paramBuilder.putObject(ImServiceLocator.getGroupChatService().isGroupChatEnabled(), "group_chat_enable")
        }
        val userService = ContactServiceProvider.getInstance().userService
        val currentUserId = getCurrentUserId()
        val fetchLocalUser = userService.fetchLocalUser(currentUserId, null)
        // Each link from the user down to userTags may be null, and any null leaves account_type
        // out with no error.
        if (fetchLocalUser != null) {
            val imUserBizInfo = fetchLocalUser.imUserBizInfo

            if (imUserBizInfo != null) {

                val userB2CAccountInfo = imUserBizInfo.userB2CAccountInfo

                if (userB2CAccountInfo != null) {
                    var userTags = userB2CAccountInfo.userTags
                    if (userTags != null) {
                        paramBuilder.putParam("account_type", userTags)
                    }
                }
            }
        }
        // For example, true becomes "1" and false becomes "0".
        paramBuilder.putString("is_auto_retry", BooleanFlagMapper.toFlagString(isAutoRetry))
        // The joined recipient ids are used only when extraParams lacks that key and toUserIds has
        // entries; otherwise the extras loop below supplies the key.
        if (extraParams?.keys?.contains("to_user_id_set") != true &&
            CollectionUtils.isNotEmpty(toUserIds) && toUserIds != null
        ) {
            paramBuilder.putParam("to_user_id_set", IMGroupChatDetailAnalytics.joinUserIds(toUserIds))
        }
        extraParams?.forEach { (key, value) ->
            paramBuilder.putParam(key, value)
        }
        eventSender.sendEvent("create_chat", paramBuilder.params)
    }
}
