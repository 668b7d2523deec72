/*
 * Holds the settings for drawing a background: fill, stroke, corner radius and dash. Each color
 * field is paired with an optional *Res field.
 */
package app.ui

/**
 * Non-dash fields default to -1, -1f or null. When the dash sizes are not given,
 * DimensionUtils.dpToPx converts them each time an instance is built, and dashHeight is truncated
 * to an Int.
 */
data class BackgroundConfig2(
        val solidColor: Int = -1,
        val solidColorRes: Int? = null,

        val strokeColor: Int = -1,
        val strokeColorRes: Int? = null,
        val strokeWidth: Int = -1,

        val radius: Float = -1f,

        val dashColor: Int = -1,
        val dashColorRes: Int? = null,
        val dashGap: Float = DimensionUtils.dpToPx(4),
        val dashHeight: Int = DimensionUtils.dpToPx(1).toInt(),
        val dashWidth: Float = DimensionUtils.dpToPx(2)
) {
    /**
     * Replaces the generated toString with a fixed field order and the label BackgroundConfig
     * rather than the class name.
     */
    override fun toString(): String {
        return "BackgroundConfig(solidColor=" + solidColor + ", solidColorRes=" + solidColorRes +
                ", strokeColor=" + strokeColor + ", strokeColorRes=" + strokeColorRes +
                ", strokeWidth=" + strokeWidth + ", radius=" + radius + ", dashColor=" + dashColor +
                ", dashColorRes=" + dashColorRes + ", dashGap=" + dashGap + ", dashHeight=" + dashHeight +
                ", dashWidth=" + dashWidth + ")"
    }
}
