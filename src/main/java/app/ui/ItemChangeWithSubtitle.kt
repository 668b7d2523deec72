/*
 * Same card change as ItemChange plus a required subtitle; its toString uses the same ItemInfo
 * label, so in logs only the subTitle field tells the two apart.
 */
package app.ui

data class ItemChangeWithSubtitle(
    val cardIndex: Int,
    val cardType: CardType15,
    val collectionId: Long,
    val categoryId: Long,
    val isLimitedFree: Boolean,
    val coverUrl: String?,
    val title: String,
    val subTitle: String,
) : CardChange {
    override fun toString(): String =
        "ItemInfo(cardIndex=$cardIndex, cardType=$cardType, collectionId=$collectionId, categoryId=$categoryId, " +
            "isLimitedFree=$isLimitedFree, coverUrl=$coverUrl, title=$title, subTitle=$subTitle)"
}
