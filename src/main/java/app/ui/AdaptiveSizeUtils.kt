package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object AdaptiveSizeUtils {
    val lazySetting = LazyFactory.create(AFwS176S0000000_2.`get$arr$`(1324))

    /** 功能是否开启 */
    fun isFeatureEnabled(): Boolean = lazySetting.value as Boolean

    /** 按比例 [ratio] 在 140dp~210dp 之间插值 */
    fun adaptiveSize(ratio: Float): Int {
        val max = DimensionUtils.roundToInt(DpConverter.dpToPx(210))
        val min = DimensionUtils.roundToInt(DpConverter.dpToPx(140))
        return ((max - min) * ratio + min).toInt()
    }
}
