package app.ui

import android.text.Spannable
import com.ss.android.ugc.tiktok.lite.R

/**
 * Builds the banner data for the comment header tip: an icon and a text with a clickable part.
 */
class CommentBannerHeaderFactory(val host: CommentHeaderHost) : ComponentDataProvider<MaskCard> {

    override fun buildModel(): MaskCard {
        val icon = TUCIconModel(resolveAttr(R.attr.a0u, host.context), 0, R.raw.icon_chat_xmark, 5)

        // Clickable span for R.string.m_y, inserted into R.string.m_t.
        val spanBuilder = SpanBuilder()
        spanBuilder.text(R.string.m_y)
        // Tapping the inserted span finishes the host.
        spanBuilder.onClick = { host.finish() }
        spanBuilder.underlined = false
        spanBuilder.size(62)
        spanBuilder.style(5)
        val span = spanBuilder.build(host.context)

        // If the span cannot be placed, the plain formatted string is used instead. The link text
        // still appears but is not clickable.
        val text = formatSpannable(host.context, R.string.m_t, span as Spannable) ?: run {
            // fallback without span
            host.context.getString(R.string.m_t, host.context.getString(R.string.m_y))
        }

        // No action icon or action, so the span is the only tap target.
        return CommentBannerData(
            icon = icon,
            text = text,
            background = CardBackground(0, 0, resolveAttr(R.attr.z1, host.context), 3),
            actionIcon = null,
            action = null,
        )
    }
}
