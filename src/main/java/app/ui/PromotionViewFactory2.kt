/*
 * Builds the two promotion views from a PromotionStyle. The label view simply hands the style to
 * PromotionView.updatePromotion. The count-down view is set up here directly: an outer rounded
 * background, an optional background for its count-down container, text colors and fonts,
 * paddings, the icon, margins and the height.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup

object PromotionViewFactory {

    private val labelViewLazy = lazy { Any() }
    private val countDownViewLazy = lazy { Any() }

    fun createLabelView(context: Context, promotionStyle: PromotionStyle): PromotionView {
        // only forces the lazy value to be initialized
        labelViewLazy.value
        val labelView = PromotionView(context, null, 0)
        labelView.updatePromotion(promotionStyle)
        return labelView
    }

    fun createCountDownView(context: Context, promotionStyle: PromotionStyle): PromotionCountDownView {
        // only forces the lazy value to be initialized
        countDownViewLazy.value

        val promotionCountDownView = PromotionCountDownView(context)

        val borderBg = promotionStyle.borderBg
        val promotionBg = promotionStyle.promotionBg
        val countDownText = promotionStyle.countDownText
        val promotionTextData = promotionStyle.promotionText
        promotionCountDownView.background = GradientDrawableBuilder().apply {
            // Without promotionBg the radius falls back to 4 dp, and the colors and stroke width
            // are null.
            radius = promotionBg?.let {
                DpConverter.toPx(promotionBg.radius)
            } ?: DpConverter.toPx(4)

            backgroundColor = promotionBg?.let {
                promotionBg.bgColor
            }

            strokeWidth = promotionBg?.let {
                promotionBg.strokeWidth.toInt()
            }

            strokeColor = promotionBg?.let {
                promotionBg.strokeColor
            }
        }.build(promotionCountDownView.context)

        promotionCountDownView.countDownMode = true

        // the count down part gets its own background only when a border color is given
        promotionCountDownView.hasCountDownBg = borderBg?.bgColor != null
        if (promotionCountDownView.hasCountDownBg) {
            // The right corners use the outer background's radius, 4 dp by default, and the left
            // corners are square.
            promotionCountDownView.countDownContainer.background = GradientDrawableBuilder().apply {
                backgroundColor = borderBg?.bgColor
                topRightRadius = promotionBg?.let {
                    DpConverter.toPx(promotionBg.radius)
                } ?: DpConverter.toPx(4)
                bottomRightRadius = DpConverter.toPx(promotionBg?.radius ?: 4)
                topLeftRadius = DpConverter.toPx(0)
                bottomLeftRadius = DpConverter.toPx(0)
                strokeWidth = promotionBg?.let {
                    promotionBg.strokeWidth.toInt()
                }
                strokeColor = promotionBg?.let {
                    promotionBg.strokeColor
                }
            }.build(promotionCountDownView.context)
        }

        promotionCountDownView.setCountDownText(-1L)
        // Fonts fall back to 81 when the style gives none; colors are passed on even when they are
        // null.
        promotionCountDownView.setCountDownTextColor(countDownText?.textColor)
        promotionCountDownView.setCountDownTextFont(countDownText?.tuxFont ?: 81)
        promotionCountDownView.setPromotionTextColor(promotionTextData?.textColor)
        promotionCountDownView.setPromotionTextFont(promotionTextData?.tuxFont ?: 81)

        // Only horizontalPadding is used here, for both sides. With a count-down background, the
        // end padding moves inside the container, so that space lies within its fill. For example,
        // a horizontalPadding of 8 gives 8 dp of start padding on the view and 8 dp of end padding
        // in the container.
        val paddingStart = DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.horizontalPadding))
        val paddingEnd = DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.horizontalPadding))
        if (promotionCountDownView.hasCountDownBg) {
            promotionCountDownView.setPadding(paddingStart, 0, 0, 0)
            promotionCountDownView.countDownContainer.setPadding(0, 0, paddingEnd, 0)
        } else {
            promotionCountDownView.setPadding(paddingStart, 0, paddingEnd, 0)
        }

        promotionCountDownView.setPromotionIcon(promotionStyle)
        promotionCountDownView.setPromotionText(promotionTextData?.text)
        promotionCountDownView.setIconMargin(DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.iconMargin)))
        // Both the icon margin and the count-down margin use iconMargin.
        promotionCountDownView.setCountDownMargin(DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.iconMargin)))

        // A height of 0 or less keeps whatever params the view has. Otherwise the height is set,
        // creating wrap-content margin params when none exist, and the params are assigned back to
        // the view.
        if (promotionStyle.height > 0) {
            val layoutParams = promotionCountDownView.layoutParams
            if (layoutParams == null) {
                promotionCountDownView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.height))
                )
            } else {
                layoutParams.height = DimensionUtils.toPixelSize(DpConverter.toPx(promotionStyle.height))
                promotionCountDownView.layoutParams = layoutParams
            }
        }
        return promotionCountDownView
    }

}
