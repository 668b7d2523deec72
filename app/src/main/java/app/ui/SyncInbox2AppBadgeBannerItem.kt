/*
 * Holds an optional dismiss callback as a DiffItem; both sameness checks use data-class equality,
 * so two items match only when their listener objects are equal.
 */
package app.ui

data class SyncInbox2AppBadgeBannerItem(
    val dismissListener: (() -> Unit)? = null
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
