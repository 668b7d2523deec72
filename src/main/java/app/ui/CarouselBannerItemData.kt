/*
 * Wraps a carousel card and its context as a list item whose identity and content checks both rest
 * on value equality of those two fields.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.CardDO

class CarouselBannerItemData(
    val itemData: CardDO,
    val cardContext: CardContext?
) : DiffItem {
    override fun getChangePayload(other: DiffItem?): Any? {
        return null
    }

    /**
     * Identity and content use the same equals check, so two items match exactly when both fields
     * match.
     */
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselBannerItemData) return false
        if (itemData != other.itemData) return false
        if (cardContext != other.cardContext) return false
        return true
    }

    /**
     * Uses the same two fields as equals, with a null context adding 0, so equal items hash alike.
     */
    override fun hashCode(): Int {
        return itemData.hashCode() * 31 + (cardContext?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CarouselBannerItemData(itemData=$itemData, cardContext=$cardContext)"
    }
}
