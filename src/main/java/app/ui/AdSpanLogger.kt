/*
 * Styles a range of a SpannableText as a tappable notice link and logs clicks on the ad web page.
 * Three spans (click, font, theme colour) cover the same start..end range.
 */
package app.ui

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.tiktok.lite.R

object AdSpanLogger {

    fun applySpans(
        spannable: SpannableText,
        start: Int,
        end: Int,
        context: Context,
        onClick: (View) -> Unit
    ) {
        // 点击事件
        val clickSpan = LinkClickSpan2(onClick, 2)
        // Each setSpan sits in its own runCatching, so a bad range or a failing span does not stop
        // the remaining spans from being applied.
        runCatching { spannable.setSpan(clickSpan, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        // 字体
        val fontSpan = FontAttrSpan(62, true)
        runCatching { spannable.setSpan(fontSpan, start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        // 文字颜色（R.attr.a0r）
        val colorSpan = ForegroundColorSpan(ThemeAttrResolver2.resolveColor(R.attr.a0r, context) ?: 0)
        runCatching {
            spannable.setSpan(
                colorSpan,
                start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun logAdEvent(adWebModel: AdWebModel, eventType: ClickEventType5) {
        // The lambda runs with the logger's scope as receiver and hands the click type to
        // AdTrackerScope.
        AdWebEventLogger(adWebModel).logAd(
            IabNoticeClickEvent,
            adWebModel.awemeRawAd
        ) { AdTrackerScope(this).logClickEvent(eventType) }
    }
}
