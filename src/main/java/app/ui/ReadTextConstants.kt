/*
 * Holds pixel sizes and a delay based on screen width, computed from AppContextHolder.context when
 * the object is first used.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

object ReadTextConstants {
    val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.context)
    val dp12 = DimenUtils.dpToPx(12.0f, AppContextHolder.context)
    val dp20 = DimenUtils.dpToPx(20.0f, AppContextHolder.context)
    val dp56 = DimenUtils.dpToPx(56.0f, AppContextHolder.context)
    val dp80 = DimenUtils.dpToPx(80.0f, AppContextHolder.context)

    /**
     * Widths above 720 give 700, above 250 give 600, otherwise 500. The init block forces this
     * value at load.
     */
    val lazyDelay = lazy {
        when {
            screenWidth > 720 -> 700f
            screenWidth > 250 -> 600f
            else -> 500f
        }
    }

    init {
        // The lazy value is resolved as soon as the constants are loaded.
        lazyDelay.value.toFloat()
    }
}
