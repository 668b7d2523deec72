/*
 * Wraps one single-line TuxTextView in a horizontal LinearLayout, with the caller's font size and
 * colour attribute e8 set once in init. setCountDowInfo writes new text only when it differs from
 * what is shown. Unlike CountDownInfoView, it neither caps the width nor reapplies the colour.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class CountDownTextView(
    val fontSize: Int,
    context: Context,
) : LinearLayout(context, null, 0) {

    var countdownTextView: CountdownTextView? = null
    val countDownText: TuxTextView

    var spacing = 0

    init {
        orientation = HORIZONTAL

        countDownText = TuxTextView(context).apply {
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setTuxFont(fontSize)
            setTextColorRes(R.attr.e8)
            maxLines = 1
        }
        addView(countDownText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setCountDowInfo(text: String) {
        if (text == countDownText.text) {
            return
        }
        countDownText.text = text
    }
}
