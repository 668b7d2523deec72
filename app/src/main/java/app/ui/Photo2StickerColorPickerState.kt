/*
 * By default the picker is hidden, with no target rectangle and color zero.
 */
package app.ui

import android.graphics.Rect

data class Photo2StickerColorPickerState(
    val targetRect: Rect? = null,
    val outlineColor: Int = 0,
    val isVisible: Boolean = false
)
