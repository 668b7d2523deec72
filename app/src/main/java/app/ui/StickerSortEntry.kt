package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

/**
 * Priority is mutable, so equals and hashCode change whenever it is reassigned.
 */
data class StickerSortEntry(
    var priority: Int,
    val sticker: StickerItem
) {
    // Printed under the shared StickerSortModule name.
    override fun toString(): String = "StickerSortModule(priority=$priority, sticker=$sticker)"
}
