/*
 * Fills a TuxTextView with a label chosen from the remaining millis. From one hour up it shows the
 * start time as a date or a clock time, below one hour the remaining HH:mm:ss, and nothing once
 * time is up.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RelativeTimeTextView(context: Context, attrs: AttributeSet?) : TuxTextView(context, attrs, 0) {
    val dayFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
    var startTime: String? = null
    /**
     * Zoned to GMT in init so that Date(millis) formats as an elapsed duration.
     */
    val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
    val shortTimeFormat = BDDateFormat("lt")
    val longDateFormat = BDDateFormat("lll-Y")

    init {
        timeFormat.timeZone = TimeZone.getTimeZone("GMT")
    }

    fun updateText(millis: Long) {
        // The boundary is inclusive: exactly 3,600,000 ms shows the start time, while 3,599,999 ms
        // shows 00:59:59.
        if (millis >= (1 * 60 * 60 * 1000)) {
            // The start time is given in seconds
            val t = (startTime?.let { NumberParser.parseLongOrNull(it) } ?: 0L) * 1000
            // dayFormat keeps the default zone, so the day test uses local calendar days. A null
            // or unparsable startTime becomes 0.
            val isOtherDay = dayFormat.format(t) != dayFormat.format(System.currentTimeMillis())
            this.text = if (isOtherDay) {
                SystemApiHooks.format(
                    context.getString(R.string.acd),
                    arrayOf<Any?>(longDateFormat.LIZIZ(t, Locale.getDefault()))
                )
            } else {
                SystemApiHooks.format(
                    context.getString(R.string.ace),
                    arrayOf<Any?>(shortTimeFormat.LIZIZ(t, Locale.getDefault()))
                )
            }
        } else if (millis > 0) {
            // Anything under 3,600,000 ms always formats with an hour part of 00.
            val parts = timeFormat.format(Date(millis)).split(":")
            val hourStr = ListProtector.get(parts, 0) as String?
            val minuteStr = ListProtector.get(parts, 1) as String?
            val secondStr = ListProtector.get(parts, 2) as String?
            this.text = SystemApiHooks.format(
                context.getString(R.string.acd),
                arrayOf<Any?>(
                    StringBuilderHelper.release(
                        StringBuilderHelper.obtain().append(hourStr).append(':').append(minuteStr).append(':')
                            .append(secondStr)
                    )
                )
            )
        } else {
            // Zero or negative remaining time clears the text.
            this.text = ""
        }
    }
}
