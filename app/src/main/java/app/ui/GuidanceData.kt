/*
 * Pairs a message string with a list of product bitmaps.
 */
package app.ui

import android.graphics.Bitmap

data class GuidanceData(
    val message: String,
    val products: List<Bitmap>
)
