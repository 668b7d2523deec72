/*
 * The view state of a bulletin comment list: async states for the comments, the footer and the
 * total count, plus an optional one-shot scroll target.
 */
package app.ui

data class BulletinCommentListState(
    var commentListState: LoadState3<List<DiffItem2>?> = AsyncUninitialized,
    var commentFooterState: LoadState3<BaseDiffItem5> = AsyncUninitialized,
    var totalCount: LoadState3<Int> = AsyncUninitialized,
    val scrollEvent: OneShot<BulletinCommentItem>? = null,
    val bbItemId: Long = 0L
) : ViewState
