/*
 * Renders a title label plus a remaining-time label for a RankStickerModel, in one of two modes
 * chosen by the subclass through isDayMode. In day mode, render shows a live countdown driven by a
 * CountdownTimer9 whose listener is StartCommandM(this). In the other mode, it shows the time of
 * day of endTime and runs or posts refreshTask once the end is within leadTimeMillis. measure
 * sizes the layout once from sample strings, render takes effect only on its first call, and
 * onDestroy stops the timer and removes the posted task.
 */
package app.ui

import Y.ARunnableS119S0100000_34
import android.view.View
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

abstract class CountdownBase(
    view: View,
    val isFixed: Boolean
) : StickerView4<RankStickerModel> {

    val layout: LinearLayout = view.findViewById(R.id.epm)
    val titleView: OutlineTextView = view.findViewById(R.id.x7d)
    val timeView: OutlineTextView = view.findViewById(R.id.x6o)
    /**
     * Posted on timeView in the non-day branch of render and removed from it in onDestroy, so both
     * calls must use the same view.
     */
    val refreshTask = ARunnableS119S0100000_34(this, 180)
    var timer: CountdownTimer9? = null
    /**
     * Once set, later render calls with newer models return early, so an already running timer or
     * posted task is never duplicated.
     */
    var started = false

    /**
     * Fills the labels with the widest expected text for the current mode, measures the layout,
     * then clears them, so the sticker keeps one fixed size whatever the real text is.
     */
    final override fun measure(): Pair<Int, Int> {
        if (isDayMode()) {
            titleView.text = StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.newBuilder()
                    .append(DisplayUtils3.getStringResource(R.string.pzg))
                    .append(' ')
            )
            timeView.text = "59m 59s "
        } else {
            titleView.text = DisplayUtils3.getStringFormatted(R.string.x25, "")
            timeView.text = "23:59 "
        }
        
        RankStickerUtils.measureUnconstrained(layout)
        
        titleView.text = ""
        timeView.text = ""
        
        return Pair(layout.measuredWidth, layout.measuredHeight)
    }

    final override fun render(state: RankStickerModel) {
        if (started) return
        started = true
        
        if (isDayMode()) {
            titleView.text = StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.newBuilder()
                    .append(DisplayUtils3.getStringResource(R.string.pzg))
                    .append(' ')
            )
            
            // endTime is in seconds, for example endTime 1,000 and now 940 gives 60,000 ms; a past
            // end is clamped to 0 so the label shows zero.
            var countdown = (state.endTime - TimeUtils5.currentTimeSeconds()) * 1000
            if (countdown < 0) {
                countdown = 0L
            }
            updateTimeText(this, countdown)
            
            // A fixed sticker only shows the first value, and a zero countdown has nothing left to
            // tick.
            if (!isFixed && countdown > 0) {
                timer = CountdownTimer9(countdown)
                timer?.listener = StartCommandM(this)
                timer?.start()
            }
        } else {
            titleView.text = DisplayUtils3.getStringFormatted(R.string.x25, "")
            timeView.text = RankStickerUtils.formatTimeOfDay(state.endTime)
            
            var countdown = (state.endTime - TimeUtils5.currentTimeSeconds()) * 1000
            if (countdown < 0) {
                countdown = 0L
            }
            
            // Refresh once the remaining time is within the lead time
            if (countdown <= leadTimeMillis()) {
                refreshTask.run()
            } else if (!isFixed) {
                // For example, 600,000 ms left with a 60,000 ms lead time posts the task to run
                // after 540,000 ms.
                HandlerHook.viewPostDelay(
                    timeView,
                    refreshTask,
                    countdown - leadTimeMillis()
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateTimeText(presenter: CountdownBase, millis: Long) {
            val formatted = RankStickerUtils.formatCountdown(millis, true)
            // Skips setting the text when the formatted value is unchanged.
            if (presenter.timeView.text != formatted) {
                presenter.timeView.text = formatted
            }
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        // The listener is detached so a tick that arrives late cannot write into a destroyed view.
        timer?.listener = null
        timer = null
        HandlerHook.viewRemoveCallbacks(timeView, refreshTask)
    }

    abstract fun leadTimeMillis(): Long
    abstract fun isDayMode(): Boolean
}
