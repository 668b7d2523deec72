/*
 * Animator listener whose three untyped slots are cast according to selector: selector 1 shows a
 * view group and sets text on animation start, selector 0 runs a callback and restores a start
 * margin on cancel; everything else is a no-op.
 */
package Y

import app.ui.IntHolder
import app.ui.ViewUtils5

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

import com.bytedance.tux.input.TuxTextView

/**
 * The first constructor parameter fills secondary and the second fills primary, so argument order
 * differs from field order.
 */
class AAListenerS152S0300000_3(secondary: Any?, primary: Any?, tertiary: Any?, val selector: Int) : Animator.AnimatorListener {

	var primary: Any? = primary
	var secondary: Any? = secondary
	var tertiary: Any? = tertiary

	override fun onAnimationEnd(animator: Animator) {
		when (selector) {
			0 -> {
			}
			1 -> {
			}
			else -> {
			}
		}
	}

	override fun onAnimationStart(animator: Animator) {
		when (selector) {
			0 -> {
			}
			1 -> {
				ViewUtils5.setGroupVisibility(0, (primary as ViewGroup))
				(secondary as TuxTextView).setText((tertiary as CharSequence))
			}
			else -> {
			}
		}
	}

	override fun onAnimationRepeat(animator: Animator) {
		when (selector) {
			0 -> {
			}
			1 -> {
			}
			else -> {
			}
		}
	}

	override fun onAnimationCancel(animator: Animator) {
		when (selector) {
			0 -> {
				(primary as () -> Unit)()
				val params = (secondary as View).layoutParams as ViewGroup.MarginLayoutParams
				params.marginStart = (tertiary as IntHolder).element
				ViewUtils5.setLayoutParams((secondary as View), params)
			}
			1 -> {
			}
			else -> {
			}
		}
	}

}
