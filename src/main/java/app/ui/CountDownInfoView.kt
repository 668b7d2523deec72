/*
 * Shows a single line of text in a horizontal LinearLayout that holds one TuxTextView. The text
 * view is styled once in init with font size 72, colour attribute a10, an end ellipsis and a
 * capped width. Callers push new text through setCountDownInfo, which skips unchanged values and
 * reapplies the colour on each real change.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class CountDownInfoView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    var countdownTextView: CountdownTextView? = null
    val countDownText: TuxTextView

    var offset = 0
    val fontSize = 72

    init {
        orientation = HORIZONTAL

        countDownText = TuxTextView(context).apply {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setTuxFont(72)
            setTextColorRes(R.attr.a10)
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            // Because maxLines is 1, text wider than this cap is cut at the end with an ellipsis.
            maxWidth = 130.dpToPx().toPx()
        }
        addView(countDownText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setCountDownInfo(text: String) {
        if (text == countDownText.text) {
            return
        }
        countDownText.text = text
        countDownText.setTextColorRes(R.attr.a10)
    }
}
