/*
 * Rounded strip showing hangout text and an optional join label, forwarding taps to two assignable
 * callbacks. The init inflates the layout into this view, paints a 16dp rounded background from a
 * theme color and binds both text views before wiring clicks.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 刚友信息文案
 */
class HangoutInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val hangoutInfoText: TuxTextView?
    private val joinText: TuxTextView?
    var onJoinClick: (() -> Unit)? = null
    var onInfoClick: (() -> Unit)? = null

    init {
        val rootView = inflate(context, R.layout.dmb, this)
        val bg = GradientDrawable()
        bg.setColor(DisplayUtils.getAttrColor(R.attr.yr))
        val cornerRadius = DisplayUtils.dpToPx(16f).toInt()
        bg.cornerRadius = cornerRadius.toFloat()
        background = bg
        rootView.findViewById<View>(R.id.jgl)
        hangoutInfoText = rootView.findViewById(R.id.yxd)
        joinText = rootView.findViewById(R.id.c_y)
        // Each handler is throttled at 500 ms and reads its callback at tap time, so a callback
        // set after construction still fires; an unset one does nothing.
        joinText?.setThrottledClick(500L) {
            onJoinClick?.invoke()
        }
        this.setThrottledClick(500L) {
            onInfoClick?.invoke()
        }
    }

    fun setHangoutInfoText(text: String?) {
        hangoutInfoText?.text = text
    }

    fun setJoinText(text: String?) {
        // Null or empty text hides the join label instead of showing it blank.
        if (text.isNullOrEmpty()) {
            joinText.setVisibleOrGone(false)
        } else {
            joinText.setVisibleOrGone(true)
            joinText?.text = text
        }
    }
}
