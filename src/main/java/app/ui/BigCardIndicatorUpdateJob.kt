/*
 * Converts an indicator's pixel rectangle into fractions of the view's size and asks the shared
 * ImageColorCache whether that region of the image is dark. It passes any answer, with the state,
 * to ApplyIndicatorStyleJob on the UI dispatcher; a null answer leaves the indicator untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class BigCardIndicatorUpdateJob(
    private val view: BigCardImageView,
    private val image: Image,
    private val left: Float,
    private val viewWidth: Int,
    private val top: Float,
    private val viewHeight: Int,
    private val width: Float,
    private val height: Float,
    private val state: Int
) {
    suspend operator fun invoke() {
        TraceLogger.begin("BigCardImageView@bdf4.updateIndicatorStyle\$1\$1\$1\$1\$1")
        val imageColorCache = ImageColorProvider.imageColorCache
        val isDarkMode = ThemeUtils.isDarkMode(view.context)
        val widthRatio = width / viewWidth
        val heightRatio = height / viewHeight
        // A left of 270 in a 1080-wide view becomes 0.25. The dark-mode flag fills the last
        // parameter, so in dark mode the second value of the cached pair is read.
        val darknessResult = imageColorCache.resolveDarkness(
            left / viewWidth,
            top / viewHeight,
            widthRatio,
            heightRatio,
            image,
            isDarkMode
        ) as Boolean?
        if (darknessResult != null) {
            CoroutineLauncher.runOn(
                UiDispatcherHolder.dispatcher,
                ApplyIndicatorStyleJob(view, darknessResult, state)
            )
        }
        TraceLogger.end("BigCardImageView@bdf4.updateIndicatorStyle\$1\$1\$1\$1\$1")
    }
}
