/*
 * Pairs an item with a position; equals and hashCode use only the item, so position never matters.
 */
package app.ui

data class PromptUIAttachInfo(val item: ViewTyped, val position: Int) {
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is PromptUIAttachInfo -> {
                item.equals(other.item)
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }
}
