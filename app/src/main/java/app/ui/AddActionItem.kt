/*
 * A diff-list item for an add action; identity, contents and hash all depend on actionType alone,
 * and no change payload is given.
 */
package app.ui

class AddActionItem(
    val actionType: String = "add"
) : DiffItem2 {

    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this

    override fun getChangePayload(item: DiffItem2): Any? = null

    override fun areItemTheSame(item: DiffItem2): Boolean = item == this

    override fun equals(other: Any?): Boolean = actionType == (other as? AddActionItem)?.actionType

    override fun hashCode(): Int = actionType.hashCode()
}
