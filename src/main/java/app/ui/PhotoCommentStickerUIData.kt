/*
 * Groups a StickerScene, a list of StickerItem and an awemeId into one value.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class PhotoCommentStickerUIData(
    val scene: StickerScene,
    val stickers: List<StickerItem>,
    val awemeId: String,
)
