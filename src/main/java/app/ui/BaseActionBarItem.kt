/*
 * Provides an open base for action-bar items, where identity is itemId and contents are the
 * content id plus the info id; the diff methods are final so subclasses keep these rules, while
 * equals and hashCode stay overridable.
 */
package app.ui

public open class BaseActionBarItem(
    public open val itemId: String,
    public override val title: String,
    public open val info: ItemInfo3,
    public open val content: ItemContent,
    public override val action: InteractionDelegate? = null,
    public override val clickHandler: ((ActionBarInteractionData?) -> kotlin.Unit)? = null,
    public override val longClickHandler: ((ActionBarInteractionData?) -> kotlin.Unit)? = null,
    public override val extras: Map<String, String>? = null
) : ActionableCardItem {
    /**
     * An argument that is not a BaseActionBarItem fails the safe cast, and the elvis turns that
     * into false.
     */
    final override fun areItemTheSame(other: DiffItem2): Boolean = (other as? BaseActionBarItem)?.let { it.itemId == this.itemId } ?: false

    final override fun areContentsTheSame(other: DiffItem2): Boolean = (other as? BaseActionBarItem)?.let { it.content.contentId == content.contentId && it.info.id == info.id } ?: false

    override fun equals(other: Any?): Boolean {
        if (other !is BaseActionBarItem) {
            return false
        }
        return areItemTheSame(other) && areContentsTheSame(other)
    }

    final override fun getChangePayload(other: DiffItem2): Any? = null

    /**
     * Hashes exactly the fields the two checks compare, so equal items hash alike.
     */
    override fun hashCode(): Int = HashUtil.hashOf(itemId, content.contentId, info.id)
}
