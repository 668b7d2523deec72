package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LayoutMetrics2 {
    val modeLazy: Any by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(1913))

    fun getMode(): Int {
        return (modeLazy as Number).toInt()
    }

    fun getSpanCount(): Int {
        val mode = getMode()
        if (mode == 1) return 3
        if (mode == 2) return 5
        if (mode == 3 || mode == 6) return 12
        if (mode == 5) return 5
        return 0
    }

    fun getAltSpanCount(): Int {
        val mode = getMode()
        if (mode == 1) return 3
        if (mode == 2 || mode == 5) return 5
        return 0
    }

    fun getAspectRatio(): Float {
        val mode = getMode()
        val useSquare = mode == 6 || mode == 5 || mode == 4
        if (useSquare) return 0.6666667f
        return 0.625f
    }

    fun getVerticalPadding(): Int {
        val mode = (StyleSettingHolder.lazyValue as Number).toInt()
        if (mode == 1) return 6
        if (mode == 2) return 8
        return 0
    }

    fun getHorizontalPadding(): Int {
        val mode = (StyleSettingHolder.lazyValue as Number).toInt()
        if (mode == 1) return 6
        if (mode == 2) return 8
        return 0
    }

    fun getBottomPadding(): Int {
        val mode = getMode()
        if (mode == 1 || mode == 2) return 10
        if (mode == 3 || mode == 6) return 12
        if (mode == 5) return 10
        return 0
    }

    fun getIconSize(): Int {
        val mode = getMode()
        if (mode == 1 || mode == 2 || mode == 5) {
            return DimensionUtils2.toPx(DpConverter2.toDp(10))
        }
        if (mode == 3 || mode == 6) {
            return DimensionUtils2.toPx(DpConverter2.toDp(12))
        }
        return 0
    }

    fun getStartMargin(): Int {
        val mode = getMode()
        if (mode == 1) return 3
        if (mode == 5 || mode == 2) return 5
        return 0
    }

    fun getTopOffset(): Int {
        val mode = (StyleSettingHolder.lazyValue as Number).toInt()
        if (mode == 2) return 4
        return 0
    }
}
