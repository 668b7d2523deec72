/*
 * Holds a button's text resource and click handler; the default click does nothing.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class ButtonProperties(
    val textRes: Int = R.string.sa,
    val onClick: ()-> Unit = {}
)
