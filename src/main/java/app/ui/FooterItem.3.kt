/*
 * Bundles a CommentRecyclerView with its LoadMoreListener as one value with data-class equality.
 */
package app.ui

data class FooterItem(
    val list: CommentRecyclerView,
    val listener: LoadMoreListener
)
