/*
 * Sends the quick reply manage page interaction event with the conversation params plus the kind
 * of interaction, wrapped in a trace section.
 */
package app.ui

/**
 * 管理页交互埋点
 */
internal suspend fun mobQuickReplyManagePageInteraction(
    conversationId: String,
    conversationType: String,
    conversationCoreInfo: String,
    interactionType: String
) {
    TraceLogger.begin("IMBusinessQuickReplyMob@6d50.mobQuickReplyManagePageInteraction\$1")
    val eventParams = ChatEnterReporter.instance.buildEnterParams(conversationId, conversationType, conversationCoreInfo)
    // interactionType goes in unchanged under interaction_type, so callers choose its values.
    eventParams["interaction_type"] = interactionType
    ServiceLocator.instance.getEventService().sendEvent("im_quick_reply_manage_page_interaction", eventParams)
    TraceLogger.end("IMBusinessQuickReplyMob@6d50.mobQuickReplyManagePageInteraction\$1")
}
