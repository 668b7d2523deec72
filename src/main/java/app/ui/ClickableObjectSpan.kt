/*
 * A span that draws in linkColor, or in the paint's own link color when linkColor is 0, and on
 * click passes payload to callback unless ViewClickThrottle2 reports a rapid repeat click.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlin.jvm.internal.AwS370S0200000_11

class ClickableObjectSpan(
        val linkColor: Int,
        val payload: Any,
        callback: AwS370S0200000_11
) : ClickableSpan() {
    val callback: ((Any) -> Unit)? = callback

    override fun onClick(view: View) {
        if (ViewClickThrottle2.isRapidClick(view)) {
            return
        }
        callback?.invoke(payload)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (linkColor == 0) ds.linkColor else linkColor
    }
}
