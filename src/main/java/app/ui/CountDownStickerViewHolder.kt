/*
 * Binds a count-down sticker layout to a stored end time. attach() inflates the layout, keeps
 * references to its text views and three two-digit flip counters, and adds it to the parent; it
 * must run before updateCountDown() or setState(), whose safe calls do nothing while the views are
 * null. updateCountDown() splits the time left until countDownData's end into units, chooses one
 * of two text states, and fills the counters. destroy() stops any scheduled timer task held in
 * timerFuture.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class CountDownStickerViewHolder(
    val context: Context,
    val config: StickerLayerConfig
) : CountDownPresenter {

    /**
     * Stays null until attach() runs, so every view field below is null before then.
     */
    var rootView: LinearLayout? = null
    var titleView: TextView? = null
    var messageView: TextView? = null
    var subtitle1View: TextView? = null
    var subtitle2View: TextView? = null
    var dayFlipCounter: FlipCounterView? = null
    var hourFlipCounter: FlipCounterView? = null
    var minuteFlipCounter: FlipCounterView? = null

    var scheduledExecutor: ScheduledExecutorService? = null
    var timerFuture: ScheduledFuture<*>? = null

    var countDownData: CountDownStickerStruct? = null

    /**
     * Each state sets the same three text views from a different set of string resources, so
     * switching states always overwrites all three.
     */
    fun setState(state: CountDownState) {
        when (state) {
            ActiveState -> {
                messageView?.text = context.getString(R.string.fgq)
                subtitle1View?.text = context.getString(R.string.fgr)
                subtitle2View?.text = context.getString(R.string.fgw)
            }
            ExpiredState -> {
                messageView?.text = context.getString(R.string.fgg)
                subtitle1View?.text = context.getString(R.string.fgq)
                subtitle2View?.text = context.getString(R.string.fgr)
            }
        }
    }

    /**
     * With no end time, remaining is 0, which leads to the under-a-day branch with all counters at
     * 00.
     */
    fun updateCountDown() {
        val endTime = countDownData?.millSecond
        val remaining = if (endTime != null) endTime - System.currentTimeMillis() else 0L
        // Example: 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1 second, because each
        // unit is the remainder after the larger unit, divided by its own length.
        val days = (remaining / 86400000).toInt()
        val hours = ((remaining % 86400000) / 3600000).toInt()
        val minutes = ((remaining % 3600000) / 60000).toInt()
        val seconds = ((remaining % 60000) / 1000).toInt()

        // From one day up the counters show days, hours and minutes. Below that they shift down
        // one unit. For example, 3,723,000 ms shows 01, 02 and 03 for hours, minutes and seconds.
        if (days >= 1) {
            setState(ExpiredState)
            dayFlipCounter?.setNumbers(days / 10, days % 10)
            hourFlipCounter?.setNumbers(hours / 10, hours % 10)
            minuteFlipCounter?.setNumbers(minutes / 10, minutes % 10)
        } else {
            setState(ActiveState)
            dayFlipCounter?.setNumbers(hours / 10, hours % 10)
            hourFlipCounter?.setNumbers(minutes / 10, minutes % 10)
            minuteFlipCounter?.setNumbers(seconds / 10, seconds % 10)
        }
    }

    override fun destroy() {
        // Passing true lets a running task be interrupted. A null or already-cancelled future is
        // left alone.
        timerFuture?.let { if (!it.isCancelled) it.cancel(true) }
    }

    override fun bind(
        state: StateHolder<LiveCountDownStickerModel>,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ) {
    }

    override fun attach(parent: ViewGroup) {
        // The view is inflated with attachToRoot false and added to the parent on the last line,
        // only when inflation produced a LinearLayout.
        rootView = ViewUtils.inflate(ViewUtils.getInflater(context), R.layout.d8_, parent, false) as LinearLayout
        rootView?.findViewById<View>(R.id.yoi)
        titleView = rootView?.findViewById(R.id.z3w)
        messageView = rootView?.findViewById(R.id.m1n)
        subtitle1View = rootView?.findViewById(R.id.ns0)
        subtitle2View = rootView?.findViewById(R.id.sww)
        dayFlipCounter = rootView?.findViewById(R.id.epw)
        hourFlipCounter = rootView?.findViewById(R.id.epx)
        minuteFlipCounter = rootView?.findViewById(R.id.epy)
        val firstTuxText = rootView?.findViewById<TuxTextView>(R.id.zf8)
        firstTuxText?.LJJJJ(37.0f)
        val secondTuxText = rootView?.findViewById<TuxTextView>(R.id.z1n)
        secondTuxText?.LJJJJ(37.0f)
        rootView?.let { parent.addView(it) }
    }
}
