/*
 * Holds a bitmap's source path, pixel size, text direction and the bitmap itself, which may be
 * absent.
 */
package app.ui

import android.graphics.Bitmap

data class BitmapDescriptor(
    val path: String,
    var width: Int,
    var height: Int,
    val isRTL: Boolean,
    var bitmap: Bitmap?,
)
