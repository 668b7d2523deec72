/*
 * Holds one tab's fetched result: keyword, status flag and chunk lists.
 */
package app.ui

data class InboxSearchAllTabResultWrapper(
    val keyWord: String,
    val status: InboxSearchResultFlag,
    val lists: List<InboxSearchChunk>
)
