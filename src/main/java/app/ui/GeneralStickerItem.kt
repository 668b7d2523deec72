/*
 * Wraps a StickerItem as a list entry tagged with an optional section type for diffing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

internal data class GeneralStickerItem(
    override val sectionType: SectionType3?,
    val item: StickerItem
) : StickerListItem2() {
    /**
     * Computed once at construction, so getId never has to derive the ID again.
     */
    private val stickerId: String = StickerTypeChecker3.getStickerId(item)

    override fun getId(): String = stickerId

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Compares only the wrapped item, so the same sticker moved to another section still
        // counts as unchanged content.
        return (other is GeneralStickerItem && other.item == item)
    }

    /**
     * Requires the very same section type instance (===), not just an equal one, plus a matching
     * sticker ID.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is GeneralStickerItem &&
                other.sectionType === sectionType &&
                StickerTypeChecker3.getStickerId(other.item) == StickerTypeChecker3.getStickerId(item)
    }
}
