/*
 * Describes one sticker load request; source defaults to 4 when not given.
 */
package app.ui

data class StickerLoadTask(
    val id: String,
    val isFirstPage: Boolean,
    val source: Int = 4,
    val startTime: Long
)
