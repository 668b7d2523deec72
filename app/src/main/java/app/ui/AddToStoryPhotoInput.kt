/*
 * Holds a story photo input (image by uri or url, background, cover scale limits, mention
 * stickers); StoryCanvasBuilder uses photoUri before photoUrl.
 */
package app.ui

public data class AddToStoryPhotoInput(
    val photoUri: String? = null,
    val photoUrl: String? = null,
    val backgroundColor: Int? = null,
    val backgroundImageUri: String? = null,
    val coverImageScale: Float = 1f,
    val scaleMinLimit: Float = 1f,
    val mentionStickers: List<OpenStoryMentionStickerModel> = emptyList()
)
