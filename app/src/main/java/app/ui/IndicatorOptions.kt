package app.ui

import androidx.annotation.DrawableRes

/**
 * 分段options
 * showNumberTitle: 是否显示分段对应的数字
 * */
data class IndicatorOptions(
        @DrawableRes val backIconResId: Int? = null,
        val showNumberTitle: Boolean = true
)
