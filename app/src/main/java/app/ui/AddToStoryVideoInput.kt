/*
 * Holds a story video input (video by uri or url, thumbnail, background color, mention stickers),
 * with cover scale 0.56 and minimum 0.28 by default.
 */
package app.ui

public data class AddToStoryVideoInput(
    val videoUri: String? = null,
    val videoUrl: String? = null,
    val thumbnailUri: String? = null,
    val backgroundColor: Int? = null,
    val coverImageScale: Float = 0.56f,
    val scaleMinLimit: Float = 0.28f,
    val mentionStickers: List<OpenStoryMentionStickerModel> = emptyList()
)
