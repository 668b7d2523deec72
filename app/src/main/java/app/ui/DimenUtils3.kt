package app.ui

object DimenUtils3 {
    /** Whole pixels for a length in pixels, rounded. */
    @JvmStatic
    fun toPx(px: Float): Int = Math.round(px)

    @JvmStatic
    fun roundToPx(px: Float): Int = toPx(px)

    @JvmStatic
    fun toPxInt(px: Float): Int = toPx(px)

    @JvmStatic
    fun toInt(px: Float): Int = toPx(px)

    @JvmStatic
    fun round(px: Float): Int = toPx(px)

    @JvmStatic
    fun roundToInt(px: Float): Int = toPx(px)

    @JvmStatic
    fun toPixels(px: Float): Int = toPx(px)

    @JvmStatic
    fun px(px: Float): Int = toPx(px)

    @JvmStatic
    fun toIntPixels(px: Float): Int = toPx(px)

    @JvmStatic
    fun roundToPixels(px: Float): Int = toPx(px)

    @JvmStatic
    fun pxToDp(px: Float): Int = toPx(px)
}
