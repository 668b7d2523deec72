/*
 * Diff item for a collapsible inline group. Identity is the groupId alone, contents compare by
 * full data equality, and no change payload is produced.
 */
package app.ui

data class CollapseInlineData(
    val groupId: Int,
    val isExpanded: Boolean,
    val count: Int,
    val index: Int,
    val onClickAction: ActionsState<() -> Unit>
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other is CollapseInlineData && other.groupId == this.groupId

    override fun getChangePayload(other: DiffItem2): Any? = null
}
