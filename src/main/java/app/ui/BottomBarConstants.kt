package app.ui

import android.content.Context
import kotlin.jvm.internal.AFwS179S0000000_5

object BottomBarConstants {
    private val sizeLazy: DeferredValue2<Int> =
        LazyFactory2.createLazy(AFwS179S0000000_5.`get$arr$`(155))

    val defaultSize: Int

    init {
        defaultSize = when (BottomBarSizes.getDeviceType()) {
            1, 2, 3 -> 0
            else -> 18
        }
    }

    val defaultOffset: Int

    init {
        defaultOffset = if (BottomBarSizes.isDeviceTypeEnabled()) {
            0
        } else {
            10
        }
    }

    fun getIconSize(context: Context?): Int {
        val screenWidthPx: Int = DensityUtils5.screenWidthPx(context)
        val sizeClass = BottomBarSizes.getScreenSizeClass(screenWidthPx)
        val deviceType = BottomBarSizes.getDeviceType()
        return when (deviceType) {
            1, 2, 3 -> when (sizeClass) {
                BarSizeClass.SMALL -> 32
                BarSizeClass.NORMAL -> 38
                BarSizeClass.WIDE -> 43
            } ?: 0

            else -> 32
        }
    }

    fun getSize(): Int = sizeLazy.value as Int
}
