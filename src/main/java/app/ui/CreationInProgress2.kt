/*
 * A sticker source for a set that is still being created, with optional metadata and stickers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData
import com.ss.android.ugc.aweme.im.common.model.StickerItem

/**
 * 创建中的表情。
 */
data class CreationInProgress(
    val meta: IMStickerSetMetaData? = null,
    val stickers: List<StickerItem>? = null,
) : StickerSource {

    /**
     * This always returns null, because this class is not a StickerSetCreated.
     */
    override fun asStickerSetEntry(): StickerSetCreated? {
        return this as? StickerSetCreated
    }
}
