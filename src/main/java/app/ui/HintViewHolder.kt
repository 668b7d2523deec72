/*
 * Builds a two-part styled hint text once, when the holder is created, and sets throttled click
 * handlers each time it is bound. The constructor joins a title and a description string, then
 * gives each part its own text appearance and theme color span. bind only sets the click handlers
 * again.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26

class HintViewHolder(
    view: View,
    val hintListener: PlaybookViewListener
) : EoyBaseViewHolder<PlaybookAIHistoryTipsItem>(view) {

  val tipView: View? = view.findViewById(R.id.q3n)

  init {
    val tv = view.findViewById<TextView>(R.id.q3o)
    val title = DisplayUtils3.getStringResource(R.string.wsw)
    val desc = DisplayUtils3.getStringResource(R.string.wsv)
    val builder = SpannableStringBuilder()
    builder.append(title)
    val titleStart = 0
    val titleEnd = builder.length
    // descStart equals titleEnd, so the two span ranges touch but never overlap.
    val descStart = builder.length
    builder.append(desc)
    val descEnd = builder.length

    val boldSpan = TextAppearanceSpan(tv.context, R.style.a7m)
    // Each setSpan has its own try, so a failure drops only that one span, and the text is still
    // assigned below.
    try {
      builder.setSpan(boldSpan, titleStart, titleEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    } catch (ignored: Throwable) {
    }

    val titleColorSpan =
        ForegroundColorSpan(ThemeAttributeResolver.getThemeColor(R.attr.esi, tv.context))
    try {
      builder.setSpan(titleColorSpan, titleStart, titleEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    } catch (ignored: Throwable) {
    }

    val descSpan = TextAppearanceSpan(tv.context, R.style.a7o)
    try {
      builder.setSpan(descSpan, descStart, descEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    } catch (ignored: Throwable) {
    }

    val descColorSpan =
        ForegroundColorSpan(ThemeAttributeResolver.getThemeColor(R.attr.esh, tv.context))
    try {
      builder.setSpan(descColorSpan, descStart, descEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    } catch (ignored: Throwable) {
    }

    tv.text = builder
  }

  fun bindClicks() {
    // Both handlers use the same 500 ms throttle and differ only in the second constructor
    // argument.
    setThrottledClick(500L, itemView, AwS588S0100000_26(this, 884))
    setThrottledClick(500L, tipView, AwS588S0100000_26(this, 885))
  }

  override fun bind(i: Int, item: PlaybookAIHistoryTipsItem) {
    // The position and item are ignored, so every bind gives the same result.
    bindClicks()
  }
}
