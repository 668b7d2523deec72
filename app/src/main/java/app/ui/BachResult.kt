/*
 * Result holding an optional bitmap and an integer timestamp defaulting to zero.
 */
package app.ui

import android.graphics.Bitmap

data class BachResult(
    val bitmap: Bitmap?,
    val timeStamp: Int = 0)
