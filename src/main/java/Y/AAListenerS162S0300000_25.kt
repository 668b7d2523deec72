/*
 * Animator listener that picks its work by selector and acts only when an animation ends.
 * Selectors 0 and 1 take a feed avatar assem, a possibly null Aweme and a possibly null
 * FollowStatus: they reset the avatar state, rebind the follow status, post OneShot(1) and then
 * read the view model's state. Selector 2 hands a bitmap to a ShaderRingView and redraws a
 * separate BitmapView.
 */
package Y

import app.ui.BitmapView
import app.ui.OneShot
import app.ui.ShaderRingView
import app.ui.SubscribeHelper

import android.animation.Animator
import android.graphics.Bitmap

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.FollowStatus

import kotlin.jvm.internal.AwS587S0100000_25

class AAListenerS162S0300000_25(o: Any?, o1: Any?, o2: Any?, val selector: Int) : Animator.AnimatorListener {

	var primary: Any? = o
	var secondary: Any? = o1
	var tertiary: Any? = o2

	override fun onAnimationEnd(animator: Animator) {
		when (selector) {
			0 -> {
				(primary as FeedAvatarDefaultAssem).avatarState.reset()
				(primary as FeedAvatarDefaultAssem).bindFollowStatus(secondary as Aweme?, tertiary as FollowStatus?)
				(primary as FeedAvatarDefaultAssem).avatarState.post(OneShot(1))
				// The only difference from selector 1 is the number given to this callback, 180
				// here and 182 there.
				SubscribeHelper.readState(((primary as FeedAvatarDefaultAssem).viewModel), AwS587S0100000_25((primary as FeedAvatarDefaultAssem), 180))
			}
			1 -> {
				(primary as FeedAvatarDefaultAssem).avatarState.reset()
				(primary as FeedAvatarDefaultAssem).bindFollowStatus(secondary as Aweme?, tertiary as FollowStatus?)
				(primary as FeedAvatarDefaultAssem).avatarState.post(OneShot(1))
				SubscribeHelper.readState(((primary as FeedAvatarDefaultAssem).viewModel), AwS587S0100000_25((primary as FeedAvatarDefaultAssem), 182))
			}
			// Stores secondary as the ring's second bitmap, clears the third, and sets offset,
			// scale and radius to 0, 1 and 0 before invalidating the tertiary view.
			2 -> {
				(primary as ShaderRingView).also {
					with((primary as ShaderRingView)) {
						secondBitmap = (secondary as Bitmap)
						thirdBitmap = null
						offset = (0f)
						scale = (1f)
						ringRadius = (0f)
					}
				}
				(tertiary as BitmapView).invalidate()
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
			}
			2 -> {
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
			2 -> {
			}
			else -> {
			}
		}
	}

	override fun onAnimationCancel(animator: Animator) {
		when (selector) {
			0 -> {
			}
			1 -> {
			}
			2 -> {
			}
			else -> {
			}
		}
	}

}
