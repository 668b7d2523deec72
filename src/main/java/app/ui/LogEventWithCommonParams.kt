/*
 * Adds conversation-wide context to a caller-owned mutable map and sends it under eventName. Every
 * lookup uses IMGroupChatDetailAnalytics.conversationId as read during send(). The map is changed
 * in place, so existing entries with the same keys are replaced, and the added fields stay in the
 * caller's map after sending.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics

class LogEventWithCommonParams(
    private val params: MutableMap<String, String>,
    private val eventSender: EventSender,
    private val eventName: String
) {

    suspend fun send() {
        params.put("conversation_id", IMGroupChatDetailAnalytics.conversationId)
        params.put("chat_type", ImServiceLocator.getConversationService().getChatType(IMGroupChatDetailAnalytics.conversationId))
        params.put("group_type", ImServiceLocator.getConversationService().getGroupType(IMGroupChatDetailAnalytics.conversationId))
        params.put("is_master", IMGroupChatDetailAnalytics.isMaster())
        val memberService = ImServiceLocator.getMemberService()
        val conversationId = IMGroupChatDetailAnalytics.conversationId
        // The current user's membership record in this conversation is turned into a role int,
        // stored below as its decimal string.
        val intOrZero = MemberUtils.getRole(memberService.getMember(getCurrentUid(), conversationId)).unboxIntOrZero()
        params.put("group_role", intOrZero.toString())
        val userService = ContactServiceProvider.getInstance().userService
        // Unlike the creator's tags in LogCreateChat, these tags come from the conversation owner,
        // and any null link leaves the key out.
        val ownerUserId = ImServiceLocator.getConversationOwnerService()
            .getUserIdForConversation(IMGroupChatDetailAnalytics.conversationId)
        val fetchLocalUser = userService.fetchLocalUser(ownerUserId, null)
        if (fetchLocalUser != null) {
            val imUserBizInfo = fetchLocalUser.imUserBizInfo

            if (imUserBizInfo != null) {

                val userB2CAccountInfo = imUserBizInfo.userB2CAccountInfo

                if (userB2CAccountInfo != null) {
                    var userTags = userB2CAccountInfo.userTags
                    if (userTags != null) {
                        params.put("group_owner_account_type", userTags)
                    }
                }
            }
        }
        eventSender.sendEvent(eventName, params)
    }
}
