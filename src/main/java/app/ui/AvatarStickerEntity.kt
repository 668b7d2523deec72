/*
 * Groups a sticker's id, owner uid, optional conversation id, type and metadata.
 */
package app.ui

data class AvatarStickerEntity(
    val uid: String,
    val id: String,
    val convId: String?,
    val stickerType: Int,
    val meta: StickerMeta,
)
