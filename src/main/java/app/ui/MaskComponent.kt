/*
 * Supplies the mural mask component. It ignores incoming data, reuses or builds a ConstraintLayout
 * as its view, and after the base style refresh applies only the mask text style to a lazily
 * created text view.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.mask.MaskExtraStyle
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle
import com.ss.android.ugc.tiktok.lite.R

class MaskComponent(context: Context) : AbsMuralComponent<Any?, AbsMuralComponentStyle>(context) {
    override fun name(): String = "component_mask"
    override fun getViewId(): Int = R.id.o7l
    override fun refreshData(data: Any?) = Unit

    private val textView: Lazy<TuxTextView> = lazy { TuxTextView(context) }

    override fun createView(holder: MuralComponentHolder): View? {
        // Returns the current view when one exists, and builds a new layout only when it is null.
        return view ?: ConstraintLayout(context)
    }

    override fun refreshStyle(style: AbsMuralComponentStyle) {
        super.refreshStyle(style)
        // A missing extra style or text style leaves the text view unstyled, while an extra style
        // of another type fails the cast.
        val textStyle = (style.extraStyle as MaskExtraStyle?)?.textStyle
        textStyle?.let { BrandStyleUtils.applyTextStyle(it, textView.value) }
    }

    // True when there is no view or it is fully transparent; a gone view counts as not blank.
    override val isBlank: Boolean get() = view.let { it == null || (it.visibility != View.GONE && it.alpha <= 0f) }
}
