/*
 * Pairs an optional in-memory bitmap with an optional image URL string.
 */
package app.ui

import android.graphics.Bitmap

data class CoverImage(
    val bitmap: Bitmap? = null,
    var urlString: String? = null,
)
