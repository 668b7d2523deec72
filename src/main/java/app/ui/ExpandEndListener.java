/*
 * When the expand animation finishes, this listener schedules an IndexedRunnable on the scaled
 * view to run after the controller's hide delay.
 */
package app.ui;

import app.runnable.IndexedRunnable;

import android.animation.Animator;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ExpandEndListener extends AnimatorEndAdapter2 {
    public final ScaleAnimController2 controller;

    public ExpandEndListener(ScaleAnimController2 scaleAnimController2) {
        this.controller = scaleAnimController2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ScaleAnimController2 scaleAnimController2 = this.controller;
        // The seconds are widened to long before multiplying, so a hideDelaySeconds of 3 gives a
        // 3000 ms delay.
        HandlerHook.viewPostDelay(scaleAnimController2.scaleView, new IndexedRunnable(scaleAnimController2, 96), ((long) scaleAnimController2.hideDelaySeconds) * 1000);
    }
}
