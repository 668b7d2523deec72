/*
 * A trailing "more" entry for a keyword; equal keywords make it the same item.
 */
package app.ui

data class ProductMoreItem(val keyword:String):DiffItem{
    override fun getChangePayload(item: DiffItem) = null

    override fun areItemTheSame(item: DiffItem) = item == this

    override fun areContentsTheSame(item: DiffItem) = item == this
}
