/*
 * Downloading icon settings: off by default, an optional Lottie file name and a background color
 * resource.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

internal data class DownloadingIconConfig(
    val enableDownloadingIcon: Boolean = false,
    val lottieFileName: String? = null,
    val iconBackground: Int = R.color.a10,
)
