/*
 * Holds an extra predicate over StickerItemModel values. The default returns true for every item,
 * so leaving it out rejects nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel

data class StickerItemConfig(
    val infoStickerTypeExtraPredicate: (StickerItemModel) -> Boolean = { _ -> true }
) {
    override fun toString(): String {
        return "StickerItemModelConfigure(infoStickerTypeExtraPredicate=$infoStickerTypeExtraPredicate)"
    }
}
