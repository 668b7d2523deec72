/*
 * Callback contract for animation events on a MynaView: start, end, value updates, cancel and
 * generic events. AnimatorEndAction skips its own end handling when onAnimationCancel returns
 * true. DEFAULT exposes the shared AnimationRegistry instance.
 */
package app.ui;

import android.animation.ValueAnimator;

public interface AnimationListener9 {
    void onAnimationEnd(MynaView<?> view, AnimationKeyframePair event);
    void onAnimationStart(MynaView<?> view);
    void onValueChanged(MynaView<?> viewManager, Object value);
    boolean onAnimationCancel(MynaView<?> view, ValueAnimator animator, AnimationKeyframePair event);
    boolean onAnimatorValueChanged(MynaView<?> view, ValueAnimator animator, Object value);
    void onAnimationEvent(MynaView<?> view, AnimationKeyframePair event);

    AnimationRegistry DEFAULT = AnimationRegistry.INSTANCE;
}
