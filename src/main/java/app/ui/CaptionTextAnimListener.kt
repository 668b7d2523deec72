/*
 * Animator listener that reports its position to callback and shows that position's label,
 * uppercased with Locale.ENGLISH so the result does not depend on the device locale. At the end it
 * also resets the width to WRAP_CONTENT so the view can fit the new text.
 */
package app.ui

import android.animation.Animator
import android.view.ViewGroup
import android.widget.TextView
import java.util.Locale

class CaptionTextAnimListener(
    val position: Int,
    val textView: TextView,
    val callback: (Int) -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        textView.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        callback(position)
        textView.text = DisplayUtils3.formatLabel(position).uppercase(Locale.ENGLISH)
    }

    override fun onAnimationStart(animation: Animator) {
        callback(position)
        textView.text = DisplayUtils3.formatLabel(position).uppercase(Locale.ENGLISH)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
