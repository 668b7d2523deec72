/*
 * Defines an iconless list item whose identity is itemId and whose contents are compared by
 * content id alone; equals requires both checks, matching the existing hash.
 */
package app.ui

/**
 * Same shape as ActionBarCardItem but without an icon, so the icon plays no part in comparisons.
 */
public class ActionBarHeaderItem(
    public val itemId: String,
    public override val title: String,
    public val content: ItemContent,
    public override val action: InteractionDelegate?,
    public override val clickHandler: ((ActionBarInteractionData?) -> kotlin.Unit)? = null,
    public override val longClickHandler: ((ActionBarInteractionData?) -> kotlin.Unit)? = null,
    public override val extras: Map<String, String>?
) : ActionableCardItem {
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        if (other !is ActionBarHeaderItem) {
            return false
        }
        // Title, action, handlers and extras are ignored, so changing only those reports no
        // content change.
        return content.contentId == other.content.contentId
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        if (other !is ActionBarHeaderItem) {
            return false
        }
        return itemId == other.itemId
    }

    /**
     * The class is final, so only other ActionBarHeaderItem instances can ever be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ActionBarHeaderItem) {
            return false
        }
        return areItemTheSame(other) && areContentsTheSame(other)
    }

    /**
     * Null means no partial-update payload is given.
     */
    override fun getChangePayload(other: DiffItem2): Any? = null

    /**
     * Hashed from id and content id, the same fields equals compares.
     */
    override fun hashCode(): Int = HashUtil.hashPair(itemId, content.contentId)
}
