/*
 * Holds a feed index range plus the last screen coordinates of a view; updateLocation zeroes
 * location before refilling it from the view.
 */
package app.ui

import android.view.View

/**
 * 每个状态点位的矩形宽度范围
 */
internal open class PositionRange {
    // 对应类型 feed 的第一个位置
    var startIndex: Int = -1

    // 对应类型 feed 的最后一个位置
    var endIndex: Int = -1

    // 最近一次计算的屏幕坐标
    val location = IntArray(2)

    private val scaleValue: Lazy<Number> = lazy { 0 }

    fun updateLocation(view: View) {
        location[0] = 0
        location[1] = 0
        view.getLocationOnScreen(location)
    }

    val scale: Float
        get() = scaleValue.value.toFloat()
}
