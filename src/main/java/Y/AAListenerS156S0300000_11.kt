package Y

import app.ui.AvatarHolderState
import app.ui.BaseDotIndicator
import app.ui.BubbleSpan2
import app.ui.ButtonMarginHelper
import app.ui.ButtonVisibilityHelper
import app.ui.CaptionGate
import app.ui.ComponentViewHelper
import app.ui.DeferredValue2
import app.ui.DescTextBinder2
import app.ui.ExperimentFlags18
import app.ui.HostActivity
import app.ui.LineHeightTextView
import app.ui.ProgressBarIndicator
import app.ui.ViewUtils5

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.SAFTikTokFragment

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.assem.bubblelist.BubbleListAssem
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS234S0000000_11

class AAListenerS156S0300000_11 : Animator.AnimatorListener {

	override fun onAnimationEnd(animator: Animator) {
		when (selector) {
			0 -> {
				ViewUtils5.setAlpha((primary as BubbleListAssem).bubbleView, 0f)
				(secondary as (() -> Unit)?)?.invoke()
				(primary as BubbleListAssem).hideAnimator = null
			}
			1 -> {
			}
			2 -> {
			}
			3 -> {
			}
			4 -> {
				(secondary as (() -> Unit)?)?.invoke()
			}
			5 -> {
				(secondary as BubbleSpan2).hostView = (tertiary as LineHeightTextView)
				(secondary as BubbleSpan2).hostView.overlay.remove((secondary as BubbleSpan2).drawable)
			}
			6 -> {
				val runnable = (primary as DescTextBinder2).markerRunnable
				if (runnable == null) {
					(primary as DescTextBinder2).markerRunnable = ARunnableS77S0200000_11((primary as DescTextBinder2), (tertiary as BubbleSpan2), 75)
				} else {
					HandlerHook.viewRemoveCallbacks((secondary as LineHeightTextView), runnable)
				}
				(primary as DescTextBinder2).markerRunnable?.let { HandlerHook.viewPostDelay((secondary as LineHeightTextView), it, ExperimentFlags18.settings().markerTime) }
			}
			7 -> {
				(secondary as HostActivity?)?.finish() ?: (tertiary as SAFTikTokFragment?)?.run {
					NP(AFwS234S0000000_11.`get$arr$`(825))
					finish()
				}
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
				ViewUtils5.setVisibility(0, (primary as View))
				ViewUtils5.setVisibility(0, (secondary as View))
				ViewUtils5.setAlpha((secondary as View), 0f)
				ViewUtils5.setLayoutParams((secondary as View), (tertiary as ViewGroup.MarginLayoutParams))
				if (CaptionGate.isEnabled() || LowScreenOptimizeAB.isLowScreen() || ButtonVisibilityHelper.isVisible()) {
					val state: DeferredValue2 = ButtonMarginHelper.state
					ComponentViewHelper.setViewTag(R.id.ean, (secondary as View), true)
				}
			}
			2 -> {
			}
			3 -> {
			}
			4 -> {
				(primary as ViewGroup?)?.let { ViewUtils5.setGroupVisibility(0, it) }
			}
			5 -> {
				(primary as DescTextBinder2).host.dotIndicator.isReady = true
			}
			6 -> {
				(primary as DescTextBinder2).host.dotIndicator.isReady = true
			}
			7 -> {
				(primary as AvatarHolderState).avatarView?.let { ViewUtils5.setAlpha(it, 0.5f) }
			}
			else -> {
			}
		}
	}

	var primary: Any? = null
	var secondary: Any? = null
	var tertiary: Any? = null

	val selector: Int

	override fun onAnimationRepeat(animator: Animator) {
		when (selector) {
			0 -> {
			}
			1 -> {
			}
			2 -> {
			}
			3 -> {
			}
			4 -> {
			}
			5 -> {
			}
			6 -> {
			}
			7 -> {
			}
			else -> {
			}
		}
	}

	constructor(span: BubbleSpan2?, binder: DescTextBinder2?, textView: LineHeightTextView?, selector: Int) {
		this.selector = selector
		// selector 5 keeps the span in secondary and the text view in tertiary
		if (selector != 5) {
			this.primary = binder
			this.secondary = textView
			this.tertiary = span
		} else {
			this.primary = binder
			this.secondary = span
			this.tertiary = textView
		}
	}

	constructor(primary: Any?, secondary: Any?, tertiary: Any?, selector: Int) {
		this.selector = selector
		this.primary = primary
		this.secondary = secondary
		this.tertiary = tertiary
	}

	override fun onAnimationCancel(animator: Animator) {
		when (selector) {
			0 -> {
				ViewUtils5.setAlpha((primary as BubbleListAssem).bubbleView, 0f)
				(tertiary as (() -> Unit)?)?.invoke()
				(primary as BubbleListAssem).hideAnimator = null
			}
			1 -> {
			}
			2 -> {
				BaseDotIndicator.setViewWidth((tertiary as ProgressBarIndicator).barWidth, (secondary as ImageView))
				ViewUtils5.setImageAlpha((secondary as ImageView), 1f)
			}
			3 -> {
				BaseDotIndicator.setViewWidth((primary as BaseDotIndicator).dotSize, (secondary as ImageView))
				ViewUtils5.setImageAlpha((secondary as ImageView), (tertiary as ProgressBarIndicator).computeAlpha())
			}
			4 -> {
				ViewUtils5.setScaleY((tertiary as ViewGroup), 0f)
			}
			5 -> {
				(secondary as BubbleSpan2).hostView = (tertiary as LineHeightTextView)
				(secondary as BubbleSpan2).hostView.overlay.remove((secondary as BubbleSpan2).drawable)
			}
			6 -> {
			}
			7 -> {
				(secondary as HostActivity?)?.finish() ?: (tertiary as SAFTikTokFragment?)?.finish()
			}
			else -> {
			}
		}
	}

}
