/*
 * Defines an icon-bearing list item whose identity is itemId and whose contents are the content id
 * plus the icon id; equals needs both checks to pass, and hashCode hashes the same three values,
 * so equal items always hash alike.
 */
package app.ui

public class ActionBarCardItem(
    public val itemId: String,
    public override val title: String,
    public val icon: IconDrawableBuilder,
    public val content: ItemContent,
    public override val action: InteractionDelegate?,
    public override val clickHandler: ((ActionBarInteractionData?) -> kotlin.Unit)? = null,
    public override val longClickHandler: ((ActionBarInteractionData?) -> kotlin.Unit)? = null,
    public override val extras: Map<String, String>?
) : ActionableCardItem {
    /**
     * Convenience constructor that leaves both handlers null.
     */
    public constructor(
        itemId: String,
        title: String,
        icon: IconDrawableBuilder,
        content: ItemContent,
        action: InteractionDelegate?,
        extras: Map<String, String>?
    ) : this(
        itemId = itemId,
        title = title,
        icon = icon,
        content = content,
        action = action,
        clickHandler = null,
        longClickHandler = null,
        extras = extras
    )

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is ActionBarCardItem) {
            return false
        }
        // Title, action, handlers and extras are not compared, so items differing only there count
        // as unchanged.
        return content.contentId == other.content.contentId && icon.id == other.icon.id
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other !is ActionBarCardItem) {
            return false
        }
        return itemId == other.itemId
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ActionBarCardItem) {
            return false
        }
        return areItemTheSame(other) && areContentsTheSame(other)
    }

    /**
     * No partial-change payload is ever offered.
     */
    override fun getChangePayload(other: DiffItem2): Any? = null

    /**
     * Hashes exactly the fields that equals compares.
     */
    override fun hashCode(): Int = HashUtil.hashOf(itemId, icon.id, content.contentId)
}
