/*
 * Drives the header recommend card's animation. On each frame it sets the content view's height to
 * the animated fraction of a fixed full height from DpConverter.toPx(250). Unless reduced
 * animations are on, it also scales the top and bottom offsets and the alpha by the remaining
 * fraction.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.profile.business.ur.platform.HeaderRecommendUserCardMineComponent

class HeaderCardAnimatorUpdateListener(
	@JvmField val component: HeaderRecommendUserCardMineComponent,
	@JvmField val topOffset: Int,
	@JvmField val bottomOffset: Int
) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
		val f: Float = valueAnimator.animatedValue as Float
		val view: View = component.contentView()
		val layoutParams: ViewGroup.LayoutParams = view.layoutParams as ViewGroup.LayoutParams
		layoutParams.height =
			(ViewUtilsKt.toPxF(DpConverter.toPx(250)) * f).toInt()
		ViewUtils2.updateLayoutParams(view, layoutParams)
		if (!AnimationFlags.isReduced()) {
			// Example: at fraction 0.25 the offsets are 75% of topOffset and bottomOffset, and
			// alpha is 0.75.
			val f8: Float = 1 - f
			component.updateTopOffset((topOffset * f8).toInt())
			component.updateBottomOffset((bottomOffset * f8).toInt())
			component.updateAlpha(f8)
		}
	}
}
