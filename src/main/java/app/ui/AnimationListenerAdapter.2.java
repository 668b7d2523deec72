/*
 * Base class that gives every PlayerListener11 callback an empty body, so subclasses override only
 * the events they handle.
 */
package app.ui;

public class AnimationListenerAdapter implements PlayerListener11 {
	@Override
	public void onAnimationRepeat(AnimationEvent event) {
	}

	@Override
	public void onAnimationStart(AnimationEvent event) {
	}

	@Override
	public void onAnimationPause(AnimationEvent event) {
	}

	@Override
	public void onAnimationData(AnimationEventData event) {
	}

	@Override
	public void onAnimationResume(AnimationEvent event) {
	}

	@Override
	public void onAnimationProgress(AnimationProgressEvent event) {
	}

	@Override
	public void onAnimationComplete(AnimationEvent event) {
	}

	@Override
	public void onAnimationStop(AnimationEvent event) {
	}

	@Override
	public void onFirstFrame(AnimationEvent event) {
	}

	@Override
	public void onFrame(AnimationFrameEvent event) {
	}

	@Override
	public void onAnimationCancel(AnimationEvent event) {
	}

	/**
	 * This method is final, so no subclass can override it, and it always does nothing.
	 */
	@Override
	public final void onAnimationDataFinal(AnimationEventData event) {
	}
}
