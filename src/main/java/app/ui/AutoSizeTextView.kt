/*
 * Text view that hands a lazily created AutoSizeStepper every whole pixel size between a chosen
 * minimum and maximum, enables it, and invalidates it again after each layout pass.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AutoSizeTextView(context: Context) : TuxTextView(context, null, R.attr.yd) {

    private val actualAutoSizeHelper by lazy {
        AutoSizeStepper(this as TextView)
    }

    fun setAutoSizeRange(minSize: Int, maxSize: Int) {
        val helper = actualAutoSizeHelper
        // The helper is created before these checks run, but a rejected range throws before any of
        // its fields change.
        require(minSize > 0) {
            "Minimum auto-size text size ( $minSize px) is less or equal to (0px)"
        }
        require(maxSize > minSize) {
            "Maximum auto-size text size ( $maxSize px) is less or equal to minimum auto-size text size ( $minSize px)"
        }
        helper.minTextSize = minSize
        helper.maxTextSize = maxSize
        // 统计 [min, max] 范围内的字号个数
        var count = 1
        var size = minSize + 1
        while (size <= helper.maxTextSize) {
            count++
            size++
        }
        val start = helper.minTextSize
        // For min 12 and max 15 the loop counts 4, giving sizes 12, 13, 14, 15.
        helper.presetSizes = IntArray(count) { start + it }
        helper.autoSizeEnabled = true
        helper.invalidate(1)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        actualAutoSizeHelper.invalidate(3)
    }

}
