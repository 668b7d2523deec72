/*
 * A single text view that rewrites itself on each timer tick once dd and countdownKey are set. The
 * format comes from the first matching UI config, and the times come from the cached timer entry
 * for the key rather than from the tick value.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VoucherCountdown
import com.ss.android.ugc.tiktok.lite.R
import java.util.Date
import java.util.Locale

class CountdownTextView4(context: Context, set: AttributeSet?) : TuxTextView(context, set, 4, 0), TimeTickListener {
    var dd: VoucherCountdown? = null
    var countdownKey: String = ""
    init {
        val layoutParams = ViewGroup.LayoutParams(-2, -2)
        ViewAttachTracker.track(this)
        setLayoutParams(layoutParams)
    }
    override fun onTick(milliSecondsUntilFinished: Long) {
        val dd = dd ?: return
        // Zero skips the update and keeps the last text.
        if (0L == milliSecondsUntilFinished) return

        // first config whose time threshold lies below the remaining seconds
        val countdownUIType = dd.countdownUIType
        val uiConfig = countdownUIType?.find { milliSecondsUntilFinished / 1000 > it.timeControlSecond }

        val context = context
        val data = CountdownTimerCache.getOrCreate(countdownKey)
        var str = when (uiConfig?.countdownType) {
            2 -> context.resources.getString(
                R.string.hy8,
                timeFormat.LIZIZ(data.endTime, Locale.getDefault())
            )
            3 -> durationFormat.LIZIZ(
                data.endTime, Locale.getDefault()
            )
            4 -> {
                // Float division truncated toward zero: 90,000,000 ms is about 1.04 days and shows
                // as 1.
                val days = (data.timeMs / 1000.0f / 60.0f / 60.0f / 24.0f).toInt()
                context.resources.getQuantityString(R.plurals.gl, days, days)
            }
            else -> dateFormat.format(Date(data.timeMs))
        }
        // Non-blank text gets a leading dot separator; blank text stays blank.
        if (str.isNotBlank()) str = "· $str"
        if(str != text.toString()) text = str
    }
}
