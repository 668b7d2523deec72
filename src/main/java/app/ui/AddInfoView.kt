/*
 * Inflates its layout into itself at construction and fills one icon view and two text views from
 * bindAddInfo. The three child views sit behind lazy holders, and the private getters cast their
 * values to the Tux view types.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS545S0100000_18

internal class AddInfoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    @JvmField
    val addInfoIconLazy = LazyFactory.lazy(AwS545S0100000_18(this, 2957))
    @JvmField
    val addInfoTitleLazy = LazyFactory.lazy(AwS545S0100000_18(this, 2959))
    @JvmField
    val addInfoTextLazy = LazyFactory.lazy(AwS545S0100000_18(this, 2958))

    private fun getAddInfoIcon() = addInfoIconLazy.value as TuxIconView

    private fun getAddInfoText() = addInfoTextLazy.value as TuxTextView

    private fun getAddInfoTitle() = addInfoTitleLazy.value as TuxTextView

    init {
        // Passing this as the parent with attach set to true adds the inflated children directly
        // under this FrameLayout.
        ViewUtils5.inflate(ViewUtils5.from(context), R.layout.b47, this, true)
    }

    /**
     * Each getter reads its lazy holder, so the first bind is where the views are first resolved.
     */
    fun bindAddInfo(iconRes: Int, title: String, text: String) {
        getAddInfoIcon().setIconRes(iconRes)
        getAddInfoTitle().setText(title)
        getAddInfoText().setText(text)
    }
}
