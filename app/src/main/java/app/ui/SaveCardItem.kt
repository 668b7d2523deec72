/*
 * Holds a save-card item's text and optional icon for a diffing list. Its identity and content
 * checks both fall back to full value equality over both fields. A change to either field
 * therefore makes the item count as a different item, not an updated one.
 */
package app.ui

/**
 * Power-cell item for the save card, holding its content text and optional icon.
 */
public class SaveCardItem(
    public val content: String,
    public val icon: String?,
) : DiffItem2 {
    /**
     * No partial-update payload is offered, so a changed item is rebound in full.
     */
    public override fun getChangePayload(item: DiffItem2): Any? = null

    public override fun areItemTheSame(item: DiffItem2): Boolean = item == this

    public override fun areContentsTheSame(item: DiffItem2): Boolean = item == this

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveCardItem) return false
        if (content != other.content) return false
        if (icon != other.icon) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = content.hashCode()
        // The hash is 31 * hash(content) + hash(icon), where a null icon adds 0.
        result = result * 31 + (icon?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SaveCardPCIItem(content=").append(content).append(", icon=").append(icon).append(')'))
}
