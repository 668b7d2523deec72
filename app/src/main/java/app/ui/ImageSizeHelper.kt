package app.ui

import android.net.Uri

/**
 * The photo editor's sizes: the preview surface (screen) size, the image ratios that the crop and
 * edit scenes share, the height that the video area leaves for controls, and image URLs in a form
 * that compares equal across CDN signatures.
 */
object ImageSizeHelper {
    @JvmField var screenWidth = 0
    @JvmField var screenHeight = 0
    @JvmField var fitRatio = 1.0f
    @JvmField var cropRatio = 1.0f
    @JvmField var originalRatio = 1.0f
    @JvmField var videoSizeLimit = 0
    @JvmField var lastVideoSizeLimit = 0
    @JvmField var bottomBarHeight = 0

    @JvmStatic fun setScreenSize(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height
    }

    @JvmStatic fun getScreenHeight(): Int = screenHeight

    @JvmStatic fun getVideoSizeLimit(): Int = videoSizeLimit

    /** The URL without its query and fragment (the CDN's signature and expiry), or null for null. */
    @JvmStatic fun normalizeUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return url
        val uri = Uri.parse(url)
        return uri.buildUpon().clearQuery().fragment(null).build().toString()
    }
}
