/*
 * Bundles two callbacks: one takes a color int and one takes a Bitmap.
 */
package app.ui

import android.graphics.Bitmap

data class Photo2StickerOutlineAction(
    val updateColor: (Int) -> Unit,
    val updateCurrentBitmap: (Bitmap) -> Unit
)
