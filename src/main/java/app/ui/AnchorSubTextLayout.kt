/*
 * Splits a shared row width between two text views when their requested widths overflow it, then
 * reports the outcome through an optional four-int callback and logs how long the calculation
 * took. Depending on remeasure, it either measures the parent itself or applies the computed
 * widths to both views' layout params.
 */
package app.ui

import android.util.Log
import android.view.View
import android.widget.TextView

class AnchorSubTextLayout2(
    val remeasure: Boolean,
    val anchorView: TextView,
    val startOffset: Int,
    val endOffset: Int,
    val otherView: TextView,
    val callback: FourArgCallback<Int, Int, Int, Int, Unit>?,
) : Function0<Int> {
    override fun invoke(): Int {
        val timeMillis = System.currentTimeMillis()
        // Mode 0 is UNSPECIFIED, so the parent reports an unconstrained width; with remeasure true
        // the existing measured width is used instead.
        if (!this.remeasure) {
            (this.anchorView.parent as View).measure(
                View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0)
            )
        }
        val width =
            (this.anchorView.parent as View).measuredWidth - DimensionUtils2.px(DpConverter2.dp(13))
        val start: Int = this.startOffset
        var end: Int = this.endOffset
        var anchorWidth: Int = start
        // Without overflow, anchorWidth stays equal to start and end is unchanged. Example: width
        // 300, start 250 and end 100 give anchor 150; anchorView is capped to 100, otherView gets
        // 200, and the callback receives 250, 100, 200, 100.
        if (end + start > width) {
            val anchor: Int = width / 2
            var over: TextView
            if ((end <= anchor) && (anchor < start)) {
                over = this.anchorView
            } else {
                over = this.otherView
            }
            if (over == this.anchorView) {
                anchorWidth = end
            } else {
                anchorWidth = start
            }
            anchorWidth = anchor.coerceAtMost(anchorWidth)
            if (this.remeasure && anchorWidth >= 0) {
                val layoutParams = over.layoutParams
                layoutParams.width = anchorWidth
                over.applyLayoutParams(layoutParams)
            }

            val other: TextView
            if (over === this.anchorView) {
                other = this.otherView
            } else {
                other = this.anchorView
            }
            val minWidth = width - anchorWidth
            if (this.remeasure && minWidth >= 0) {
                val layoutParams = other.layoutParams
                layoutParams.width = minWidth
                other.applyLayoutParams(layoutParams)
            }

            // In either branch, the third callback value ends as otherView's share and the fourth
            // as anchorView's share.
            if (over === this.otherView) {
                end = width - anchorWidth
            } else {
                val startTWO = anchorWidth
                anchorWidth = width - anchorWidth
                end = startTWO
            }
        }

        this.callback?.invoke(this.startOffset, this.endOffset, anchorWidth, end)
        return Log.d(
            TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("calculate anchor text size cost time = ")
                    .append(System.currentTimeMillis() - timeMillis)
            )
        )
    }

    companion object 
    
    
    {
        private val TAG: String = "AnchorSubTextLayout"
    }
}
