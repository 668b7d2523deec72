/*
 * Builds and sends the send_group_inv event for the group conversation held in
 * IMGroupChatDetailAnalytics. The event carries chat type, group type and role from the chat
 * services, the selection counts, entry info, and the owner's account tags when the owner is found
 * locally. Counts are sent as strings, so 3 becomes "3". The trace span wraps the whole build and
 * send.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics

/**
 * send_group_inv event parameter 
 */
private suspend fun logSendGroupInv(
    friendCnt: Int,
    groupCnt: Int,
    selectedUserCnt: Int,
    eventLogger: EventSender
) {
    TraceLogger.begin("IMGroupChatDetailAnalytics@1157.logSendGroupInv\$1")
    
    val eventParams = EventParams<String, String>()
    
    val conversationId = IMGroupChatDetailAnalytics.conversationId
    eventParams.put("conversation_id", conversationId)
    eventParams.put("is_master", IMGroupChatDetailAnalytics.isMaster())
    // member_number carries friendCnt, not selectedUserCnt, which is sent separately as
    // selected_user_cnt.
    eventParams.put("member_number", friendCnt.toString())
    eventParams.put("chat_type", ChatServiceBridge.getService().getChatType(conversationId))
    eventParams.put("group_type", ChatServiceBridge.getService().getGroupType(conversationId))
    eventParams.put(
        "group_role", getGroupMemberRole(
            toGroupMember(
                ChatServiceBridge.getMemberRepository().getMember(
                    currentUserId, conversationId
                )
            )
        ).toString()
    )
    
    val enterMethod = IMGroupChatDetailAnalytics.enterMethod
    eventParams.put("enter_method", enterMethod.ifEmpty { "" })
    val enterFrom = IMGroupChatDetailAnalytics.enterFrom
    // enter_from is left out entirely when empty, while enter_method above is always written,
    // possibly as an empty string.
    if (enterFrom.isNotEmpty()) {
        eventParams.put("enter_from", enterFrom)
    }
    eventParams.put("selected_group_cnt", groupCnt.toString())
    eventParams.put("selected_user_cnt", selectedUserCnt.toString())
    
    val user = ContactServiceHolder.getInstance().userRepo.fetchLocalUser(
        ChatServiceBridge.getGroupService().getMemberUid(conversationId), null
    )
    user?.imUserBizInfo?.userB2CAccountInfo?.userTags?.let {
        eventParams.put("group_owner_account_type", it)
    }
    
    eventLogger.sendEvent("send_group_inv", eventParams)
    
    TraceLogger.end("IMGroupChatDetailAnalytics@1157.logSendGroupInv\$1")
}
