/*
 * Sets a background on a PromotionLinearLayout, preferring a top-to-bottom linear gradient and
 * otherwise a solid color. The gradient is built only when both the background and gradient
 * strings parse. Otherwise ColorResolver picks a color from the context, placeholder resource,
 * background and panel colors. Every step runs inside runCatching, so a failure leaves the view's
 * existing background in place.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object BackgroundUtil {

    @JvmStatic
    fun applyBackground(
        view: PromotionLinearLayout,
        backgroundColor: String?,
        gradientColor: String?,
        customPanelColor: String? = null,
        defaultPlaceholderRes: Int? = null,
        topCornerRadiusDp: Int = DEFAULT_VALUE,
    ) {
        runCatching {
            // A gradient is tried only when gradientColor differs from backgroundColor; for
            // example, both "#FFFFFF" gives a solid background instead.
            val drawable: Drawable? =
                    if (gradientColor != null && gradientColor != backgroundColor) {
                        val startColor = ColorResolver.parseColor(backgroundColor)
                        val endColor = ColorResolver.parseColor(gradientColor)
                        if (startColor == null || endColor == null) {
                            null
                        } else {
                            val colors = mutableListOf(
                                startColor,
                                endColor,
                            )
                            // A middle stop is inserted at index 1, between start and end, only
                            // when this parse yields a color.
                            val middleColor = ColorResolver.parseColor(null)
                            if (middleColor != null) {
                                colors.add(1, middleColor)
                            }
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                // cornerRadius rounds all four corners, and a radius of 0 gives
                                // square corners.
                                cornerRadius = topCornerRadiusDp.dpToPx().toFloat()
                                gradientType = GradientDrawable.LINEAR_GRADIENT
                                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                                this.colors = colors.toIntArray()
                            }
                        }
                    } else {
                        null
                    }

            // With the default radius 0 this yields a plain ColorDrawable. If no color resolves,
            // the lambda returns early and the background is left unchanged.
            val fallbackDrawable: Drawable =
                    drawable ?: ColorResolver.resolveColor(
                        view.context,
                        defaultPlaceholderRes,
                        backgroundColor,
                        customPanelColor,
                    )?.let { color ->
                        if (topCornerRadiusDp > 0) {
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius = topCornerRadiusDp.dpToPx().toFloat()
                                setColor(color)
                            }
                        } else {
                            ColorDrawable(color)
                        }
                    } ?: return@runCatching

            view.background = fallbackDrawable
        }
    }

    const val DEFAULT_VALUE: Int = 0
}
