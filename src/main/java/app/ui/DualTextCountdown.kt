/*
 * Shows a label above a countdown for a RankSettleInfo, treating currentRank as the end time and
 * currentScore as the start time, both in seconds. render works once: it shows both views, writes
 * the first value, and, unless fixed, starts a CountdownTimer9 whose listener is
 * StartCommandH(this, state). updateCountdownText formats each value, and onDestroy cancels the
 * timer.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class DualTextCountdown(
    container: FixedSizeFrameLayout,
    val isFixed: Boolean
) : StickerView4<RankSettleInfo> {

    val labelView: OutlineTextView = container.findViewById(R.id.x7e)
    val countdownView: OutlineTextView = container.findViewById(R.id.x7f)
    var timer: CountdownTimer9? = null
    var started = false

    /**
     * The two views are stacked, so the width is the larger of the two and the height is their
     * sum; the countdown is measured with sample text and then cleared.
     */
    override fun measure(): Pair<Int, Int> {
        countdownView.text = "59m 59s "
        RankStickerUtils.measureUnconstrained(countdownView)
        countdownView.text = ""
        
        RankStickerUtils.measureUnconstrained(labelView)
        
        val maxWidth = maxOf(countdownView.measuredWidth, labelView.measuredWidth)
        val totalHeight = countdownView.measuredHeight + labelView.measuredHeight
        
        return Pair(maxWidth, totalHeight)
    }

    override fun render(state: RankSettleInfo) {
        if (started) return
        started = true
        
        labelView.setVisible()
        countdownView.setVisible()
        
        // For example, an end of 1,000 s with now at 990 gives 10,000 ms; negative values become
        // 0.
        var countdown = (state.currentRank - TimeUtils5.currentTimeSeconds()) * 1000
        if (countdown < 0) {
            countdown = 0L
        }
        updateCountdownText(this, state, countdown)
        
        // Without a timer, the first text written above stays on screen.
        if (!isFixed && countdown > 0) {
            timer = CountdownTimer9(countdown)
            timer?.listener = StartCommandH(this, state)
            timer?.start()
        }
    }

    companion object {
        @JvmStatic
        fun updateCountdownText(countdown: DualTextCountdown, info: RankSettleInfo, millis: Long) {
            // In fixed mode, "xxm xxs" is shown when now is before the start or at or after the
            // end; for example, start 900, end 1,000 and now 1,000 gives the placeholder.
            val displayText = if (countdown.isFixed) {
                val start = info.currentScore
                val end = info.currentRank
                val now = TimeUtils5.currentTimeSeconds()
                if (start > now || now >= end) {
                    "xxm xxs"
                } else {
                    RankStickerUtils.formatCountdown(millis, true)
                }
            } else {
                RankStickerUtils.formatCountdown(millis, true)
            }
            
            if (countdown.countdownView.text != displayText) {
                countdown.countdownView.text = displayText
            }
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        timer?.listener = null
        timer = null
    }
}
