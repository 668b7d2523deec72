/*
 * Deferred action that animates a fling for FlingController. It decides whether the offset springs
 * back to 0 or completes to -1 or 1. It sets the duration from the remaining distance in pixels
 * and the velocity. It then starts a decelerating ValueAnimator wired to the controller and stores
 * it in controller.animator so that destroy can cancel it.
 */
package app.ui;

import Y.ALAdapterS2S0200000_3;
import Y.AUListenerS239S0100000_3;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlingAnimationInvoker extends LambdaBase implements Function0 {
    public final FlingController controller;
    public final float velocity;
    public final float offset;
    public final int width;

    public FlingAnimationInvoker(FlingController flingController, float velocity, float offset, int width) {
        super(0);
        this.controller = flingController;
        this.velocity = velocity;
        this.offset = offset;
        this.width = width;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValueAnimator ofFloat;
        SlideDirection slideDirection;
        float distance;
        FlingController flingController = this.controller;
        float velocity = this.velocity;
        float offset = this.offset;
        int width = this.width;
        // When offset and velocity have the same sign, the offset goes back to 0 over
        // width*|offset| pixels. Otherwise the slide finishes at an edge over width*(1-|offset|)
        // pixels.
        if (Math.signum(offset) == Math.signum(velocity)) {
            ofFloat = ValueAnimator.ofFloat(offset, 0.0f);
            slideDirection = SlideDirection.NONE;
            distance = width * Math.abs(offset);
        } else {
            // A velocity of at least 1e-5 finishes at -1 and reports LEFT; anything smaller,
            // including zero, finishes at 1 and reports RIGHT.
            ofFloat = ValueAnimator.ofFloat(offset, velocity >= 1.0E-5f ? -1.0f : 1.0f);
            slideDirection = velocity >= 1.0E-5f ? SlideDirection.LEFT : SlideDirection.RIGHT;
            distance = width * (1 - Math.abs(offset));
        }
        // Duration is distance divided by half of |velocity|/1000, capped at 400 ms. Example:
        // width 1000, offset 0.3, velocity -2000 gives 700/1.0 = 700, capped to 400. A zero
        // velocity divides by zero, producing infinity, so it also ends at 400.
        long min = Math.min((long) (((long) distance) / (Math.abs(velocity) / 1000 / 2)), 400L);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.setDuration(min);
        ofFloat.addUpdateListener(new AUListenerS239S0100000_3(flingController, 17));
        ofFloat.addListener(new ALAdapterS2S0200000_3(flingController, slideDirection, 2));
        ofFloat.start();
        // Stored after start so that destroy can cancel the animation currently running.
        flingController.animator = ofFloat;
        return Unit.INSTANCE;
    }
}
