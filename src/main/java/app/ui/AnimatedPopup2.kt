/*
 * Shows a drop-down popup whose content fades in, and fadeOut fades it out over 300 ms while
 * moving it down 2 dp. showAt shows the popup with its content transparent and hidden.
 * showOrUpdate moves a popup that is already open, or calls showAt if it is not, and then fades
 * the content in whenever it is not visible.
 */
package app.ui

import Y.AAListenerS304S0100000_8
import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.AwS535S0100000_8

abstract class AnimatedPopup2(val context: Context) : ScenePopupWindow() {
    var offsetX: Float = 0.0f
    var offsetY: Float = 0.0f
    val enabledLazy: DeferredValue2<Boolean> = LazyFactory2.create(AwS535S0100000_8(this, 1198))

    fun fadeOut() {
        val contentView = contentView
        if (contentView != null) {
            contentView.animate()
                .alpha(0.0f)
                .translationYBy(DpConverter2.dpToPx(2))
                .setDuration(300L)
                .setInterpolator(PopupInterpolator())
                .setListener(AAListenerS304S0100000_8(contentView, 20))
        }
    }

    open fun showAt(x: Float, y: Float, anchor: View?) {
        val contentView = contentView
        if (contentView != null) {
            ViewUtils5.setAlpha(contentView, 0.0f)
        }
        if (contentView != null) {
            ViewVisibility.hide(contentView)
        }
        if (background == null && contentView?.parent != null) {
            val parent = contentView.parent as? ViewGroup
            if (parent != null) {
                ViewUtils5.removeChild(contentView, parent)
            }
        }
        // Placement uses only offsetX and offsetY, not x and y, and truncates toward zero, so
        // 12.7f gives 12.
        showAsDropDown(anchor, offsetX.toInt(), offsetY.toInt())
    }

    fun isEnabled(): Boolean {
        return enabledLazy.getValue()
    }

    open fun showOrUpdate(x: Float, y: Float, anchor: View?) {
        if (isShowing) {
            // Passing -1 for width and height keeps the popup's current size, so only the anchor
            // and offsets change.
            update(anchor, offsetX.toInt(), offsetY.toInt(), -1, -1)
        } else {
            showAt(x, y, anchor)
        }
        val contentView = contentView
        // Visibility 0 is View.VISIBLE. Content that showAt just hid always takes this branch,
        // while content that is already visible is not faded again. Resetting translationY undoes
        // the 2 dp drop from fadeOut.
        if (contentView != null && contentView.visibility != 0) {
            ViewVisibility.show(contentView)
            ViewUtils5.setTranslationY(contentView, 0.0f)
            ViewUtils5.setAlpha(contentView, 0.0f)
            contentView.animate()
                .alpha(1.0f)
                .setDuration(300L)
                .setInterpolator(PopupInterpolator())
                .setListener(PopupFadeListener())
                .start()
        }
    }
}
