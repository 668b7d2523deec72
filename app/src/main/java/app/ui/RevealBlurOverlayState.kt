/*
 * By default there is no blur and no bitmap, and the button is shown.
 */
package app.ui

import android.graphics.Bitmap

data class RevealBlurOverlayState(
    val showBlur: Boolean = false,
    val blurBitmap: Bitmap? = null,
    val showButton: Boolean = true
)
