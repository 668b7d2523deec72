/*
 * Mutable holder pairing an optional bitmap with an optional name, both null by default.
 */
package app.ui

import android.graphics.Bitmap

data class BitmapPair(
    var bitmap: Bitmap? = null,
    var name: String? = null
)
