/*
 * A deferred task that turns on the title marquee for a selected lyric row, but only when the
 * title is truncated. It carries the bind timestamp and text from when it was scheduled. It does
 * nothing if the holder has since been rebound, detached, deselected or given another resourceId.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.tux.input.TuxTextView

class MarqueeRunnable(
    val timestamp: Long,
    val holder: LyricViewHolder,
    val titleView: TuxTextView,
    val expectedText: String
) : Runnable {
    override fun run() {
        TraceLogger.begin("LyricEffectViewHolder@fdbb.scheduleTitleMarqueeIfNeeded\$1")
        try {
            applyMarquee()
        } catch (t: Throwable) {
            // Throwables accepted by the filter are swallowed, and all others propagate.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t
            }
        }
        TraceLogger.end("LyricEffectViewHolder@fdbb.scheduleTitleMarqueeIfNeeded\$1")
    }

    fun applyMarquee() {
        // A later bind changes bindTimestamp, so a run scheduled for an earlier bind stops here.
        if (timestamp != holder.bindTimestamp) return
        if (!titleView.isAttachedToWindow) return
        if (expectedText != holder.resourceId) return
        if (holder.state != GroupState.SELECTED) return

        val layout = titleView.layout ?: return
        if (layout.lineCount <= 0) return

        // Only the first line is checked. A count above zero means that line is cut short, so the
        // title scrolls; otherwise any marquee is cancelled.
        val ellipsis = layout.getEllipsisCount(0)
        if (ellipsis > 0) {
            holder.titleView()?.apply {
                scrollTo(0, 0)
                gravity = 8388611
                ellipsize = TextUtils.TruncateAt.MARQUEE
                setHorizontallyScrolling(true)
                marqueeRepeatLimit = -1
                // Selection is turned off and then on so that the marquee starts even if the view
                // was already selected.
                isSelected = false
                isSelected = true
            }
        } else {
            holder.cancelMarquee()
        }
    }
}
