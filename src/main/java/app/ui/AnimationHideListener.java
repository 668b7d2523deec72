/*
 * Animation listener whose only action is to hide the given player view when an animation
 * completes; every other callback has an empty body.
 */
package app.ui;

public final class AnimationHideListener extends AnimationListenerAdapter {
	public final AlphaVideoPlayerView enigmaView;

	public AnimationHideListener(AlphaVideoPlayerView view) {
		super();
		this.enigmaView = view;
	}

	@Override
	public final void onAnimationComplete(AnimationEvent event) {
		// 8 is View.GONE, so the view also stops taking layout space. Repeat, stop and cancel
		// leave the view as it is.
		ViewUtils2.hideView(enigmaView, 8);
	}

	@Override
	public final void onAnimationRepeat(AnimationEvent event) {
	}

	@Override
	public final void onAnimationStart(AnimationEvent event) {
	}

	@Override
	public final void onAnimationPause(AnimationEvent event) {
	}

	@Override
	public final void onAnimationData(AnimationEventData event) {
	}

	@Override
	public final void onAnimationResume(AnimationEvent event) {
	}

	@Override
	public final void onAnimationProgress(AnimationProgressEvent event) {
	}

	@Override
	public final void onAnimationStop(AnimationEvent event) {
	}

	@Override
	public final void onFirstFrame(AnimationEvent event) {
	}

	@Override
	public final void onFrame(AnimationFrameEvent event) {
	}

	@Override
	public final void onAnimationCancel(AnimationEvent event) {
	}
}
