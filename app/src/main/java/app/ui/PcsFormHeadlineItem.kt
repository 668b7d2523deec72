/*
 * Holds two strings, both empty by default, and answers every diff check by data-class equality.
 */
package app.ui

data class PcsFormHeadlineItem(
    val title: String = "",
    val description: String = "",
) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    /**
     * Same-item also uses full equality, so any text change makes it a different item.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? = null
}
