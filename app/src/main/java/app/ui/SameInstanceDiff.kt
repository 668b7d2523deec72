/*
 * Matches an item only to itself, since equals is not overridden, and reports no change payload.
 */
package app.ui

class SameInstanceDiff : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2): Boolean = item == this

    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this

    override fun getChangePayload(item: DiffItem2): Any? = null
}
