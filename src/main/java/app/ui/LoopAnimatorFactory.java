/*
 * Builds a ValueAnimator that steps an AnimatedDrawable2 through a DrawableUpdateListener, using
 * LIZLLL() as both the end value and the duration in milliseconds; for example, 2000 runs from 0
 * to 2000 over 2000 ms.
 */
package app.ui;

import Y.DrawableUpdateListener;

import android.animation.ValueAnimator;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

/**
 * 为动图创建循环播放的 ValueAnimator，循环次数为 0 时无限重复。
 */
public final class LoopAnimatorFactory {

    public static ValueAnimator createLoopAnimator(AnimatedDrawable2 drawable) {
        int loopTimes = drawable.LLILL ? drawable.LL : 0;
        if (!drawable.LLILL) {
            AnimationLoopInfo loopInfo = drawable.LLILLIZIL;
            if (loopInfo != null) {
                loopTimes = loopInfo.getLoopCount();
            }
        }

        ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(0, (int) drawable.LIZLLL());
        animator.setDuration(drawable.LIZLLL());
        // A loop count of 0 becomes -1, which is ValueAnimator.INFINITE, so the animation repeats
        // without end.
        if (loopTimes == 0) {
            loopTimes = -1;
        }
        animator.setRepeatCount(loopTimes);
        // 1 is ValueAnimator.RESTART, and a null interpolator gives linear timing.
        animator.setRepeatMode(1);
        animator.setInterpolator(null);
        animator.addUpdateListener(new DrawableUpdateListener(drawable, 111));
        return animator;
    }

}
