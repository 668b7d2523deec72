/*
 * Animator listener that puts one view at a fixed pivot, scale and alpha when an animation starts,
 * and may restore full scale when it ends. The constructor captures all values, so each listener
 * serves one view and one setup.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.Pair;

public final class PivotScaleAnimatorListener extends AnimatorListenerAdapter {
    public final float alpha;
    public final int mode;
    public final Pair<Float, Float> pivot;
    public final float scale;
    public final View targetView;

    public PivotScaleAnimatorListener(View view, Pair<Float, Float> pivot, float scale, float alpha, int mode) {
        this.targetView = view;
        this.pivot = pivot;
        this.scale = scale;
        this.alpha = alpha;
        this.mode = mode;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        this.targetView.setPivotX(this.pivot.getFirst().floatValue());
        this.targetView.setPivotY(this.pivot.getSecond().floatValue());
        ViewUtils.setScaleX(this.targetView, this.scale);
        ViewUtils.setScaleY(this.targetView, this.scale);
        ViewUtils.setViewAlpha(this.targetView, this.alpha);
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        // Only mode 1 resets the scale to 1.0 at the end, and other modes keep the start scale;
        // the end handler never touches alpha.
        if (this.mode == 1) {
            ViewUtils.setScaleX(this.targetView, 1.0f);
            ViewUtils.setScaleY(this.targetView, 1.0f);
        }
    }
}
