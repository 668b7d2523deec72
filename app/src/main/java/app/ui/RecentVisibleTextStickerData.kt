/*
 * Pairs a text sticker's content with its room sticker, with a null-tolerant hash and a string
 * form listing roomSticker first.
 */
package app.ui

import com.bytedance.android.livesdk.model.RoomSticker

/**
 * 描述最近一次可见的文字素材的数据结构体。
 */
data class RecentVisibleTextStickerData(
    // 文字素材的内容
    val stickerContent: String? = null,
    // 对应的素材信息
    val roomSticker: RoomSticker? = null
) {
    // 按 roomSticker、stickerContent 的顺序计算
    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with both fields null hashes to 0.
        return (roomSticker?.hashCode() ?: 0) * 31 + (stickerContent?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RecentVisibleTextStickerData(roomSticker=$roomSticker, stickerContent=$stickerContent)"
    }
}
