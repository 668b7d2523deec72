/*
 * A diffable item holding just a priority flag, with no change payload.
 */
package app.ui

data class NoticePriorityTitleItem(
    val isPriority: Boolean
) : DiffItem {
    /**
     * With equality as identity, only two distinct items exist: true and false.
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
