/*
 * Shows one integer and can change it with a 500 ms flip between two stacked
 * GradientStrokeTextViews. The constructor builds a single AnimatorSet that fades the current view
 * out and the next view in, together with a value animator whose update listener runs alongside
 * the fades. updateNumber either resets both views to the new value and hides the next view, or
 * starts that set from reset positions. Style setters forward to both views so they always look
 * alike.
 */
package app.ui;

import Y.AAListenerS301S0100000_5;
import Y.AUListenerS240S0100000_5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class FlipNumberView extends FrameLayout {
    public final AnimatorSet animatorSet;
    public final GradientStrokeTextView currentView;
    /**
     * Last value passed to updateNumber; an animated call compares against it and skips equal
     * values.
     */
    public int currentNumber;
    public final GradientStrokeTextView nextView;

    public final void setIsGradient(boolean z) {
        this.currentView.setIsGradient(z);
        this.nextView.setIsGradient(z);
    }

    public void setTextColor(int i) {
        this.currentView.setTextColor(i);
        this.nextView.setTextColor(i);
    }

    public final void setTextSize(float f) {
        TextView textView = this.currentView;
        if (textView != null) {
            textView.setTextSize(f);
        }
        TextView textView2 = this.nextView;
        if (textView2 != null) {
            textView2.setTextSize(f);
        }
    }

    public final void updateNumber(int i, boolean z) {
        if (z) {
            int i2 = this.currentNumber;
            // An animated request for the value already shown does nothing, not even a redraw.
            if (i != i2) {
                // The current view keeps the old value and the next view takes the new one, so the
                // fade runs from old to new.
                this.currentView.setText(String.valueOf(i2));
                this.nextView.setText(String.valueOf(i));
                // A flip still running is cancelled first, so the new one starts from the
                // positions reset below.
                if (this.animatorSet.isRunning()) {
                    this.animatorSet.cancel();
                }
                View view = this.currentView;
                ViewAttachTracker.prepareForUpdate(view);
                view.setTranslationY(0.0f);
                View view2 = this.nextView;
                // The next view starts one full measured height below; for a height of 60 px its
                // translationY becomes 60.
                float measuredHeight = (float) getMeasuredHeight();
                ViewAttachTracker.prepareForUpdate(view2);
                view2.setTranslationY(measuredHeight);
                ViewAttachTracker.prepareForUpdate(view);
                view.setAlpha(1.0f);
                ViewAttachTracker.prepareForUpdate(view2);
                view2.setAlpha(0.0f);
                int visibility = view2.getVisibility();
                // 0 is View.VISIBLE; the helper is told both the old and the new visibility.
                view2.setVisibility(0);
                AttachInfoRecomputeHelper.onVisibilityChanged(visibility, 0, view2);
                this.animatorSet.start();
                // A listener is added on every animated change, after the set has started.
                this.animatorSet.addListener(new AAListenerS301S0100000_5(this, 0));
                // Updated right away rather than at the end, so a second call during the flip
                // compares against the new value.
                this.currentNumber = i;
                return;
            }
            return;
        }
        this.currentNumber = i;
        this.currentView.setText(String.valueOf(i));
        this.nextView.setText(String.valueOf(i));
        if (this.animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }
        View view3 = this.currentView;
        ViewAttachTracker.prepareForUpdate(view3);
        view3.setTranslationY(0.0f);
        ViewAttachTracker.prepareForUpdate(view3);
        view3.setAlpha(1.0f);
        View view4 = this.nextView;
        int visibility2 = view4.getVisibility();
        // 8 is View.GONE, so only the current view shows the value when no animation is wanted.
        view4.setVisibility(8);
        AttachInfoRecomputeHelper.onVisibilityChanged(visibility2, 8, view4);
    }

    public FlipNumberView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ViewUtils5.inflate(ViewUtils5.inflaterFrom(getContext()), R.layout.h9l, this, true);
        this.currentView = (GradientStrokeTextView) findViewById(R.id.z80);
        this.nextView = (GradientStrokeTextView) findViewById(R.id.z81);
        // Lets the translated next view draw outside this layout's bounds.
        setClipChildren(false);
        AnimatorSet animatorSet2 = new AnimatorSet();
        // An ease-in-out cubic curve with control points (0.65, 0) and (0.35, 1), shared by all
        // three animators.
        BezierInterpolator3 bezierInterpolator3 = new BezierInterpolator3(0.65f, 0.0f, 0.35f, 1.0f);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.currentView, View.ALPHA, new float[]{1.0f, 0.0f});
        ofFloat.setInterpolator(bezierInterpolator3);
        ofFloat.setDuration(500L);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.nextView, View.ALPHA, new float[]{0.0f, 1.0f});
        ofFloat2.setInterpolator(bezierInterpolator3);
        ofFloat2.setDuration(500L);
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat3.setDuration(500L);
        ofFloat3.setInterpolator(bezierInterpolator3);
        ofFloat3.addUpdateListener(new AUListenerS240S0100000_5(this, 5));
        // All three animators run in parallel and each lasts 500 ms, so the flip ends as one.
        animatorSet2.playTogether(ofFloat, ofFloat2, ofFloat3);
        this.animatorSet = animatorSet2;
    }
}
