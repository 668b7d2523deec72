/*
 * Diff entry for the favorite sticker page, matched by sticker type id. conversationId and
 * conversationType affect only data-class equality, never the item or content comparison, and
 * content always counts as unchanged.
 */
package app.ui

data class FavStickerPageItem(
    val emojiType: StickerItem4,
    val conversationId: String?,
    val conversationType: Int?
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return when (other) {
            is FavStickerPageItem -> emojiType.getTypeId() == other.emojiType?.getTypeId()
            else -> false
        }
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return true
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    override fun hashCode(): Int {
        return emojiType.getTypeId()
    }
}
