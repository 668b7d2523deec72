/*
 * Immutable card change that describes one card by index, type, collection, category, limited-free
 * flag, cover and title; its toString prints it under the label ItemInfo.
 */
package app.ui

data class ItemChange(
    val cardIndex: Int,
    val cardType: CardType15,
    val collectionId: Long,
    val categoryId: Long,
    val isLimitedFree: Boolean,
    val coverUrl: String?,
    val title: String,
) : CardChange {
    override fun toString(): String =
        "ItemInfo(cardIndex=$cardIndex, cardType=$cardType, collectionId=$collectionId, categoryId=$categoryId, " +
            "isLimitedFree=$isLimitedFree, coverUrl=$coverUrl, title=$title)"
}
