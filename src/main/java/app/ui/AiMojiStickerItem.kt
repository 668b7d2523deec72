/*
 * Wraps a StickerItem4 as a diff item. Two wrappers count as the same item when their typeId()
 * values match. Their contents are always reported equal, so a matched item is never redrawn and
 * never gets a payload.
 */
package app.ui

class AiMojiStickerItem(val emojiType: StickerItem4) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean =
        other is AiMojiStickerItem && other.emojiType != null && emojiType.typeId() == other.emojiType.typeId()

    override fun areContentsTheSame(other: DiffItem2): Boolean = true

    override fun getChangePayload(other: DiffItem2): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiMojiStickerItem) return false
        return emojiType == other.emojiType
    }

    /**
     * Hashes by typeId(), which stays consistent with equals as long as equal emojiType values
     * give the same typeId().
     */
    override fun hashCode(): Int = emojiType.typeId()

    override fun toString(): String = "AiMojiSetStickersPageItem(emojiType=$emojiType)"
}
