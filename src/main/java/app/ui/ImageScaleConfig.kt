package app.ui

import kotlin.jvm.internal.AFwS182S0000000_8

object ImageScaleConfig {
    var width = 0
    var height = 0
    var ratioThreshold = 0f
    var scale = 0f

    val configKeyI = LazyValue.of(AFwS182S0000000_8.`get$arr$`(367))
    val configKeyII = LazyValue.of(AFwS182S0000000_8.`get$arr$`(369))
    val configKeyIII = LazyValue.of(AFwS182S0000000_8.`get$arr$`(368))
    val configKeyIV = LazyValue.of(AFwS182S0000000_8.`get$arr$`(366))

    val minSizePx = DimensionUtils.toPx(DpConverter.dp(80))
    val maxSizePx = DimensionUtils.toPx(DpConverter.dp(130))

    fun shouldDownscale(ratio: Float): Boolean = when {
        AutoCutConfig.shouldSkipAutoCut() -> false
        ratio < 0.5294118f || ratio <= ratioThreshold -> true
        else -> false
    }
}
