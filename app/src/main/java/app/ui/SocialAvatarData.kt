/*
 * Bundles a social avatar's sticker URL, task id, uid and generation URI.
 */
package app.ui

data class SocialAvatarData(
    val stickerUrl: String,
    val taskId: String,
    val uid: String,
    val generationUri: String
)
