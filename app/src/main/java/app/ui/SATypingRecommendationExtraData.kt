/*
 * Holds the original sticker and set IDs plus an optional recommendation ID.
 */
package app.ui

internal data class SATypingRecommendationExtraData(
    val originalStickerId: Long,
    val stickerSetId: Long,
    val typingRecommendationStickerId: String?
)
