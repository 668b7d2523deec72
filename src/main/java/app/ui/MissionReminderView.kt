/*
 * Builds the row used as the host view of the mission post reminder sheet: a centered horizontal
 * layout with a checkbox followed by a text label. The checked state starts false, and both the
 * checkbox and the label get listeners bound to this view.
 */
package app.ui

import Y.ACListenerS147S0100000_29
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS556S0100000_29

/**
 * Responsibilities:
 * - Displays a checkbox with its label
 * - Holds the checked state
 */
class MissionReminderView(context: Context) : PanelItem3(context) {
    // Members
    val lazyView = LazyFactory2.create(AwS556S0100000_29(this, 561))
    /**
     * Starts false, so a checkbox the user never touched reads as unchecked.
     */
    val checkedState = MutableLiveData(false)

    override fun createView(): View {
        // Build horizontal linear layout
        val view = LinearLayout(context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills its parent's width and
        // wraps its height.
        ViewUtils5.setLayoutParams(view, ViewGroup.LayoutParams(-1, -2))
        // 17 is Gravity.CENTER, which centers the checkbox and the label in the row.
        view.setGravity(17)

        // Add checkbox
        val tuxCheckBox = TuxCheckBox(view.getContext(), null as AttributeSet?, 6)
        val excessBaggage: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-2, -2)
        // Margins are raw pixels: 4 on the left and 4 on the right.
        excessBaggage.setMargins(4, 0, 4, 0)
        ViewUtils5.setMarginLayoutParams(tuxCheckBox, excessBaggage)
        tuxCheckBox.setSize(0)
        ViewUtils5.setOnCheckedChangeListener(tuxCheckBox, CheckedChangeListener11(this, 3))
        view.addView(tuxCheckBox)

        // Add text label
        val tuxTextView = TuxTextView(view.getContext(), null as AttributeSet?, 6, 0)
        ViewUtils5.setOnClickListener(tuxTextView, ACListenerS147S0100000_29(this, 139))
        tuxTextView.setTuxFont(61)
        tuxTextView.setTextColorRes(R.attr.a0u)
        ViewUtils5.setTextViewLayoutParams(tuxTextView, ViewGroup.LayoutParams(-2, -2))
        tuxTextView.setText(tuxTextView.getContext().getString(R.string.kzn))
        view.addView(tuxTextView)

        return view
    }
}
