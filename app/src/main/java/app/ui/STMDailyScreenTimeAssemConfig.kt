/*
 * Groups a title, subtitle string resource, video URL and music id.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class STMDailyScreenTimeAssemConfig(
    val title: Int,
    val subtitle: Int = R.string.g4p,
    val videoUrl: String,
    val musicID: String
)
