/*
 * Drives the score view's boost state from the lifecycle of a boost animation. On start, unless
 * the live match service reports the feature disabled, it marks the progress bar as boosting and
 * hides the divider, the emoji animation, the wave animation and the item flash. On complete,
 * whether or not the feature is enabled, it hides the left bar and clears the boosting flag; when
 * enabled, it also posts a runnable to the emoji animation view. The other callbacks do nothing.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class BoostStateAnimationListener extends AnimationListenerAdapter {
	public final MatchScoreView component;

	public BoostStateAnimationListener(MatchScoreView component) {
		super();
		this.component = component;
	}

	@Override
	public final void onAnimationStart(AnimationEvent p0) {
		// When the feature is disabled, the whole start path is skipped: nothing is hidden and the
		// bar never enters the boosting state.
		if (!ServiceLocator7.getLiveMatchService().isFeatureDisabled()) {
			final MatchScoreView target = component;
			MatchScoreView scoreView = target;
			IndividualProgressBar individualProgressBar = scoreView.progressBar;
			if (individualProgressBar != null) {
				// The invalidate call that follows makes the bar redraw with the new flag.
				individualProgressBar.setIsBoosting(true);
			}
			View view = scoreView.progressBar;
			if (view != null) {
				view.invalidate();
			}
			AvatarImageView4 avatarImageView4 = component.getMatchFirstDividerAnimFromXml();
			if (avatarImageView4 != null) {
				ViewUtils.setGone(avatarImageView4);
			}
			AvatarImageView4 matchEmojiAnimLottieView = component.getMatchEmojiAnimFromXml();
			if (matchEmojiAnimLottieView != null) {
				ViewUtils.setGone(matchEmojiAnimLottieView);
			}
			// end() moves the wave animators to their final values before their container is
			// hidden.
			AnimatorSet animatorSet = component.waveAnimSet;
			if (animatorSet != null) {
				animatorSet.end();
			}
			FrameLayout frameLayout = component.getWaveAnimationContainerFromXml();
			if (frameLayout != null) {
				ViewUtils2.setVisibilityCompat(8, frameLayout);
			}
			FrameLayout frameLayout2 = component.getMatchItemFlashContainerFromXml();
			if (frameLayout2 != null) {
				ViewUtils2.setVisibilityCompat(8, frameLayout2);
			}
		}
	}

	@Override
	public final void onAnimationComplete(AnimationEvent p0) {
		// The left bar is hidden on every completion, even when the feature is disabled.
		ConstraintLayout constraintLayout = component.leftBar;
		if (constraintLayout != null) {
			ViewUtils2.applyVisibility(8, constraintLayout);
		}
		final MatchScoreView target = component;
		MatchScoreView scoreView = target;
		IndividualProgressBar individualProgressBar = scoreView.progressBar;
		if (individualProgressBar != null) {
			// This reset is not gated by the feature check, so a bar set to boosting in
			// onAnimationStart is cleared whenever completion fires.
			individualProgressBar.setIsBoosting(false);
		}
		View view = scoreView.progressBar;
		if (view != null) {
			view.invalidate();
		}
		if (!ServiceLocator7.getLiveMatchService().isFeatureDisabled()) {
			AvatarImageView4 matchEmojiAnimLottieView = component.getMatchEmojiAnimFromXml();
			if (matchEmojiAnimLottieView != null) {
				// Posting moves the work to the view's message queue instead of running it inside
				// this callback.
				HandlerHook.viewPost(matchEmojiAnimLottieView, new ARunnableS98S0100000_13(matchEmojiAnimLottieView, 282));
			}
		}
	}

	@Override
	public final void onAnimationRepeat(AnimationEvent p0) {
	}

	@Override
	public final void onAnimationPause(AnimationEvent p0) {
	}

	@Override
	public final void onAnimationData(AnimationEventData p0) {
	}

	@Override
	public final void onAnimationResume(AnimationEvent p0) {
	}

	@Override
	public final void onAnimationProgress(AnimationProgressEvent p0) {
	}

	@Override
	public final void onAnimationStop(AnimationEvent p0) {
	}

	@Override
	public final void onFirstFrame(AnimationEvent p0) {
	}

	@Override
	public final void onFrame(AnimationFrameEvent p0) {
	}

	@Override
	public final void onAnimationCancel(AnimationEvent p0) {
	}
}
