/*
 * Runs a 300 ms entrance animation for a bottom button inside a trace section. The button fades
 * from alpha 0 to 1 while a value animator moves an offset from the negated start offset to the
 * target offset, each using an interpolator held by the helper. The set's listeners reset the
 * margin and widths when it starts. The set is stored on the helper, then read back from it and
 * started.
 */
package app.ui;

import Y.AAListenerS78S0201000_28;
import Y.AUListenerS147S0300000_28;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public final class BottomButtonInAnimRunnable implements Runnable {
    public final BottomAnimHelper animHelper;
    public final View buttonView;
    public final ViewGroup.MarginLayoutParams params;
    public final View siblingView;
    public final int startOffset;
    public final int targetOffset;

    public BottomButtonInAnimRunnable(View view, int i, int i2, BottomAnimHelper bottomAnimHelper, ViewGroup.MarginLayoutParams marginLayoutParams, View view2) {
        this.buttonView = view;
        this.startOffset = i;
        this.targetOffset = i2;
        this.animHelper = bottomAnimHelper;
        this.params = marginLayoutParams;
        this.siblingView = view2;
    }

    public final void startAnim() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this.buttonView, View.ALPHA, 0.0f, 1.0f);
        alpha.setInterpolator((Interpolator) this.animHelper.fadeInInterpolator.getValue());
        alpha.setDuration(300L);
        // For example, startOffset 120 and targetOffset 16 animate values from -120 to 16. The
        // update listener is given this animator, the button and its params.
        ValueAnimator screenOffset = ValueAnimator.ofInt(-this.startOffset, this.targetOffset);
        screenOffset.setInterpolator((Interpolator) this.animHelper.slideInterpolator.getValue());
        screenOffset.setDuration(300L);
        screenOffset.addUpdateListener(new AUListenerS147S0300000_28(screenOffset, this.buttonView, this.params, 1));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, screenOffset);
        // At start this listener puts the button at -startOffset and collapses both views, which
        // matches the slide's first value.
        set.addListener(new BottomMarginAnimListener(this.params, this.startOffset, this.buttonView, this.siblingView));
        set.addListener(new AAListenerS78S0201000_28(this.params, this.targetOffset, this.buttonView, 0));
        set.addListener(new AAListenerS78S0201000_28(this.params, this.targetOffset, this.buttonView, 1));
        this.animHelper.animatorSet = set;
        AnimatorSet running = this.animHelper.animatorSet;
        if (running != null) {
            running.start();
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("EcVideoGuideBottomAnimHelper@9131.startBottomButtonInAnim$animRunnable$1");
        try {
            startAnim();
        } catch (Throwable t) {
            // exceptions accepted by the filter are swallowed, the rest propagate
            if (!ExceptionFilter.shouldSuppress(t)) {
                throw t;
            }
        }
        // The section is closed after startAnim returns normally or after a suppressed throwable.
        TraceSection.end("EcVideoGuideBottomAnimHelper@9131.startBottomButtonInAnim$animRunnable$1");
    }
}
