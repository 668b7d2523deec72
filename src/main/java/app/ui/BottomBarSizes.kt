package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object BottomBarSizes {
    private val deviceTypeLazy: DeferredValue2<Int> =
        LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(3055))

    fun getDeviceType(): Int = deviceTypeLazy.value as Int
    fun isDeviceTypeEnabled(): Boolean = getDeviceType() != 0

    /** Null unless the device type is 1, 2 or 3. */
    fun getBarHeight(screenWidthPx: Int): Int? {
        return when (getScreenSizeClass(screenWidthPx)) {
            BarSizeClass.SMALL -> when (getDeviceType()) {
                1 -> 66
                2 -> 66
                3 -> 66
                else -> null
            }

            BarSizeClass.NORMAL, BarSizeClass.WIDE -> when (getDeviceType()) {
                1 -> 70
                2 -> 70
                3 -> 70
                else -> null
            }
        }
    }

    internal fun getScreenSizeClass(screenWidthPx: Int): BarSizeClass {
        return when {
            screenWidthPx < DimensionUtils2.toPx(DpConverter2.dpToFloat(375)) -> BarSizeClass.SMALL
            screenWidthPx < DimensionUtils2.toPx(DpConverter2.dpToFloat(420)) -> BarSizeClass.NORMAL
            else -> BarSizeClass.WIDE
        }
    }

    /** Icon size in dp; null unless the device type is 1, 2 or 3. */
    fun getHintIconSize(): Int? {
        val screenSize = getDeviceType()
        return when (screenSize) {
            1 -> 22
            2 -> 22
            3 -> 22
            else -> null
        }
    }

    /** Top margin in dp; null unless the device type is 1, 2 or 3. */
    fun getTopMargin(screenWidthPx: Int): Int? {
        return when (getScreenSizeClass(screenWidthPx)) {
            BarSizeClass.SMALL -> when (getDeviceType()) {
                1 -> 12
                2 -> 12
                3 -> 12
                else -> null
            }

            BarSizeClass.NORMAL, BarSizeClass.WIDE -> when (getDeviceType()) {
                1 -> 14
                2 -> 14
                3 -> 14
                else -> null
            }
        }
    }

    /** Null unless the device type is 1, 2 or 3. */
    fun getMaxVisibleItems(screenWidthPx: Int): Int? {
        return when (getScreenSizeClass(screenWidthPx)) {
            BarSizeClass.SMALL -> when (getDeviceType()) {
                1 -> 3
                2 -> 3
                3 -> 3
                else -> null
            }

            BarSizeClass.NORMAL -> when (getDeviceType()) {
                1 -> 4
                2 -> 4
                3 -> 4
                else -> null
            }

            BarSizeClass.WIDE -> when (getDeviceType()) {
                1 -> 5
                2 -> 5
                3 -> 5
                else -> null
            }
        }
    }
}
