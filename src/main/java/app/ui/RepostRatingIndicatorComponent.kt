/*
 * Draws a compact rating bar from an attribute map. Each onAttrsChanged call reads rating, size,
 * spacing and two colors and pushes them to the same view. Size and spacing fall back to defaults
 * built from 16 and 1. A color is left as it was when parseColor gives null, and the rating falls
 * back to 0.
 */
package app.ui

import android.content.Context
import android.view.View

/**
 * 评分指示器组件
 */
class RepostRatingIndicatorComponent(c: ComponentContext2) : AnimatedElement(c) {

    val indicatorView: CompactRatingBar by LazyFactory2.create {
        CompactRatingBar(tile)
    }

    /**
     * Hands the framework the same view that onAttrsChanged configures.
     */
    override fun createView(context: Context): View = indicatorView

    override fun onAttrsChanged(map: Map<String, Any?>) {
        // Accepts a number or a numeric string, so "4.5" gives 4.5. Any other value gives null,
        // and the bar then shows 0.
        val rating = map["rating"].let { value ->
            if (value is Number) value.toFloat()
            else if (value is String) value.toFloatOrNull()
            else null
        }?.toDouble()

        val sizeStr = RatingHelper.asString(map["size"])
        val spacingStr = RatingHelper.asString(map["spacing"])
        val activeColor = RatingHelper.parseColor(RatingHelper.getValue("active_color", map))
        val inactiveColor = RatingHelper.parseColor(RatingHelper.getValue("inactive_color", map))

        // 配置大小，无法解析时使用默认值
        val size = if (sizeStr != null) {
            RatingHelper.resolveDimension(
                tile.getDisplay().densityInfo,
                sizeStr
            )
        } else {
            null
        }
        // The default applies when size is absent or resolveDimension returns null.
        indicatorView.setSize(size ?: DimenUtils3.toPx(DpConverter.toDp(16)))

        val spacing = if (spacingStr != null) {
            RatingHelper.resolveDimension(
                tile.getDisplay().densityInfo,
                spacingStr
            )
        } else {
            null
        }
        indicatorView.setSpacing(spacing ?: DimenUtils3.toPx(DpConverter.toDp(1)))

        // 配置颜色
        if (inactiveColor != null) indicatorView.setInactiveColorInt(inactiveColor)
        // Colors are applied only when present, so a map without them keeps the previous colors.
        if (activeColor != null) indicatorView.setActiveColorInt(activeColor)

        // 设置评分值
        indicatorView.setValue(rating?.toFloat() ?: 0f)
    }
}
