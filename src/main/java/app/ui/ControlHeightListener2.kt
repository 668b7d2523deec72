/*
 * Keeps the layout in step when the control-area height changes. The new height goes to the
 * guide's controlHeightLd. The xrk view is resized to what remains after the top and bottom
 * offsets. The scroll view is then pulled back if it now sits past its maximum.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8

class ControlHeightListener2(
    private val bottomSheetHost: BottomSheetHost,
    private val slideAdjustGuide: SlideAdjustGuide
) : ValueListener2 {

    private val scrollView: MaxScrollLayout by createLazy(AwS535S0100000_8(bottomSheetHost, 675))

    override fun onValueChanged(value: Int) {
        slideAdjustGuide.controlHeightLd.LJII(value)

        val targetView = bottomSheetHost.findViewById<View>(R.id.xrk)
        if (targetView != null) {
            // For example, a value of 800 with topOffset 100 and bottomOffset 50 gives a height of
            // 650.
            targetView.layoutParams.height =
                value - DimensionConstants.topOffset - ControlHeightCalculator.bottomOffset
            targetView.requestLayout()
        }

        // A shorter view lowers maxScrollY, so the scroll position is clamped to it.
        if (scrollView.scrollY > scrollView.maxScrollY) {
            scrollView.scrollTo(scrollView.scrollX, scrollView.maxScrollY)
        }
    }
}
