/*
 * Decides whether a conversation is a campus group by checking whether its core-info ext entry
 * "a:group_type" equals the campus group type value. A null conversation, core info, ext map or
 * missing key gives false. The id overload first looks the conversation up in the social IM store.
 */
package app.ui

object CampusGroupChecker : GroupGuideChecker {
    override fun accepts(conversation: Conversation?): Boolean {
        return conversation?.getCoreInfo()?.getExt()
            ?.get("a:group_type") == GroupType.CAMPUS_GROUP.value
    }

    override fun acceptsConversationId(conversationId: String?): Boolean {
        return accepts(
            ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversationById(conversationId)
        )
    }
}
