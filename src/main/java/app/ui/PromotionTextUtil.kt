/*
 * Fits a pair of side-by-side texts into a width by stepping the text size down one sp at a time.
 * It also holds promotion helpers for fan-exclusive labels and for merging tracking parameters.
 * The three fitting methods share one loop: copy both views' paints, set each candidate size, and
 * measure the summed width. The loop stops when the text fits, when size 9 is reached, or when the
 * lower bound is hit. The methods differ in their starting size and in what they return.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.inner.PromotionProperty

object PromotionTextUtil {
    /**
     * Keys whose values mergeTrackParams concatenates instead of replacing.
     */
    val couponKeys: List<String> =
        listOf("coupon_id", "coupon_type_id", "coupon_type_info", "coupon_cost_role", "coupon_name", "coupon_type", "campaign_id", "campaign_channel", "campaign_user_tag", "campaign_type")

    val couponTypeIds: List<Int> =
        listOf(15, 16, 20, 19)

    // Steps the text size down from maxSize to minSize until both texts fit; 9 is always accepted.
    fun fitTextSize(context: Context, maxWidth: Float, textView: TuxTextView, secondTextView: TuxTextView, text: String, secondText: String, maxSize: Int, minSize: Int, extraWidth: Float): TextSizeResult {
        // Copies, so setting sizes here never changes the views' own paints.
        val paint: Paint = Paint(textView.getPaint())
        val secondPaint: Paint = Paint(secondTextView.getPaint())
        // If minSize is above maxSize, nothing is measured and the fallback below is returned.
        if (minSize <= maxSize) {
            var size: Int = maxSize
            while (true) {
                paint.setTextSize(DimenUtils.spToPx(size, context))
                secondPaint.setTextSize(DimenUtils.spToPx(size, context))
                val width: Float = paint.measureText(text) + secondPaint.measureText(secondText)
                // Example: with maxSize 14, minSize 11 and maxWidth 120, texts measuring 130 at 14
                // and 118 at 13 return size 13 with width 118 plus extraWidth.
                if (width <= maxWidth || size == 9) {
                    return TextSizeResult(size, width + extraWidth)
                }
                if (size == minSize) {
                    break
                }
                size--
            }
        }
        // Reached when even minSize is too wide; the width is maxWidth, not a measured value.
        return TextSizeResult(9, maxWidth + extraWidth)
    }

    fun fitTextSizeAndWidth(context: Context, maxWidth: Float, textView: TuxTextView, secondTextView: TuxTextView, text: String, secondText: String, maxSize: Int, minSize: Int): Pair<Float, Float> {
        val paint: Paint = Paint(textView.getPaint())
        val secondPaint: Paint = Paint(secondTextView.getPaint())
        if (minSize <= maxSize) {
            var size: Int = maxSize
            while (true) {
                paint.setTextSize(DimenUtils.spToPx(size, context))
                secondPaint.setTextSize(DimenUtils.spToPx(size, context))
                val textWidth: Float = paint.measureText(text) + secondPaint.measureText(secondText)
                // Keeps shrinking while too wide and above 9; at minSize it falls through to the
                // fallback.
                if (!(textWidth <= maxWidth) && size != 9) {
                    if (size != minSize) {
                        size--
                        continue
                    }
                    break
                }
                return Pair<Float, Float>(
                    size.toFloat(),
                    Math.min(textWidth, maxWidth)
                )
            }
        }
        return Pair<Float, Float>(9f, maxWidth)
    }

    // Returns the fitting size starting from 12 and whether it had to be shrunk.
    fun fitTextSizeFromDefault(context: Context, maxWidth: Float, textView: TuxTextView, secondTextView: TuxTextView, text: String, secondText: String): Pair<Float, Boolean> {
        val paint: Paint = Paint(textView.getPaint())
        val secondPaint: Paint = Paint(secondTextView.getPaint())
        // Tries at most four sizes, 12 down to 9; the break at 9 means the loop always ends there.
        var size: Int = 12
        while (true) {
            paint.setTextSize(DimenUtils.spToPx(size, context))
            secondPaint.setTextSize(DimenUtils.spToPx(size, context))
            if (paint.measureText(text) + secondPaint.measureText(secondText) <= maxWidth || size == 9) {
                break
            }
            if (size == 9) {
                return Pair<Float, Boolean>(9f, true)
            }
            size--
        }
        // Example: texts that first fit at 11 return (11f, true); texts that fit at 12 return
        // (12f, false).
        return Pair<Float, Boolean>(size.toFloat(), size != 12)
    }

    fun isFansExclusive(label: PromotionLabel): Boolean {
        // Requires type 3 plus an is_fans_exclusive property equal to "1"; a null property list
        // means false.
        if (3 == label.type) {
            val list: List<PromotionProperty>? = label.extraProperty
            if (list != null) {
                for (promotionProperty: PromotionProperty in list) {
                    if ("is_fans_exclusive" == promotionProperty.propertyName && "1" == promotionProperty.propertyValue) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // Coupon keys present in both maps are joined with a comma; all other keys are overwritten.
    fun mergeTrackParams(map: MutableMap<String, String>, source: Map<String, String>) {
        for ((key, value) in source) {
            if (couponKeys.contains(key)) {
                val existing: String? = map[key]
                if (existing == null) {
                    map[key] = value
                    continue
                }
                // Example: if map has coupon_id "a" and source has "b", the result is "a,b".
                // Repeated merges keep appending and never remove duplicates.
                map[key] = "$existing,$value"
                continue
            }
            map[key] = value
        }
    }
}
