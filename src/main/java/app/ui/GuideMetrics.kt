package app.ui

import kotlin.jvm.internal.AFwS179S0000000_5

class GuideMetrics {
    var cachedTop: Int = -1
    var cachedWidth: Int = 0
    var cachedHeight: Int = 0
    var cachedRatio: Float = -1f
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    val ratioLazy = LazyFactory2.lazy(AFwS179S0000000_5.`get$arr$`(270))
    val widthLazy = LazyFactory2.lazy(AFwS179S0000000_5.`get$arr$`(271))
    val topLazy = LazyFactory2.lazy(AFwS179S0000000_5.`get$arr$`(272))
    fun getRatio(): Float {
        if (cachedRatio < 0) {
            val a = (ratioLazy.value as Number).toFloat()
            cachedRatio = a * 32 / 68
        }
        return cachedRatio
    }

    fun computeHeight(activity: HostActivity): Int {
        if (cachedWidth == 0) {
            cachedWidth = computeTop(activity) - DimensionUtils.dpToPxInt(49)
        }
        if (cachedHeight <= 0) {
            cachedHeight = DisplayUtils.screenWidthPx(AppContextHolder20.appContext()) - DimensionUtils.dpToPxInt(40)
        }
        return cachedHeight
    }

    fun computeTop(activity: HostActivity): Int {
        if (cachedTop < 0) {
            cachedTop = FeedPhotoUtils.getStatusBarHeight(activity)
        }
        return cachedTop
    }
}
