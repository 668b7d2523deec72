/*
 * Sets an animation view to play from frame zero with the given repeat count and a loop listener,
 * then starts it; any exception is passed to ViewUtils5.reportError instead of being thrown.
 */
package app.ui;

import adapters.LoopAnimatorListener;

public final class AnimationLoopHelper {
    public static final int START_FRAME = 0;

    public static void playLooped(PausableAnimationViewAlt view, int repeatCount) {
        try {
            view.setMinAndMaxFrame(START_FRAME, Integer.MAX_VALUE);
            view.setRepeatCount(repeatCount);
            view.setRepeatMode(-1);
            view.addAnimatorListener(new LoopAnimatorListener(13));
            view.playAnimation();
        } catch (Exception e) {
            ViewUtils5.reportError(e);
        }
    }
}
