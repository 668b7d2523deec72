/*
 * Holds an optional sticker-set metadata and an optional sticker list, with value equality over
 * both fields.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData
import com.ss.android.ugc.aweme.im.common.model.StickerItem

/**
 * 贴纸集数据（包含贴纸列表和元数据）
 */
class IMStickerSetData(
    val metadata: IMStickerSetMetaData?,
    val stickers: List<StickerItem>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMStickerSetData) return false
        if (stickers != other.stickers) return false
        if (metadata != other.metadata) return false
        return true
    }

    /**
     * A null field counts as 0, so if both fields are null the hash is 0. Otherwise it is the
     * stickers hash times 31 plus the metadata hash, which agrees with equals comparing the same
     * two fields.
     */
    override fun hashCode(): Int =
        (stickers?.hashCode() ?: 0) * 31 + (metadata?.hashCode() ?: 0)

    override fun toString(): String = "IMStickerSetData(stickers=$stickers, metadata=$metadata)"
}
