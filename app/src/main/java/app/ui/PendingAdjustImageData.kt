/*
 * Bundles an optional bitmap with its width, height and two boolean flags.
 */
package app.ui

import android.graphics.Bitmap

data class PendingAdjustImageData(
    val bitmapWidth: Int,
    val bitmapHeight: Int,
    val bitmap: Bitmap?,
    val bindSticker: Boolean,
    val useFallbackWidthAndHeight: Boolean,
)
