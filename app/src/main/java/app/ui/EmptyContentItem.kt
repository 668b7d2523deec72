/*
 * A diff item for empty content; every EmptyContentItem counts as the same item.
 */
package app.ui

class EmptyContentItem : DiffItem2 {
    override fun areItemTheSame(item: DiffItem2): Boolean = item is EmptyContentItem

    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this

    override fun getChangePayload(item: DiffItem2): Any? = null
}
