/*
 * List item keyed by its row number; different rows are distinct items and no payload is ever
 * produced.
 */
package app.ui

data class SkeletonItem(val row: Int) : DiffItem2 {
    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other == this
    }
}
