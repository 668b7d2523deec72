/*
 * Holds the ordered list of twelve notice rule sources for the message request chat list. A caller
 * may pass another list, and getVoAreaList returns it unchanged.
 */
package app.ui

data class MessageRequestChatListVOConfig(
    private val voAreaList: List<NoticeRuleSource<*>> = listOf(
        NoticeRuleE,
        NoticeRule7,
        NoticeRuleB,
        NoticeRuleA,
        NoticeRule8,
        NoticeRuleC,
        NoticeRuleF,
        NoticeRuleLp,
        NoticeRuleG,
        NoticeRuleD,
        NoticeRule9,
        NoticeRuleY,
    )
) : ChatListVOConfig {
    override fun getVoAreaList(): List<NoticeRuleSource<*>> {
        return voAreaList
    }
}
