/*
 * Holds title text, defaulting to string resource w19, plus position 1.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class PanelTitleState(
    val content: String = StringResourceHelper.getStringResource(R.string.w19),
    val position: Int = 1
)
