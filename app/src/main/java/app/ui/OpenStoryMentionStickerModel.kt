/*
 * Describes a mention sticker: user identity strings, position and scale defaulting to 0, a
 * capsule-style flag and an optional container size.
 */
package app.ui

data class OpenStoryMentionStickerModel(
    val userId: String? = null,
    val secUid: String? = null,
    val userName: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val positionX: Float = 0f,
    val positionY: Float = 0f,
    val scale: Float = 0f,
    val useCapsuleStyle: Boolean = false,
    val containerWidth: Int? = null,
    val containerHeight: Int? = null,
)
