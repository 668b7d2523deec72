/*
 * Holds display settings for a sticker scene: whether it is shown, optional container margins, and
 * a 9:16 ratio flag, with visible and 9:16 as defaults.
 */
package app.ui

import android.graphics.Rect

data class InfiniStickerSceneState(
    val show: Boolean = true,
    val stickerContainerMargins: Rect? = null,
    val is9To16Ratio: Boolean = true,
) {
    override fun toString(): String =
        "RecordInfiniStickerSceneStates(show=$show, stickerContainerMargins=$stickerContainerMargins, is9To16Ratio=$is9To16Ratio)"
}
