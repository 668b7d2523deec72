/*
 * Holds one page of notice results with filter, cursor and hasMore.
 */
package app.ui

data class InboxSearchNoticeResultWrapper (
    val keyWord: String,
    val filter: String?,
    val hasMore: Boolean,
    val resultFlag: InboxSearchResultFlag,
    val cursor: String?,
    val items: List<InboxSearchChunk>
)
