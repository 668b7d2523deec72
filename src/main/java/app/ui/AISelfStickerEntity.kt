/*
 * Sticker record with its owner and last send time, turned into a StickerItem through
 * StickerEntity with a null argument.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class AISelfStickerEntity(
    val uid: String,
    val id: String, // sticker id
    val stickerType: Int,
    val lastSentTime: Long,
    val meta: StickerMeta
) {
    fun convert(): StickerItem {
        return StickerEntity(id, stickerType, meta).toStickerItem(null)
    }
}
