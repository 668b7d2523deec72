/*
 * Animator listener for the preview label. When the animation starts it sets the label text. When
 * it ends it lets the title view size to its content and asks the player view model to check
 * subscribe status with the allowed preview time.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget
import kotlin.jvm.internal.AwS69S0100100_6

class PreviewAnimatorListener1(val widget: LabelContainerWidget, val text: String, val allowPreviewTime: Long) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        val params = widget.titleView.layoutParams
        // Resets the width so the title sizes to its text once the animation is done.
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        widget.playerViewModel?.checkSubscribeStatus(
                AwS69S0100100_6(allowPreviewTime, widget, 2),
                false
        )
    }

    override fun onAnimationStart(animation: Animator?) {
        widget.labelTextView.text = text
    }
}
