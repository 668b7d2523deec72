/*
 * A clickable text chip for a diffed list; identity and content both use data-class equality,
 * onClick included.
 */
package app.ui

data class CapsuleItem(
    val text: String,
    val onClick: () -> Unit
) : DiffItem {
    override fun getChangePayload(item: DiffItem) = null

    override fun areItemTheSame(item: DiffItem) = item == this

    override fun areContentsTheSame(item: DiffItem) = item == this
}
