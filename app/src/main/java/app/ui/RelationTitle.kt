/*
 * Diffing list title whose item identity and contents both use full data-class equality.
 */
package app.ui

data class RelationTitle(
    val type: Int = 0,
    val title: String = "",
) : DiffItem2 {
    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this
    override fun areItemTheSame(item: DiffItem2): Boolean = item == this
    override fun getChangePayload(item: DiffItem2): Any? = null
}
