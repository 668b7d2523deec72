/*
 * Keeps process-wide screen and video-size values in mutable singleton fields and derives sizes,
 * ratios and layout params from them. setScreenSize fills the screen fields and cropRatio, and it
 * reads fitRatio, so fitRatio should be set first. getScreenRatio computes a value from the
 * display while screenRatio is still zero. getVideoSizeLimit and scaleToLimit shrink video sizes,
 * and shouldUseFullRatio chooses between the screen ratio and fitRatio. The default sizes and
 * ratio come from providers that are invoked on first use.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

object DeviceUtils2 {
    @JvmField
    var screenHeight: Int = 0
    @JvmField
    var screenWidth: Int = 0
    /**
     * Width divided by height. It stays 0 until setScreenSize runs, and getScreenRatio treats 0 as
     * unset.
     */
    @JvmField
    var screenRatio: Float = 0f
    @JvmField
    var lastScreenHeight: Int = 0
    @JvmField
    var videoSizeLimit: Int = 0
    @JvmField
    var lastVideoSizeLimit: Int = 0
    @JvmField
    var cachedWidth: Int? = null
    @JvmField
    var cachedHeight: Int? = null
    /**
     * Read by setScreenSize as the crop ratio when the full screen ratio is not chosen.
     */
    @JvmField
    var fitRatio: Float = 0f
    @JvmField
    var cropRatio: Float = 0f
    /**
     * At 0.45 or below, including the initial 0, shouldUseFullRatio compares against a fixed
     * cutoff instead of the default ratio.
     */
    @JvmField
    var ratioThreshold: Float = 0f
    /**
     * Each provider runs at most once, on first access, and its result is kept.
     */
    private val defaultVideoSize by lazy { LazyFactory2.defaultVideoSizeProvider.invoke() }
    val minVideoSize by lazy { LazyFactory2.minVideoSizeProvider.invoke() }
    val maxVideoSize by lazy { LazyFactory2.maxVideoSizeProvider.invoke() }
    private val defaultRatio by lazy { LambdaFactory.defaultRatioProvider.invoke() }

    // Caps the default size by the short side of the selected video size, when that setting applies.
    fun getVideoSizeLimit(): Int {
        var limit = getDefaultVideoSize()
        // Without the gate, the default size is returned unchanged.
        if (MuteFeatureGate.isEnabled()) {
            val videoSizeIndex = VideoSettingsHolder.videoSizeIndex()
            val rawVideoSize = VideoSizeList.getSizes() ?: return limit
            // An empty list or an out-of-range index falls back to the default instead of failing.
            if (rawVideoSize.isEmpty() || videoSizeIndex < 0 || videoSizeIndex >= rawVideoSize.size) {
                return limit
            }
            val sizeConfig = ListProtector.get(rawVideoSize, videoSizeIndex)
            val sizeArray = AVSettingsWrapper.getVideoSize(sizeConfig)
            if (sizeArray == null || sizeArray.size < 2) {
                return limit
            }
            // Uses the short side, so orientation does not matter. For example, a default of 1080
            // and a selected size of 1280x720 give 720.
            val minSide = Math.min(sizeArray[0], sizeArray[1])
            if (minSide <= 0) {
                return limit
            }
            limit = Math.min(limit, minSide)
        }
        return limit
    }

    /**
     * When the short side exceeds the limit, scales both sides by limit/shortSide and truncates to
     * Int. For example, a limit of 720 and 1080x1920 give 720x1280. A non-positive limit, or an
     * image already within the limit, returns the input.
     */
    fun scaleToLimit(width: Int, height: Int): Pair<Int, Int> {
        val limit = getVideoSizeLimit()
        if (limit <= 0) {
            return Pair<Int, Int>(width, height)
        }
        val shortSide = Math.min(width, height)
        if (shortSide <= limit) {
            return Pair<Int, Int>(width, height)
        }
        val scale = limit.toFloat() / shortSide.toFloat()
        return Pair<Int, Int>(
            (width.toFloat() * scale).toInt(),
            (height.toFloat() * scale).toInt()
        )
    }

    fun setScreenSize(width: Int, height: Int) {
        screenHeight = height
        screenWidth = width
        // Float division, so a zero height gives an infinite or NaN ratio rather than an
        // exception. screenRatio is set before cropRatio because shouldUseFullRatio compares
        // against it.
        screenRatio = width.toFloat() / height.toFloat()
        cropRatio = if (shouldUseFullRatio(fitRatio)) {
            screenRatio
        } else {
            fitRatio
        }
    }

    fun getDefaultVideoSize(): Int {
        return defaultVideoSize
    }

    fun getDefaultRatio(): Float {
        return defaultRatio
    }

    fun getFullScreenLayoutParams(): FrameLayout.LayoutParams {
        val fullScreenHeight =
            ScreenUtils.getFullScreenHeight(AppContextHolder20.get())
        val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder20.get())
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        // Checks whether width over (full height minus 58 dp) is wider than 9:16. For example,
        // 1080 wide and 1800 high at 3x density gives 1080/1626 ≈ 0.66, so the height becomes
        // 1080/0.5625 = 1920, capped to 1800.
        if (screenWidth.toFloat() / (fullScreenHeight - DisplayUtils.dpToPxSystem(58.0f)) > 0.5625f) {
            val targetHeight = (screenWidth.toFloat() / 0.5625f).toInt()
            layoutParams.height = if (targetHeight > fullScreenHeight) {
                fullScreenHeight
            } else {
                targetHeight
            }
            layoutParams.width = screenWidth
        } else {
            // Otherwise the view takes the full screen height minus the status and navigation
            // bars.
            layoutParams.height =
                fullScreenHeight -
                ScreenMetrics5.getStatusBarHeight() -
                    ScreenUtils
                        .com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                            AppContextHolder20.get()
                        )
            layoutParams.width = screenWidth
        }
        return layoutParams
    }

    /**
     * Only width is tested. A zero width swaps in both stored screen sizes, whatever the height
     * is.
     */
    fun getSizeOrDefault(width: Int, height: Int): Pair<Int, Int> {
        return if (width == 0) {
            Pair<Int, Int>(screenWidth, screenHeight)
        } else {
            Pair<Int, Int>(width, height)
        }
    }

    fun getScreenRatio(): Float {
        if (screenRatio > 0.0f) {
            return screenRatio
        }
        // This fallback is computed on each call and is not stored in screenRatio.
        val fullScreenHeight = ScreenUtils.getFullScreenHeight(AppContextHolder20.get())
        return 1.0f * ScreenUtils.getScreenWidth(AppContextHolder20.get()).toFloat() /
            (
                fullScreenHeight -
                    ScreenMetrics5.getStatusBarHeight() -
                    ScreenUtils
                        .com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
                            AppContextHolder20.get()
                        )
                    )
    }

    fun shouldUseFullRatio(ratio: Float): Boolean {
        // When auto cut is skipped, the full ratio is never used.
        if (AutoCutConfig3.shouldSkipAutoCut()) {
            return false
        }
        if (ratioThreshold <= 0.45f) {
            // For example, a ratio of 0.5 with a screenRatio of 0.46 is below 0.5294118, so the
            // full ratio is used.
            return ratio < 0.5294118f || ratio <= screenRatio
        }
        val realDefaultRatio = getDefaultRatio()
        return ratio <= realDefaultRatio || ratio <= screenRatio
    }

}
