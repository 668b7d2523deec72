/*
 * Shows a timer in a TuxTextView. showCountdown renders the time left: a spaced HH:mm:ss clock
 * under one day, and a localized day count beyond that. showRelativeTime labels a start time by
 * its date or clock time, and switches to the clock for the last hour. Both clock paths split a
 * GMT-formatted string into three groups and append each with a CountdownStyle from
 * createSpanStyle, separated by ':' spans in font style 72. An optional tabCountdown companion
 * view is shown or hidden to match, and startTime, color and style are read at call time.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CountdownTextView3(context: Context, attrs: AttributeSet?) : TuxTextView(context, attrs, 0) {
    /**
     * init fixes the zone to GMT, so formatting Date(millis) reads as an elapsed duration rather
     * than a wall clock; for example, 3,725,000 ms gives 01:02:05. HH wraps at 24 hours, which is
     * why both callers switch to day or date text beyond that.
     */
    val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
    var color: Int? = null
    var style = 0

    var startTime: String? = null
    val shortTimeFormat = BDDateFormat("lt")
    val longDateFormat = BDDateFormat("lll-Y")
    val dayFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)

    init {
        if (isInEditMode) {
            // The preview value 86,339,999 ms is one millisecond short of 23:59:00, so the layout
            // editor shows the under-a-day clock branch.
            showCountdown(86339999, null)
        }
        timeFormat.timeZone = TimeZone.getTimeZone("GMT")
    }

    fun showCountdown(millis: Long, tabCountdown: TuxTextView?) {
        if (millis <= 0L) {
            this.setText("")
            return
        }
        // The clock path covers up to 86,399,999 ms; from 86,400,000 ms on, the day path takes
        // over.
        if (millis < 24 * 60 * 60 * 1000L) {
            setTuxFont(92)
            tabCountdown?.let {
                SystemApiHooks.setVisibility(it, View.VISIBLE)
            }
            val parts = timeFormat.format(Date(millis)).split(":")
            val hourStr = ListProtector.get(parts, 0) as String?
            val minuteStr = ListProtector.get(parts, 1) as String?
            val secondStr = ListProtector.get(parts, 2) as String?

            val hourSeparatorSpan = SpannableText(":")
            hourSeparatorSpan.setFontStyle(72)
            val minuteSeparatorSpan = SpannableText(":")
            minuteSeparatorSpan.setFontStyle(72)
            val sb = SpannableStringBuilder()
            // Right-to-left layouts show the parts in reverse order
            if (context.isRtl()) {
                sb.appendStyled(secondStr, createSpanStyle(2.dp, false))
                sb.append(hourSeparatorSpan)
                sb.appendStyled(minuteStr, createSpanStyle(2.dp, false))
                sb.append(minuteSeparatorSpan)
                sb.appendStyled(hourStr, createSpanStyle(2.dp, false))
            } else {
                sb.appendStyled(hourStr, createSpanStyle(2.dp, false))
                sb.append(hourSeparatorSpan)
                sb.appendStyled(minuteStr, createSpanStyle(2.dp, false))
                sb.append(minuteSeparatorSpan)
                // The last group gets a zero end margin so that no trailing gap follows the
                // seconds.
                sb.appendStyled(secondStr, createSpanStyle(0f, false))
            }
            this.text = sb
        } else {
            // Whole days are truncated: 90,000,000 ms is 1.04 days and shows as "1". The same
            // string serves as both the plural quantity and the format argument.
            val showDay = (millis / 1000F / 60F / 60F / 24F).toInt().toString()
            setTuxFont(71)
            val string = context.resources.getQuantityString(
                R.plurals.ge,
                CastIntegerProtector.parseInt(showDay),
                showDay
            )
            val ss = SpannableString(string)
            // indexOf finds the first occurrence of the digits in the localized text. If the
            // resource text does not contain them, the day count is shown without the
            // FontAttrSpan.
            val index = ss.indexOf(showDay)
            if (index != -1) {
                val daySpan = FontAttrSpan(72, true)
                val end = showDay.length + index
                try {
                    ss.setSpan(
                        daySpan,
                        index,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                    // Without the span the day count is shown unstyled
                }
            }
            this.text = ss
            tabCountdown?.let {
                SystemApiHooks.setVisibility(it, View.GONE)
            }
        }
    }

    fun showRelativeTime(millis: Long, tabCountdown: TuxTextView?) {
        // The start time is given in seconds
        val t = (startTime?.let { NumberParser.parseLongOrNull(it) } ?: 0L) * 1000
        // dayFormat has no zone set, so this compares yyyyMMdd strings in the device's default
        // zone. Any start on another calendar day than today, earlier or later, takes the
        // long-date label whatever millis is.
        val isOtherDay = dayFormat.format(t) != dayFormat.format(System.currentTimeMillis())
        if (isOtherDay) {
            tabCountdown?.let { SystemApiHooks.updateVisibility(View.GONE, it) }
            val tString = SystemApiHooks.format(
                context.getString(R.string.acd),
                arrayOf<Any?>(longDateFormat.LIZIZ(t, Locale.getDefault()))
            )
            text = tString
            return
        }
        // On the same day with more than 3,600,000 ms left, this shows the start's clock time.
        // Exactly one hour or less falls through to the live clock.
        if (millis > (1 * 60 * 60 * 1000)) {
            tabCountdown?.let { SystemApiHooks.updateVisibility(View.GONE, it) }
            text = SystemApiHooks.format(
                context.getString(R.string.ace),
                arrayOf<Any?>(shortTimeFormat.LIZIZ(t, Locale.getDefault()))
            )
            return
        }
        tabCountdown?.let {
            SystemApiHooks.updateVisibility(View.VISIBLE, it)
            val time = SystemApiHooks.format(context.getString(R.string.hpj), arrayOf<Any?>(""))
            tabCountdown.text = time
        }
        setTuxFont(92)
        // This uses the same GMT split as showCountdown, but asks createSpanStyle for the
        // relative-time look.
        val parts = timeFormat.format(Date(millis)).split(":")
        val hourStr = ListProtector.get(parts, 0) as String?
        val minuteStr = ListProtector.get(parts, 1) as String?
        val secondStr = ListProtector.get(parts, 2) as String?

        val hourSeparatorSpan = SpannableText(":")
        hourSeparatorSpan.setFontStyle(72)
        val minuteSeparatorSpan = SpannableText(":")
        minuteSeparatorSpan.setFontStyle(72)
        val sb = SpannableStringBuilder()
        if (context.isRtl()) {
            sb.appendStyled(secondStr, createSpanStyle(2.dp, true))
            sb.append(hourSeparatorSpan)
            sb.appendStyled(minuteStr, createSpanStyle(2.dp, true))
            sb.append(minuteSeparatorSpan)
            sb.appendStyled(hourStr, createSpanStyle(2.dp, true))
        } else {
            sb.appendStyled(hourStr, createSpanStyle(2.dp, true))
            sb.append(hourSeparatorSpan)
            sb.appendStyled(minuteStr, createSpanStyle(2.dp, true))
            sb.append(minuteSeparatorSpan)
            sb.appendStyled(secondStr, createSpanStyle(0f, true))
        }
        this.text = sb
    }

    /**
     * Picks one of three looks, checked in order: relative time uses theme attribute e5 with 3dp
     * padding; style 1 uses the view's current text color with 3dp padding; anything else uses
     * attribute a0r with 2dp padding. All three keep a 2dp start margin, endMargin at the end, and
     * the same spacing, size and color. A null isRelativeTime counts as false.
     */
    fun createSpanStyle(endMargin: Float, isRelativeTime: Boolean?): CountdownStyle {
        if (isRelativeTime == true) {
            return CountdownStyle().apply {
                margin.set(2.dp, 0f, endMargin, 0f)
                padding.set(3.dp, 0f, 3.dp, 0f)
                lineSpacing = 2.dp
                spacing = 16.dp
                size = 17.dp
                textColor = ThemeUtils.getResColor(R.attr.e5, this@CountdownTextView3.context)
                color = this@CountdownTextView3.color
            }
        }
        if (style == 1) {
            return CountdownStyle().apply {
                margin.set(2.dp, 0f, endMargin, 0f)
                padding.set(3.dp, 0f, 3.dp, 0f)
                lineSpacing = 2.dp
                spacing = 16.dp
                size = 17.dp
                textColor = currentTextColor
                color = this@CountdownTextView3.color
            }
        }
        return CountdownStyle().apply {
            margin.set(2.dp, 0f, endMargin, 0f)
            padding.set(2.dp, 0f, 2.dp, 0f)
            lineSpacing = 2.dp
            spacing = 16.dp
            size = 17.dp
            textColor = ThemeUtils.getResColor(R.attr.a0r, this@CountdownTextView3.context)
            color = this@CountdownTextView3.color
        }
    }
}
