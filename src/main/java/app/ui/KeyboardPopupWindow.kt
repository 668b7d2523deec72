/*
 * Detects the soft keyboard opening and closing with a zero-width, full-height, transparent popup
 * whose window resizes for the input method, and watches that popup's global layouts. Each layout
 * after the first compares the screen height with the bottom of the visible frame. A hidden span
 * above a quarter of the screen counts as an open keyboard. Only changes of that state are sent to
 * scrollFragment, cast to ScrollCallback2: an opening passes the anchor's height and the hidden
 * height, and a closing passes a hidden notice. The caller must register this object as a layout
 * listener and set scrollFragment, because this class does neither.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.Fragment

class KeyboardPopupWindow(val context: Context, val anchorView: View) :
    BasePopupWindow(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Null until the first measured layout, so the first measured state is always reported.
     */
    var lastKeyboardOpened: Boolean? = null

    var scrollFragment: Fragment? = null

    // A hidden height above a quarter of the screen counts as an open keyboard
    val keyboardThreshold = ScreenUtils3.getScreenHeight(context) / 4

    val visibleFrame = Rect()

    var isFirstLayout: Boolean = true

    init {
        contentView = View(context)
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    }

    override fun onGlobalLayout() {

        // The first layout returns before anything is measured or reported.
        if (isFirstLayout) {
            isFirstLayout = false
            return
        }

        visibleFrame.setEmpty()
        contentView.getWindowVisibleDisplayFrame(visibleFrame)

        // Example: a screen of 2000 and a frame bottom of 1200 hide 800 pixels, which is above the
        // threshold of 500, so the keyboard counts as open.
        val hiddenHeight = ScreenUtils3.getScreenHeight(context) - visibleFrame.bottom

        val keyboardOpened = hiddenHeight > keyboardThreshold
        val moveHeight = anchorView.height

        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
            .append("sch: ")
            .append(ScreenUtils3.getScreenHeight(context))
            .append(", rb: ")
            .append(visibleFrame.bottom)
            .append(", keyboardheight: ")
            .append(keyboardThreshold)
            .append(", opened: ")
            .append(keyboardOpened))

        // Repeated layouts in the same state send nothing, so callbacks fire only on transitions.
        if (keyboardOpened != lastKeyboardOpened) {
            lastKeyboardOpened = keyboardOpened
            if (keyboardOpened) {
                scrollFragment?.let {
                    (it as ScrollCallback2).onOffsetChanged(
                        moveHeight,
                        hiddenHeight
                    )
                }
            } else {
                scrollFragment?.let {
                    (it as ScrollCallback2).onKeyboardHidden()
                }
            }
        }
    }
}
