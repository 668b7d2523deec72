/*
 * Holds one search result: matched messages, grouping type, grouping id and display keyword.
 */
package app.ui

data class IMSearchResult(
    val searchContentResultList: List<ConversationMessage>,
    val groupingType: Int,
    val groupingID: String,
    val displayKeyword: String
)
