/*
 * Title row that inflates its layout into itself at construction, so the lazy views resolve
 * afterwards. bind sets the text, shows or hides the red dot from redDotHidden and routes clicks
 * through DispatchClickListener; redDotHidden only takes effect at the next bind.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.ui.click.DispatchClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import listener.ItemClickListener

class CcdcTitleView(context: Context) : LinearLayout(context, null, 0) {
    private val title by lazy { findViewById<TuxTextView>(R.id.title) }
    val redDot by lazy { findViewById<View>(R.id.reddot) }

    var redDotHidden = false

    init {
        ViewUtils.inflate(ViewUtils.layoutInflaterOf(context), R.layout.e1r, this, true)
    }

    fun bind(text: String, listener: ItemClickListener) {
        title.setText(text)
        if (redDotHidden) {
            // 8 is View.GONE and 0 below is View.VISIBLE.
            ViewUtils.setVisibility(8, redDot)
        } else {
            ViewUtils.setVisibility(0, redDot)
        }
        ViewUtils.setOnClickListener(DispatchClickListener(this, listener, 4), this)
    }
}
