package app.ui

import android.graphics.Bitmap
import kotlin.math.round

object RatioUtil {

    @JvmField
    var cachedBitmap: Bitmap? = null

    private val arrayValue256 by lazy(LazyThreadSafetyMode.NONE) { }
    private val arrayValue257 by lazy(LazyThreadSafetyMode.NONE) { }

    // Ratio rounded to two decimals; a missing width or a missing/zero height counts as 1.
    @JvmStatic
    fun ratio(width: Int?, height: Int?): Float {
        val numerator = width ?: 1
        val denominator = if (height != null && height != 0) height else 1

        // For example, 1920x1080 gives 177.7…, which rounds to 178 and returns 1.78. round() goes
        // half to even, so 1x8 gives 12.5, then 12, then 0.12.
        val ratioValue = round(numerator.toDouble() / denominator * 100).toInt()

        return ratioValue.toFloat() / 100
    }
}
