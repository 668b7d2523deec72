/*
 * Styles a clickable span with a themed colour, a font from FontStyleBuilder and no underline, and
 * forwards clicks to the host's onLinkClick if it is set.
 */
package app.ui

import android.content.Context
import android.text.TextPaint
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class PublishLinkSpan(
    private val host: TopicsTitleFadeListener,
    private val context: Context
) : BaseClickableSpan() {
    override fun onClick(widget: View) {
        host.onLinkClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // If the attribute does not resolve, the colour set by super stays.
        ThemeAttrResolver2.resolveColor(R.attr.a0t, context)?.let {
            ds.color = it
        }

        val font = FontStyleBuilder()
        font.applyFont(52)
        ds.typeface = font.typeface
        ds.isUnderlineText = false
    }
}
