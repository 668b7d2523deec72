/*
 * Binds the privilege page's text row. The pq8 text is put into the pq7 template, and that
 * inserted part gets a weight-500 typeface span and a FeedbackLinkSpan, which LinkMovementMethod
 * makes tappable. The ar_ view is shown only for an anchor whose init params don't ask to hide it.
 */
package app.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class PrivilegeTextViewHolder(view: View) : SubPrivilegeItemHolder(view) {
    override fun bind(item: PrivilegeItem) {
        item as SubPrivilegeItem
        bindItemOnce(item)

        // Without the owning fragment, the text and close view keep whatever they showed before.
        val fragment = item.fragment ?: return

        itemView.apply {
            val ctx = context
            val spannableStr = SpannableStringBuilder()
            val tipText = ctx.getString(R.string.pq8)
            val template = ctx.getString(R.string.pq7)
            spannableStr.append(ctx.getString(R.string.pq7, tipText))
            // Span bounds come from the first %s in the raw template. For example, template "Tap
            // %s now" with tip "here" gives start 4 and end 8.
            TextStyleHelper.applyTypefaceSpan(
                spannableStr,
                template.indexOf("%s"),
                template.indexOf("%s") + tipText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                500
            )

            val linkSpan = FeedbackLinkSpan(ctx)
            val linkStart = template.indexOf("%s")
            val linkEnd = template.indexOf("%s") + tipText.length
            // If the template has no literal %s, start is -1 and setSpan throws; the catch then
            // leaves the text without a link.
            try {
                spannableStr.setSpan(linkSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
                // an invalid span range is ignored
            }

            itemView.findViewById<TextView>(R.id.hgl).apply {
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                text = spannableStr
            }

            val subClose = itemView.findViewById<View>(R.id.ar_)
            ViewCompatHelper.setVisibility(
                if (fragment.isAnchor == true) {
                    if (fragment.initParam?.shouldHideSubClose() == true) View.GONE else View.VISIBLE
                } else {
                    View.GONE
                },
                subClose
            )
        }
    }
}
