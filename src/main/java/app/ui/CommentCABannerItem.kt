/*
 * List item wrapping a banner string; items match only when their banners are equal.
 */
package app.ui

data class CommentCABannerItem(val banner: String = "") : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    /**
     * Mirrors the identity check, so an item that matches never reports changed content.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }
}
