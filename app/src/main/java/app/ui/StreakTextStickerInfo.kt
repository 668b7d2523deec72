/*
 * Plain value holder for a streak text sticker's computed position, size, text and mention bounds.
 */
package app.ui

data class StreakTextStickerInfoStruct(
    val translateX: Float = 0f,
    val translateY: Float = 0f,
    val textSize: Int = 0,
    val textContent: String = "",
    val stickerWidth: Int = 0,
    val stickerHeight: Int = 0,
    val mentionStruct: MentionSpanBounds? = null,
)
