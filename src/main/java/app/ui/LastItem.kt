/*
 * Diffable item holding an entry source, an enter method and a new-user flag; item and content
 * checks both use data-class equality, and it gives no change payload.
 */
package app.ui

internal data class LastItem(
    val enterFrom: EnterFrom4,
    val enterMethod: ResultPanelEnterMethod,
    val isNewUser: Boolean,
) : DiffItem2 {
    override fun getChangePayload(newData: DiffItem2): Any? = null

    override fun areItemTheSame(newData: DiffItem2): Boolean = newData == this

    override fun areContentsTheSame(newData: DiffItem2): Boolean = newData == this
}
