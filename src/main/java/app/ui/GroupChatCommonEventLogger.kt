package app.ui

import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics

/**
 * Common params for group chat event logging
 * This method logs events with common parameters shared by all group chat events
 */
private suspend fun logEventWithCommonParams(
    params: Array<Pair<Any, String>>,
    eventLogger: EventSender,
    eventName: String
) {
    // The trace begin and end bracket the whole event build, so the trace covers every lookup
    // below.
    TraceLogger.begin("IMGroupChatDetailAnalytics@1157.logEventWithCommonParams\$1")
    
    val eventParams = EventParams<String, String>()
    
    // Put common params shared by all group chat events
    eventParams.put("conversation_id", IMGroupChatDetailAnalytics.conversationId)
    eventParams.put("chat_type", ChatServiceBridge.getService().getChatType(IMGroupChatDetailAnalytics.conversationId))
    eventParams.put("group_type", ChatServiceBridge.getService().getGroupType(IMGroupChatDetailAnalytics.conversationId))
    eventParams.put("is_master", IMGroupChatDetailAnalytics.isMaster())
    // Role of the current user in this conversation, sent as its string form.
    eventParams.put(
        "group_role", getGroupMemberRole(
            toGroupMember(
                ChatServiceBridge.getMemberRepository().getMember(
                    currentUserId,
                    IMGroupChatDetailAnalytics.conversationId
                )
            )
        )
            .toString()
    )
    
    // Add extra params
    params.forEach { pair ->
        eventParams.put(pair.first.toString(), pair.second)
    }
    
    // Get group owner account type if available
    val user = ContactServiceHolder.getInstance().userRepo.fetchLocalUser(
        ChatServiceBridge.getGroupService().getMemberUid(
            IMGroupChatDetailAnalytics.conversationId
        ), null
    )
    // Owner account type is added only when the local user and every link down to the tags
    // resolve; otherwise the key is left out, not sent empty.
    user?.imUserBizInfo?.userB2CAccountInfo?.userTags?.let {
        eventParams.put("group_owner_account_type", it)
    }
    
    // Extra params are put after the common ones and before the owner type.
    eventLogger.sendEvent(eventName, eventParams)
    
    TraceLogger.end("IMGroupChatDetailAnalytics@1157.logEventWithCommonParams\$1")
}
