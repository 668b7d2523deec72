/*
 * A Runnable that animates a float from startAlpha.element to endAlpha.element over 200 ms. Each
 * frame goes to an update listener built with the gradient drawable and the three start colour
 * components. run wraps the animation in trace begin and end markers. Throwables that
 * ExceptionFilter marks as ignorable are swallowed, and all others are rethrown.
 */
package app.ui;

import Y.AUListenerS3S0103000_5;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

public final class AlphaChangeAnimator implements Runnable {

    public final MovementScore startAlpha;
    public final MovementScore endAlpha;
    public final GradientDrawable background;
    public final int startRed;
    public final int startGreen;
    public final int startBlue;

    public AlphaChangeAnimator(MovementScore startAlpha, MovementScore endAlpha, GradientDrawable background,
                               int startRed, int startGreen, int startBlue) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.background = background;
        this.startRed = startRed;
        this.startGreen = startGreen;
        this.startBlue = startBlue;
    }

    public final void animateAlphaChange() {
        // Both elements are read when the animation starts, not at construction, so any change
        // made to the MovementScore holders before run is seen.
        ValueAnimator animator = ValueAnimator.ofFloat(this.startAlpha.element, this.endAlpha.element);
        GradientDrawable background = this.background;
        int startRed = this.startRed;
        int startGreen = this.startGreen;
        int startBlue = this.startBlue;

        animator.setDuration(200L);

        // The trailing 1 is passed to the listener alongside the drawable and the colour parts.
        animator.addUpdateListener(new AUListenerS3S0103000_5(background, startRed, startGreen, startBlue, 1));

        animator.start();
    }

    @Override
    public final void run() {
        TraceLogger.begin("TakoHighLightAnim@5ac1.animateAlphaChange$1");

        try {
            this.animateAlphaChange();
        } catch (Throwable exception) {
            // Only throwables that ExceptionFilter accepts are dropped; every other throwable
            // propagates to the caller of run.
            if (!ExceptionFilter.canIgnore(exception)) {
                throw exception;
            }
        }

        TraceLogger.end("TakoHighLightAnim@5ac1.animateAlphaChange$1");
    }
}
