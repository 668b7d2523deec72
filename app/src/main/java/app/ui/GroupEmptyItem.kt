/*
 * Diffable placeholder row with a title and an optional subtitle. Both diff checks rely on
 * data-class equality, so a null subtitle matches only another null subtitle.
 */
package app.ui

internal data class GroupEmptyItem(
    val title: String,
    val subTitle: String?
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
