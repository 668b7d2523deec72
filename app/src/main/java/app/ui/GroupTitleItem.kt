/*
 * Describes a group header row for a diffing list; identity and content checks both use full
 * data-class equality, so any field change counts as a new item, and no change payload is
 * produced.
 */
package app.ui

data class GroupTitleItem(
    val title: String? = null,
    val subTitle: String? = null,
    val cellMargin: Int = 0,
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return this == other
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return this == other
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
