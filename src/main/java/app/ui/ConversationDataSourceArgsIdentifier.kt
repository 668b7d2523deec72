/*
 * Turns an inbox tab into a ConversationQuery in two stages. The first stage depends on the inbox
 * type, and the tab-specific second stage copies over it, so when both set a field the second one
 * wins. filterOptions is not read by buildQuery; as a data-class property it only affects equality
 * and hashing.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType

/**
 * Identifies a conversation data source by its inbox filter tab and filter options.
 */
data class ConversationDataSourceArgsIdentifier(val tabType: FilterTabType, val filterOptions: Set<FilterOption>) {

    /**
     * Builds the conversation query, adjusted first to the inbox type and then to the filter tab.
     */
    fun buildQuery(areaCode: String): ConversationQuery {
        var conversationQuery = ConversationQuery(areaCode)
        when (InboxSettings.getInboxType()) {
            InboxType.BUSINESS_INBOX -> {
                conversationQuery = conversationQuery.copy(isBusinessInboxType = true)
            }
            InboxType.PRO_CREATOR_INBOX -> {
                // In a pro-creator inbox with a separate SPAM tab, the tab's value picks the
                // archive filter. An unknown or NULL mapping falls back to ALL, and the enum's
                // numeric value is stored.
                if (InboxSettings.getFilterTabs().contains(FilterTabType.SPAM)) {
                    val archiveFilter = ArchiveFilter.fromValue(tabType.value)
                    conversationQuery = conversationQuery.copy(
                        archiveFilter = (if (archiveFilter == ArchiveFilter.NULL || archiveFilter == null) {
                            ArchiveFilter.ALL
                        } else {
                            archiveFilter
                        }).value
                    )
                }
            }
            else -> {
            }
        }
        return when (tabType) {
            // With archiving enabled, the overall tab forces archiveFilter to 1, replacing
            // anything the pro-creator stage set.
            FilterTabType.OVERALL -> if (DmArchiveExp.isArchiveEnabled()) {
                conversationQuery.copy(
                    archiveFilter = 1
                )
            } else {
                conversationQuery
            }
            FilterTabType.UNANSWERED -> conversationQuery.copy(readFlagFilter = ReadFlag.READ)
            FilterTabType.LEAD -> conversationQuery.copy(
                conversationTagFilter = setOf(ConversationTag.LEAD.fuzzyMatchStr)
            )
            FilterTabType.STARRED -> conversationQuery.copy(
                conversationTagFilter = setOf(ConversationTag.STARRED.fuzzyMatchStr)
            )
            FilterTabType.SPAM -> conversationQuery.copy(
                conversationTagFilter = setOf(ConversationTag.SPAM.fuzzyMatchStr)
            )
            FilterTabType.ARCHIVE -> conversationQuery.copy(
                archiveTagFilter = if (InboxSettings.getFilterTabs().contains(FilterTabType.SPAM)) {
                    setOf(ConversationTag.SECONDARY.fuzzyMatchStr)
                } else {
                    setOf(ConversationTag.SECONDARY.fuzzyMatchStr, ConversationTag.SPAM.fuzzyMatchStr)
                }
            )
            else -> conversationQuery
        }
    }
}
