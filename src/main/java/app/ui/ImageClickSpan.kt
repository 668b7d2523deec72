/*
 * Handles taps on a badge image with a debounce. When bound to a TextView, it recycles the badge
 * bitmap and deletes this span's text together with the character before it.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker

class ImageClickSpan(
    private val context: Context,
    private val badgeConfig: BadgeConfig,
    private val onClickCallback: (ImageClickSpan.() -> Unit)?
) : ClickableSpan(), TextViewBinder {
    
    var alpha = 1f
    var lastClickTime = 0L
    
    override fun onClick(widget: View) {
        val currentTime = System.currentTimeMillis()
        // Every tap restarts the 800 ms window, ignored ones included, so taps at 0, 500 and 1000
        // ms fire only the first.
        val isWithinClickInterval = currentTime - lastClickTime < 800
        
        lastClickTime = currentTime
        if (isWithinClickInterval) {
            return
        }
        
        onClickCallback?.let { it(this) }
    }
    
    override fun updateDrawState(ds: TextPaint) {
        // Leaves the paint untouched so the span is not styled as a link
    }
    
    override fun bindView(textView: TextView) {
        badgeConfig.apply {
            bitmap?.let {
                it.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(it)
            }
            // Both references are cleared right after recycling, so this config no longer points
            // at the recycled bitmap.
            bitmap = null
            cacheKey = null
        }
        
        (textView.text as? SpannableString)?.let { span: SpannableString ->
            val start = span.getSpanStart(this) - 1
            val end = span.getSpanEnd(this)
            // A span missing from the text gives start -2 and is skipped.
            if (start >= 0 && end >= 0) {
                // A SpannableString cannot delete text, so a copy is edited and reassigned.
                val spannableBuilder = SpannableStringBuilder(span)
                spannableBuilder.removeSpan(this)
                spannableBuilder.delete(start, end)
                textView.text = spannableBuilder
            }
        }
    }
    
    val badgeSpan = BadgeSpan(this)
}
