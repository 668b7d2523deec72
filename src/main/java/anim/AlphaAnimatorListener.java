/*
 * Drives per-frame updates from a ValueAnimator, picked by the type code fixed at construction.
 * Types 0 and 1 grow a glow circle on one of two settlement-style views, and type 2 forwards
 * drawer progress to a callback. onAnimationUpdate dispatches on type, and each branch casts the
 * shared target field to the class that branch expects. The type passed to the constructor must
 * therefore match the kind of object passed as target. The circle branches divide the animated
 * radius by maxValue to get alpha, while the drawer branch hands maxValue to its callback
 * unchanged.
 */
package anim;

import app.ui.EndIncentiveSettlementView;
import app.ui.DrawerAnimState;
import app.ui.FinishEncourageView;
import app.ui.GlowCircleView;
import app.ui.LoadingView6;
import app.ui.ScannerStateListener;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function2;

public class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixed at construction; any value other than 0, 1 or 2 makes onAnimationUpdate ignore every
     * frame.
     */
    public final int type; // 0:circle 1:finishCircle 2:drawer

    /**
     * For the circle types this is the radius at which alpha reaches 255; for the drawer it is
     * passed through as the callback's second argument.
     */
    public float maxValue;
    public Object target;


    public AlphaAnimatorListener(float max, Object target, int type) {
        this.type = type;
        this.maxValue = max;
        this.target = target;
    }

    public final void updateCircleAlpha(ValueAnimator animator) {
        float radius = (float) animator.getAnimatedValue();
        // Alpha grows linearly with radius: with maxValue 200, a radius of 100 gives (100 / 200) *
        // 255 = 127.5, truncated to 127.
        int alpha = (int) ((radius / maxValue) * 255);
        GlowCircleView expandingCircleView = ((EndIncentiveSettlementView) target).getExpandingCircleViewFromXml();
        if (expandingCircleView != null) {
            expandingCircleView.radius = radius;
            expandingCircleView.circleAlpha = alpha;
            expandingCircleView.invalidate();
        }

        // Only the final frame, where the fraction reaches 1, shows the loading view (0 is
        // View.VISIBLE) and fires the presenter's primary action; earlier frames only redraw the
        // circle.
        if (animator.getAnimatedFraction() >= 1.0d) {
            LoadingView6 closeView = ((EndIncentiveSettlementView) target).getLiveBroadcastLoadingViewFromXml();
            if (closeView != null) {
                ViewUtils5.setVisibility(closeView, 0);
            }
            ScannerStateListener presenter = ((EndIncentiveSettlementView) target).presenter;
            if (presenter != null) {
                presenter.onPrimaryAction();
            }
        }
    }

    /**
     * Same steps as updateCircleAlpha, but for a FinishEncourageView target.
     */
    public final void updateFinishCircleAlpha(ValueAnimator animator) {
        float radius = (float) animator.getAnimatedValue();
        int alpha = (int) ((radius / maxValue) * 255);

        GlowCircleView expandingCircleView = ((FinishEncourageView) target).getExpandingCircleViewFromXml();
        if (expandingCircleView != null) {
            expandingCircleView.radius = radius;
            expandingCircleView.circleAlpha = alpha;
            expandingCircleView.invalidate();
        }

        if (animator.getAnimatedFraction() >= 1.0d) {
            LoadingView6 closeView = ((FinishEncourageView) target).getLiveBroadcastLoadingViewFromXml();
            if (closeView != null) {
                ViewUtils5.setVisibility(closeView, 0);
            }
            ScannerStateListener presenter = ((FinishEncourageView) target).presenter;
            if (presenter != null) {
                presenter.onPrimaryAction();
            }
        }
    }

    public final void updateDrawerState(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        // A value that is not a Float is treated as 0.
        float fraction = value instanceof Float ? (Float) value : 0f;
        Function2 callback = ((DrawerAnimState) target).progressCallback;
        if (callback != null) {
            callback.invoke(fraction, maxValue);
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        // Each case casts target differently, so a type and target mismatch throws
        // ClassCastException on the first frame.
        switch (type) {
            case 0: {
                updateCircleAlpha(animation);
                break;
            }
            case 1: {
                updateFinishCircleAlpha(animation);
                break;
            }
            case 2: {
                updateDrawerState(animation);
                break;
            }
        }
    }
}
