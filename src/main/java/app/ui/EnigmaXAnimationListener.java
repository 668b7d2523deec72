/*
 * Coordinates the score view with an enigma reveal animation. On start, it posts a runnable to the
 * score view 100 ms later and logs the event. On complete, it hides the animation view, the left
 * plus view, the rival view and the bracket bar. In individual match layout, it also slides a
 * visible subtext from an offset back to its resting place. Finally it calls notifyComplete on the
 * player view, passing this listener. The first-frame callback only logs, and the remaining
 * callbacks are empty.
 */
package app.ui;

import Y.ALAdapterS11S0100000_13;
import Y.ARunnableS98S0100000_13;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class EnigmaXAnimationListener extends AnimationListenerAdapter {
	public final AlphaVideoPlayerView enigmaView;
	public final MatchScoreView matchScoreView;

	public EnigmaXAnimationListener(MatchScoreView matchScoreView, AlphaVideoPlayerView v) {
		super();
		this.enigmaView = v;
		this.matchScoreView = matchScoreView;
	}

	@Override
	public final void onAnimationStart(AnimationEvent param) {
		HandlerHook.viewPostDelay(matchScoreView, new ARunnableS98S0100000_13(this.matchScoreView, 36), 100L);
		Logger.i("LiveMatchBasicScoreComponent", "Enigma X Animation onstart called");
	}

	@Override
	public final void onAnimationComplete(AnimationEvent param) {
		// The player view and the plus view are hidden on every completion; the rival view is
		// hidden only when it exists.
		ViewUtils.setGone(enigmaView);
		ViewUtils.setGone(matchScoreView.plusLeft);
		View view = matchScoreView.enigmaRivalView;
		if (view != null) {
			// 8 is View.GONE.
			ViewUtils2.setViewState(8, view);
		}
		ConstraintLayout barEnigma = (ConstraintLayout) matchScoreView.findViewById(R.id.m1f);
		ViewUtils2.applyVisibility(8, barEnigma);
		if (LayoutModeConfig.isIndividualMatch()) {
			TuxTextView subText = matchScoreView.subText;
			// A visibility of 0 is View.VISIBLE; a missing or hidden subtext skips the slide
			// entirely.
			if (subText != null && subText.getVisibility() == 0) {
				View view2 = matchScoreView.plusLeft;
				float gap = 0;
				// A missing plus view counts as zero width in the offset.
				int width = view2 != null ? view2.getWidth() : 0;
				Integer valueOf = barEnigma.getWidth();
				// Fall back to a fixed 10dp offset while the bracket has not been laid out yet
				float left = width + (valueOf.intValue() > 0 ? valueOf.intValue() : (int) DensityUtils.dpToPx(10.0F));
				// The text jumps to the start offset before the animator runs, so it begins there.
				// Example: plus width 40 and bracket width 60 give 100; with the bracket still
				// unmeasured, the offset is 40 plus 10dp in pixels.
				ViewUtils2.setTranslationXValue(subText, left);
				// Animates from the offset down to 0 (gap), ending at the untranslated position.
				ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(subText, View.TRANSLATION_X, left, gap);
				objectAnimatorOfFloat.setStartDelay(0L);
				objectAnimatorOfFloat.setDuration(LiveMatchEnigmaAnimationTimingSettings.INSTANCE.getOpponentClosingBracketAnimationDuration());
				// Eases along a cubic curve with control points (0.38, 0) and (0.66, 1).
				objectAnimatorOfFloat.setInterpolator(new PathInterpolator(0.38F, gap, 0.66F, 1.0F));
				objectAnimatorOfFloat.addListener(new ALAdapterS11S0100000_13(subText, 9));
				ViewUtils2.startAnimatorSafely(objectAnimatorOfFloat);
			}
		}
		Logger.i("LiveMatchBasicScoreComponent", "Enigma X Animation onComplete called");
		// Called after the hiding and the slide setup, so the player is told of completion only
		// once the score view has been updated.
		this.enigmaView.notifyComplete(this);
	}

	@Override
	public final void onAnimationRepeat(AnimationEvent param) {
	}

	@Override
	public final void onAnimationPause(AnimationEvent param) {
	}

	@Override
	public final void onAnimationData(AnimationEventData param) {
	}

	@Override
	public final void onAnimationResume(AnimationEvent param) {
	}

	@Override
	public final void onAnimationProgress(AnimationProgressEvent param) {
	}

	@Override
	public final void onAnimationStop(AnimationEvent param) {
	}

	@Override
	public final void onFirstFrame(AnimationEvent param) {
		Logger.i("LiveMatchBasicScoreComponent", "Enigma X Animation onFirstFrame called");
	}

	@Override
	public final void onFrame(AnimationFrameEvent param) {
	}

	@Override
	public final void onAnimationCancel(AnimationEvent param) {
	}
}
