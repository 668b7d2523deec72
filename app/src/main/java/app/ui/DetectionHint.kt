/*
 * Hint with a main string resource, an optional second one and a final flag.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class DetectionHint(
    val mainRes: Int = R.string.d4p,
    val secondRes: Int? = null,
    val isFinal: Boolean = false
)
