/*
 * Internal holder pairing an optional entry-source string with a required bitmap.
 */
package app.ui

import android.graphics.Bitmap

internal data class LimitedFreeParams(
    val enterFrom: String?,
    val imageRes: Bitmap,
)
