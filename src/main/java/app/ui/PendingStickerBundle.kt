/*
 * Holds an avatar status with task details whose stickers and sticker-set metadata may still be
 * null. Its toString labels it Generating rather than using the class name.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.model.IMSATaskDetail

public data class PendingStickerBundle(
    override val stickers: List<StickerItem>?,
    override val stickerSetMetadata: IMStickerSetMetaData?,
    override val taskDetails: IMSATaskDetail,
) : AvatarStatusWithStickers {
    override fun toString(): String =
        "Generating(stickers=$stickers, stickerSetMetadata=$stickerSetMetadata, taskDetails=$taskDetails)"
}
