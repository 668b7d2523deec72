/*
 * Groups one set of conversation criteria, and every field has a default, so a caller overrides
 * only the criteria it needs.
 */
package app.ui

/**
 * As a data class it compares by all ten fields. kvQuery stays null unless set, and negated
 * defaults to false.
 */
data class ConversationFilter(
    val conversationId: ConversationIdFilter = AnyConversationId,
    val conversationShortId: ConversationShortIdFilter = AnyConversationShortId,
    val category: ConversationCategoryFilter = AllConversationsCriteria,
    val tags: TagFilter = TagFilter(),
    val readStatus: ConversationReadFilter = ConversationReadFilter(),
    val muteStatus: MuteStatusFilter = MuteStatusFilter(),
    val conversationType: ConversationTypeFilter = DefaultConversationFilter,
    val deletedStatus: ConversationDeletedFilter = ConversationDeletedFilter(),
    val kvQuery: ConvRequest? = null,
    val negated: Boolean = false
)
