/*
 * A TextView turns a LogisticLinkRichText template into a spannable, replacing each argument key
 * found in the template with styled text, a link span or an inline info icon. bindRichText first
 * splits the template into ordered ArgItem segments, then builds spans from those segments and
 * sets the result as the text. onTouchEvent maps an up event to a character offset and calls
 * defaultClickListener when no ClickableSpan sits there. Those checks are throttled through
 * lastClickTime, and the event still reaches the normal touch handling afterwards.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonPanelInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkText
import com.ss.android.ugc.tiktok.lite.R

class LogisticRichTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.yd
) : TuxTextView(context, attrs, defStyleAttr) {

   /**
    * Holds the elapsed-realtime time of the last up event that passed the 300 ms throttle. Its
    * starting value of 0 lets the first tap through.
    */
   private var lastClickTime = 0L
    var defaultClickListener: (() -> Unit)? = null

    fun bindRichText(
            context: Context,
            richText: LogisticLinkRichText,
            logisticLogisticLinkTextColorStatus: Int,
            textFontStatus: Int,
            aclInfoMap: HashMap<String,Any?>,
            addonPanelInfo: AddonPanelInfo, updateHasAddon: (Boolean)->Unit, onExpandCallback: (()->Unit)? = null, onTrackExpand: ()->Unit
    ) {
        // A null or empty template leaves the current text and movement method untouched.
        if (richText.template.isNullOrEmpty()) {
            return
        }
        // LinkMovementMethod is what lets the ClickableSpans set below receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        var idx = 0
        val needParseUrlMetas = mutableListOf<ArgItem>()
        richText.template?.let { template ->
            if (template.isEmpty()) return@let
            val tempNeedParseMetaList = mutableListOf<Triple<Int, Int, LogisticLinkText>>()
            richText.arguments?.let { arguments ->
                for (key in arguments.keys) {
                    val value = arguments[key] ?: continue
                    // The search is case-sensitive and starts at the beginning, so only a key's
                    // first occurrence is replaced and later repeats stay as plain template text.
                    // A key that is not found is reported and skipped.
                    val valueIdx = template.indexOf(key, 0, false)
                    ErrorReporter.reporter?.ensureFalse((valueIdx == -1), "logistic rich link text key not found")
                    if (valueIdx >= 0) {
                        tempNeedParseMetaList.add(Triple(valueIdx, valueIdx + key.length, value))
                    }
                }
            }
            // Matches are ordered by start offset, and the plain text between them becomes its own
            // TEXT item with the template's color and font types. For example, "Ship {a} by {b}"
            // with {a} at 5–8 and {b} at 12–15 yields "Ship ", {a}, " by ", {b}. No tail item
            // follows, since idx ends at 15, the template length.
            tempNeedParseMetaList.sortedWith { a, b ->
                a.first.compareTo(b.first)
            }.forEach {
                if (idx < it.first) {
                    needParseUrlMetas.add(
                            ArgItem(
                                    LogisticLinkText(text = template.substring(idx, it.first), textColorType = richText.textColorType, textFontType = richText.textFontType), ArgType.TEXT
                            )
                    )
                }
                needParseUrlMetas.add(
                        ArgItem(it.third, if (it.third.replaceWithIcon == true) ArgType.ICON else ArgType.TEXT)
                )
                idx = it.second
            }
            // Any text after the last matched key becomes a final TEXT item.
            if (idx != template.length) {
                needParseUrlMetas.add(
                        ArgItem(LogisticLinkText(text = template.substring(idx), textColorType = richText.textColorType, textFontType = richText.textFontType), ArgType.TEXT)
                )
            }
        }
        SpannableStringBuilder().apply {
            for (element in needParseUrlMetas) {
                // Items whose text is null are dropped entirely, icon items included.
                element.params.text?.let { text ->
                    when (element.argumentType) {
                        ArgType.ICON -> {
                            // An icon item replaces its text with a single space that carries a 16
                            // dp drawable span and a LinkSpan built with onTrackExpand.
                            // onExpandCallback runs once for each icon item while the text is
                            // being built.
                            SpannableStringBuilder(" ").let { spannable ->
                                val linkSpan = IconDrawableBuilder().also {
                                    it.resId = R.raw.icon_info_circle
                                    it.width = DimenUtils.toPx(DpConverter.toDp(16))
                                    it.height = DimenUtils.toPx(DpConverter.toDp(16))
                                    it.attr = R.attr.a0r
                                }.build(0, context)
                                spannable.trySetSpan(linkSpan, 0, spannable.length)
                                onExpandCallback?.invoke()
                                val colorSpan = LinkSpan(onTrackExpand)
                                spannable.trySetSpan(colorSpan, 0, spannable.length)
                                append(spannable)
                            }
                        }
                        ArgType.TEXT -> {
                            // Color and font come from the item's own types, resolved against the
                            // template's types or, when those are null, against the status values
                            // passed in.
                            SpannableStringBuilder(text).let { spannable ->
                                spannable.trySetSpan(
                                        ForegroundColorSpan(resolveThemeColor(element.params.textColorType.resolveStatusAttr(richText.textColorType ?: logisticLogisticLinkTextColorStatus), context
                                        )), 0, text.length)
                                spannable.trySetSpan(
                                        FontAttrSpan(element.params.textFontType.resolveFontAttr(richText.textFontType ?: textFontStatus), false), 0, text.length)
                                // A link span is added only when isValidLink accepts the link.
                                // Otherwise the text stays styled but not clickable.
                                element.params.link?.let { link ->
                                    if (isValidLink(link)) {
                                        LogisticLinkSpan(addonPanelInfo,element, updateHasAddon,context,aclInfoMap,richText, logisticLogisticLinkTextColorStatus).let {
                                            spannable.trySetSpan(it, 0, text.length)
                                        }
                                    }
                                }
                                append(spannable)
                            }
                        }
                    }
                }
            }
            // Here text is the TextView's text, and it receives the finished builder.
            text = this@apply
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled view handles nothing, skipping both the default listener and super.
        if (!isEnabled) return false
        val text = getText()
        if ((text is SpannableString || text is SpannedString) && event != null) {
            val action = event.action
            if (action == MotionEvent.ACTION_UP) {
                val now = SystemClock.elapsedRealtime()
                // Up events within 300 ms of the last handled one skip the span check, but they
                // still reach super below.
                if (now - lastClickTime > 300) {
                    lastClickTime = now
                    var x = event.x
                    var y = event.y

                    // Removing the padding and adding the scroll puts x and y in layout
                    // coordinates. For example, a tap at x=40 with 12 px of left padding and no
                    // scroll maps to 28.
                    x -= totalPaddingLeft
                    y -= totalPaddingTop

                    x += scrollX
                    y += scrollY

                    val line = layout.getLineForVertical(y.toInt())
                    val offset = layout.offsetForHorizontal(line, x)

                    // Only SpannableString text is searched. For SpannedString text link is null,
                    // so the default listener runs on every handled tap.
                    val link = (text as? SpannableString)?.getSpans(offset, offset, ClickableSpan::class.java)
                    if (link == null || link.getOrNull(0) == null) {
                        defaultClickListener?.invoke()
                    }
                }
            }
        }
        // super runs for every enabled event, so LinkMovementMethod still dispatches taps on
        // ClickableSpans.
        return super.onTouchEvent(event)
    }

}

/**
 * Spans are set with SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start joins the span but
 * text inserted at the end does not.
 */
private fun SpannableStringBuilder.trySetSpan(what: Any, start: Int, end: Int) {
    try {
        setSpan(what, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    } catch (e: Throwable) {
        // A span that cannot be set is skipped.
    }
}
