/*
 * An immutable record of one sticker load, from its start time and entry source.
 */
package app.ui

data class StickerLoadInfo(
    val stickerId: String,
    val stickerType: String,
    val groupId: String,
    val enterFrom: String,
    val loadStart: Long
)
