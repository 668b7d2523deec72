/*
 * Responds to keyboard height changes by swapping between the assem's subtitle view and its
 * confirm widget. When the keyboard shows, the subtitle view becomes visible at the keyboard's
 * height and the widget is hidden. When the keyboard hides, the subtitle view is removed and the
 * widget is shown again.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorConfirmWidgetAssem

class ConfirmWidgetBinder(private val assem: SelectorConfirmWidgetAssem) : KeyboardHeightListener3 {

    override fun onKeyboardHeightChanged(keyboardHeight: Int, isVisible: Boolean) {
        if (isVisible) {
            val view = assem.subtitleViewLazy.value
            ViewUtils5.setVisibility(view, View.VISIBLE)
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            // The height is copied as given, so a 300 px keyboard yields a 300 px tall subtitle
            // view.
            layoutParams.height = keyboardHeight
            ViewUtils5.updateLayoutParams(view, layoutParams)
            // setStateImmediate applies the visibility change at once rather than through a
            // deferred state update.
            assem.widgetLazy.value.setStateImmediate { it.copy(visible = false) }
        } else {
            ViewUtils5.setVisibility(assem.subtitleViewLazy.value, View.GONE)
            assem.widgetLazy.value.setStateImmediate { it.copy(visible = true) }
        }
    }
}
