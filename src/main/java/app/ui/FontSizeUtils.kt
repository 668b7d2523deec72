/*
 * Extension functions turn a Number into pixels by multiplying by a ScaleContext's density or
 * scaledDensity, or convert back by dividing by density. A zero input short-circuits to 0 without
 * reading the context.
 */
package app.ui

/**
 * 字体大小转换
 */
internal object FontSizeUtils {
    /**
     * px按density换算回原值,保留小数
     */
    fun Number.toDensityPx(scale: ScaleContext): Float {
        val value = toFloat()
        if (value != 0f) {
            val density = scale.density
            // A zero density would make the division infinite, so it is logged and 3.0 is used
            // instead.
            if (density == 0f) {
                // 非法状态
                MonitorManager.info(null, { "density is 0, fall back to 3.0" }, DefaultLogTag.get())
                return value / 3.0f
            } else {
                return value / density
            }
        }
        return 0f
    }

    /**
     * 字体大小转px
     */
    fun Number.toScaledPx(scale: ScaleContext): Float {
        val value = toFloat()
        return if (value != 0f) {
            // Uses density, not scaledDensity, and does not round.
            value * scale.density
        } else {
            0f
        }
    }

    /**
     * 字体大小转px
     */
    fun Number.toDefaultPx(): Int {
        val value = toFloat()
        val retValue = if (value != 0f) {
            value * ScaleContext.DEFAULT.density
        } else {
            0f
        }
        return Math.round(retValue)
    }

    /**
     * 字体大小转scaledPx,四舍五入
     */
    fun Number.toRoundedScaledPx(scale: ScaleContext): Float {
        val value = toFloat()
        return if (value != 0f) {
            Math.round(value * scale.scaledDensity).toFloat()
        } else {
            0f
        }
    }
}
