/*
 * Holds the ordered list of six notice rule sources for aggregated message request chat lists,
 * returned as given by getVoAreaList.
 */
package app.ui

data class MessageRequestChatListAggregationVOConfig(
    private val voAreaList: List<NoticeRuleSource<*>> = listOf(
        NoticeRuleE,
        NoticeRuleLo,
        NoticeRuleA,
        NoticeRuleC,
        NoticeRuleF,
        NoticeRuleG,
    )
) : ChatListVOConfig {
    override fun getVoAreaList(): List<NoticeRuleSource<*>> {
        return voAreaList
    }
}
