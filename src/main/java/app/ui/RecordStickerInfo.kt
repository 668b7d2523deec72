/*
 * Groups recorded AR and effect texts, save-photo sticker info and core sticker info.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.SavePhotoStickerInfo

data class RecordStickerInfo(
    val arTexts: List<String>? = null,
    val effectTexts: List<String>? = null,
    val savePhotoStickerInfo: SavePhotoStickerInfo? = null,
    val coreInfo: RecordStickerCoreInfo? = null
)
