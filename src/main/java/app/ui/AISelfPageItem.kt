/*
 * Diff entry for an AI self page, identified by its sticker type id. Any two such entries with
 * equal ids count as the same item with unchanged content.
 */
package app.ui

data class AISelfPageItem(
    val emojiType: StickerItem4,
    val vmKey: String,
    val enterFrom: String
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is AISelfPageItem &&
                (emojiType.getTypeId() == other.emojiType?.getTypeId())
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return true
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

    /**
     * The hash uses only the type id. Equal data-class instances share every property, so they
     * always hash alike.
     */
    override fun hashCode(): Int {
        return emojiType.getTypeId()
    }
}
