/*
 * A title and value pair used as a diffable item; it carries no change payload.
 */
package app.ui

data class ECSearchDebugInfoItem(
    val title: String,
    val value: String
) : DiffItem {
    /**
     * Identity uses full equality, so editing either title or value makes a different item.
     */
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
