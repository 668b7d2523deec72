/*
 * Diff entry for the embedded Giphy page, matched by sticker type id against other entries of the
 * same class. Content always counts as unchanged, and no payload is produced.
 */
package app.ui

data class EmbeddedGiphyPageItem(
    val emojiType: StickerItem4,
    val enterFrom: String
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        // Any other DiffItem2 type is a different item, even one carrying the same type id.
        return when (other) {
            is EmbeddedGiphyPageItem -> emojiType.getTypeId() == other.emojiType?.getTypeId()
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
