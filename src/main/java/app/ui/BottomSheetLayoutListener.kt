/*
 * Resizes a bottom sheet each time the observed view is laid out again. The view's new height sets
 * the peek height, the inner layout's height and the sheet's available height, and then the
 * behavior gets the new peek height. The peek height is written into a shared IntRef rather than a
 * local, so whoever holds that ref sees the last computed value.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ui.sheet.ChatCustomizeBottomSheet
import kotlin.jvm.internal.Ref

internal class BottomSheetLayoutListener(
    private val sheet: ChatCustomizeBottomSheet,
    private val peekHeight: Ref.IntRef,
    private val layout: LinearLayout,
    private val behavior: BottomSheetBehavior<LinearLayout>
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val measuredHeight = bottom - top
        // Nothing is resized while the sheet has no layout.
        if (sheet.sheetLayout != null) {
            peekHeight.element = measuredHeight - roundPx(dpToPx(332))
            layout.updateLayoutParams {
                height = measuredHeight - roundPx(dpToPx(220))
            }
            // Zero when the sheet is expanded, otherwise a fixed negative pixel offset.
            sheet.availableHeight =
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) 0 else roundPx(dpToPx(-112))
            // The second argument animates the change to the new peek height.
            behavior.setPeekHeight(peekHeight.element, true)
        }
    }
}
