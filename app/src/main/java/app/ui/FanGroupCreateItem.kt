/*
 * Diff item holding a limit flag and a divider flag; all three diff checks rest on full data-class
 * equality, and no change payload is ever given.
 */
package app.ui

data class FanGroupCreateItem(
    val reachLimit: Boolean = false,
    val showDivider: Boolean = true,
) : DiffItem2 {
    override fun areItemTheSame(other: DiffItem2): Boolean = this == other

    override fun areContentsTheSame(other: DiffItem2): Boolean = this == other

    override fun getChangePayload(other: DiffItem2): Any? = null
}
