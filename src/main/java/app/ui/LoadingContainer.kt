/*
 * Wraps a content view and a spinner in a FrameLayout, both centered, so a cell can show either
 * one. The loading icon and its color come from TuxTextCell attributes and default to 0. The
 * spinner starts hidden and a click on the container shows it; CheckCell.setCellState toggles it
 * later.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class LoadingContainer<T : View>(context: Context, attrs: AttributeSet, contentFactory: () -> T) {
    val container: View = FrameLayout(context)
    /**
     * contentFactory runs exactly once, while this property initializes and before init.
     */
    val content: T = contentFactory()
    val spinner: TuxSpinner = TuxSpinner(context)

    init {
        val ta = context.obtainStyledAttributes(attrs, styleable.TuxTextCell, R.attr.yb, 0)
        val loadingIcon = ta.getResourceId(styleable.TuxTextCell__tux_textCellLoadingIcon, 0)
        val loadingIconColor = ta.getColor(styleable.TuxTextCell__tux_textCellLoadingIconColor, 0)
        ta.recycle()

        // container is declared as View, and this cast lets the addView calls below compile as
        // FrameLayout calls.
        container as FrameLayout

        content.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }

        spinner.LIZJ(loadingIcon, loadingIconColor)
        // The spinner is a fixed square sized in dp and converted to pixels.
        spinner.layoutParams = FrameLayout.LayoutParams(24.toDp().toPx(), 24.toDp().toPx()).apply {
            gravity = Gravity.CENTER
        }

        container.addView(content)
        container.addView(spinner)
        // Any later setOnClickListener on the container replaces this one, as AiLiveView does.
        container.setOnClickListener {
            spinner.isVisible = true
        }
        spinner.isVisible = false
    }
}
