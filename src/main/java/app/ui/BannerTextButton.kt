/*
 * Builds a centered horizontal row holding one single-line, clickable text label taken from
 * buttonInfo. createView reads buttonInfo when it is called, so it must be set beforehand. A click
 * runs the label's own action first and then the shared onButtonClicked.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class BannerTextButton : BannerViewFactory {

    var buttonInfo: BannerButtonInfo? = null

    var onButtonClicked: (() -> Unit)? = null

    override fun createView(context: Context): View {
        val result = ButtonRowLayout(context)
        val rowParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        result.createAndLayout()
        result.layoutParams = rowParams
        result.orientation = LinearLayout.HORIZONTAL
        result.gravity = Gravity.CENTER
        // When buttonInfo is null the row is returned empty.
        buttonInfo?.let { bi ->
            result.addView(TuxTextView(context).apply {
                bi.onViewCustomAction?.invoke(this)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                setTuxFont(62)
                setTextColorRes(R.attr.e5)

                // Long labels stay on one line and are cut with a trailing ellipsis.
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END

                gravity = Gravity.CENTER

                text = bi.text

                setOnClickListener {
                    bi.onActionClick?.invoke(it)
                    onButtonClicked?.invoke()
                }
            })
        }
        return result
    }

}
