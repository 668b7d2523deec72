/*
 * Event value that carries the sticker effect being switched from and the one being switched to,
 * either of which may be null.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class StickerChangeEvent(
    val from: Effect? = null,
    val to: Effect? = null
)
