/*
 * Effect entry with a duration and format; the business data, Lynx, video and sticker payloads are
 * optional.
 */
package app.ui

data class LiveEffectCell(
    val effectDuration: Long,
    val effectFormat: EffectFormat,
    val businessData: Any?,
    val lynxModel: LiveLynxEffectModel?,
    val videoModel: Any? = null,
    val stickerModel: Any? = null,
)
