/*
 * Pairs a mention result's extra info with its ordered user list.
 */
package app.ui

data class MentionEntity(
    val entityExtraInfo: EntityExtraInfo,
    val mentionUserList: List<LocalSearchItem>
)
