/*
 * Pairs the original bitmap with its outline bitmap as one result.
 */
package app.ui

import android.graphics.Bitmap

data class CutoutResult2(
        val originalBitmap: Bitmap,
        val outlineBitmap: Bitmap
)
