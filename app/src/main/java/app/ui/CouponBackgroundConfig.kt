/*
 * Holds the fill and stroke colors, each as a color int plus an optional color resource, along
 * with a stroke width and a corner radius in dp.
 */
package app.ui

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension

data class CouponBackgroundConfig(
    @ColorInt
    val solidColor: Int = Color.WHITE,
    @ColorRes val solidColorRes: Int? = null,

    @ColorInt
    val strokeColor: Int = Color.WHITE,
    @ColorRes val strokeColorRes: Int? = null,

    @ColorInt
    val strokeWidth: Int = Color.WHITE,

    @Dimension(unit = Dimension.DP)
    val radius: Float = -1f,
)
