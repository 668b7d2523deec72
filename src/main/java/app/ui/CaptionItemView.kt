/*
 * Wraps a caption button's root view and looks up its icon, label, secondary icon, secondary text
 * and extra view by id on first access. Callers set the three listener fields and then call
 * updateEnabled. It stores the flag, recolours the icon and label, and calls bindClickListeners.
 * That call attaches activeClickListener or onDisabledClickListener to the primary views,
 * depending on isEnabled, and always attaches defaultClickListener to the secondary views. A
 * listener field changed later takes effect only at the next bindClickListeners call.
 */
package app.ui

import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class CaptionItemView(val rootView: View) {

    private val iconView by LazySafe {
        rootView.findViewById<TuxIconView>(R.id.e_g)
    }

    private val labelView by LazySafe {
        rootView.findViewById<TuxTextView>(R.id.hyp)
    }

    private val secondaryIcon by LazySafe {
        rootView.findViewById<TuxIconView>(R.id.e65)
    }

    private val secondaryText by LazySafe {
        rootView.findViewById<TuxTextView>(R.id.hyj)
    }

    private val extraView by LazySafe {
        rootView.findViewById<View>(R.id.ti8)
    }

    var isEnabled: Boolean = true
    var defaultClickListener: View.OnClickListener? = null
    var activeClickListener: View.OnClickListener? = null
    var onDisabledClickListener: View.OnClickListener? = null

    /**
     * Updates [isEnabled] and sets both the color and text color depending upon
     * whether the caption button is enabled or not.
     */
    fun updateEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (enabled) {
            getIcon().setColorFilter(ThemeUtils.resolveAttr(R.attr.e5, rootView.context))
            getTextView().setTextColor(ColorResolver.resolveColor(rootView.context, R.color.bc))
        } else {
            getIcon().setColorFilter(ThemeUtils.resolveAttr(R.attr.e8, rootView.context))
            getTextView().setTextColor(ColorResolver.resolveColor(rootView.context, R.color.bg))
        }
        // Rebinding here is required because which listener the icon and label carry depends on
        // the isEnabled value set just above.
        bindClickListeners()
    }

    /**
     * Sets the visibility of the root view.
     * @param visibility one of [View.VISIBLE], [View.GONE], or [View.INVISIBLE].
     */
    fun setRootVisibility(visibility: Int) {
        // Any other int is ignored, so the root keeps its current visibility.
        if (listOf(View.VISIBLE, View.GONE, View.INVISIBLE).contains(visibility)) {
            ViewUtils.setVisibility(visibility, rootView)
        }
    }

    /**
     * Sets text on the text view and hides the icon, making the text view visible.
     */
    fun setText(text: String) {
        val displayView = getTextView()
        setViewEnabled(displayView, true)
        displayView.text = text
        // The icon becomes INVISIBLE rather than GONE, so it keeps its layout space while the
        // label takes over.
        setViewEnabled(getIcon(), false)
    }

    fun getIcon(): TuxIconView = iconView
    fun getTextView(): TuxTextView = labelView

    /**
     * A null listener field is passed to ViewUtils unchanged.
     */
    fun bindClickListeners() {
        ViewUtils.setIconClickListener(secondaryIcon, defaultClickListener)
        ViewUtils.setTextClickListener(secondaryText, defaultClickListener)

        if (isEnabled) {
            ViewUtils.setIconClickListener(getIcon(), activeClickListener)
            ViewUtils.setTextClickListener(getTextView(), activeClickListener)
        } else {
            ViewUtils.setIconClickListener(getIcon(), onDisabledClickListener)
            ViewUtils.setTextClickListener(getTextView(), onDisabledClickListener)
        }
    }

    companion object {
        /**
         * Helper to set view visibility and enabled state.
         */
        fun setViewEnabled(view: View?, visible: Boolean) {
            // The hidden state uses INVISIBLE, so the view keeps its space and is also disabled; a
            // null view makes the call do nothing.
            if (visible) {
                view?.let {
                    ViewUtils.setVisibility(View.VISIBLE, it)
                    it.isEnabled = true
                }
            } else {
                view?.let {
                    ViewUtils.setVisibility(View.INVISIBLE, it)
                    it.isEnabled = false
                }
            }
        }
    }
}
