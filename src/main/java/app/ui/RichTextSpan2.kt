/*
 * A span that applies an optional color plus underline and strike-through flags from a
 * TextAttribute; its click handler does nothing.
 */
package app.ui

import android.text.TextPaint
import android.view.View
import com.ss.android.ugc.aweme.poi.uiwidget.richtext.TextAttribute

class RichTextSpan2(
    text: String,
    private val extraParams: Map<String, String>?,
    private val color: Int?,
    private val attribute: TextAttribute
) : BaseClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        color?.run {
            ds.color = this
        }
        // Only true values turn on a flag; false or null leave the paint's existing underline and
        // strike state as they are.
        if (attribute.hasUnderline == true) {
            ds.isUnderlineText = true
        }
        if (attribute.hasStrike == true) {
            ds.isStrikeThruText = true
        }
    }

    override fun onClick(widget: View) {

    }
}
