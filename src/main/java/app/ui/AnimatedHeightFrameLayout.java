/*
 * Changes the view's own height toward its content's measured height over time instead of jumping
 * to it. requestLayout marks a measure pass as pending. The next onMeasure measures the content
 * and, if the height changed, starts heightAnimator from animatedHeight to the new targetHeight.
 * While the animator runs, onMeasure reports animatedHeight. onLayout clears the pending flag, and
 * callSuperRequestLayout requests layout without setting that flag.
 */
package app.ui;

import Y.AUListenerS252S0100000_17;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class AnimatedHeightFrameLayout extends RoundedCornerView {
    /**
     * Start value for each new animation and the height reported while heightAnimator runs.
     * onMeasure snaps it to targetHeight when animation is disabled but the animator is still
     * running.
     */
    public int animatedHeight;
    /**
     * Last height passed to animateToHeight. Each fresh measurement is compared against it, so an
     * unchanged height does not restart the animator.
     */
    public int targetHeight;
    /**
     * Set by this class's requestLayout and cleared in onLayout. onMeasure re-measures the content
     * and checks for a height change only while this is true.
     */
    public boolean measurePending;
    public final ValueAnimator heightAnimator;
    public final ObjectAnimator alphaAnimator;
    /**
     * Decides whether animateToHeight actually starts the animator, and which branch onMeasure
     * takes while the animator is running.
     */
    public boolean heightAnimationEnabled;
    /**
     * Decides whether a measured height change triggers animateToHeight at all. When it is false,
     * the content height is still measured, but targetHeight is left alone.
     */
    public boolean animateHeightChanges;

    /**
     * Static entry point that requests layout through the superclass path, so measurePending is
     * left unchanged.
     */
    public static final void callSuperRequestLayout(AnimatedHeightFrameLayout layout) {
        layout.superRequestLayout();
    }

    /**
     * Cancels any running animation before restarting, so the new run starts from the current
     * animatedHeight. When animation is disabled, only targetHeight is updated. Example: with
     * animatedHeight 120, a call with 300 runs the animator from 120 to 300 over 230 ms.
     */
    public final void animateToHeight(int i) {
        this.targetHeight = i;
        this.heightAnimator.cancel();
        if (this.heightAnimationEnabled) {
            this.heightAnimator.setIntValues(this.animatedHeight, this.targetHeight);
            this.heightAnimator.start();
        }
    }

    public final boolean getHeightAnimationEnabled() {
        return this.heightAnimationEnabled;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it does not keep running for a view that is no longer in a window.
        this.heightAnimator.cancel();
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        boolean tracing = MethodIDManager.LJI(202260);
        super.onLayout(z, i, i2, i3, i4);
        // Because the flag is cleared here, measure passes that follow without a new requestLayout
        // skip the content height check.
        this.measurePending = false;
        if (tracing) {
            MethodIDManager.LJ();
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Example: content grows from 100 to 300 after requestLayout. super measures 300, which
        // differs from targetHeight 100, so animateToHeight(300) starts the animator from
        // animatedHeight.
        if (this.measurePending) {
            super.onMeasure(i, i2);
            int measuredHeight = getMeasuredHeight();
            if (this.targetHeight != measuredHeight && this.animateHeightChanges) {
                animateToHeight(measuredHeight);
            }
        }
        if (this.heightAnimationEnabled) {
            // With the animator idle, the natural measured height is used as is. While the
            // animator runs, the height comes from animatedHeight and the measured width is kept.
            if (!this.heightAnimator.isRunning()) {
                super.onMeasure(i, i2);
                setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
                return;
            }
            setMeasuredDimension(getMeasuredWidth(), this.animatedHeight);
        } else if (!this.heightAnimator.isRunning()) {
            super.onMeasure(i, i2);
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            // Animation was switched off while the animator was still running. The height jumps
            // straight to targetHeight, and that value is recorded as animatedHeight so a later
            // animation starts there.
            this.animatedHeight = this.targetHeight;
            setMeasuredDimension(getMeasuredWidth(), this.targetHeight);
        }
    }

    @Override // android.view.View
    public final void requestLayout() {
        super.requestLayout();
        // The flag is set after super.requestLayout, telling the next onMeasure to re-measure the
        // content.
        this.measurePending = true;
    }

    public final void setHeightAnimationEnabled(boolean z) {
        // Acts only on a real change. Cancelling and requesting layout lets the next measure pass
        // use the new mode.
        if (this.heightAnimationEnabled != z) {
            this.heightAnimationEnabled = z;
            this.heightAnimator.cancel();
            requestLayout();
        }
    }

    public AnimatedHeightFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ValueAnimator valueAnimator = new ValueAnimator();
        // A 230 ms height animation. Its update listener is registered once here and reused by
        // every animateToHeight call.
        valueAnimator.setDuration(230L);
        valueAnimator.addUpdateListener(new AUListenerS252S0100000_17(this, 9));
        this.heightAnimator = valueAnimator;
        // Alpha keyframes: 0 at the start, 0.3 at fraction 0.6969697, which is 230 ms of the 330
        // ms run and the same length as the height animation, and 1.0 at the end.
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofKeyframe(FrameLayout.ALPHA, Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.6969697f, 0.3f), Keyframe.ofFloat(1.0f, 1.0f)));
        ofPropertyValuesHolder.setDuration(330L);
        this.alphaAnimator = ofPropertyValuesHolder;
        // Both flags start true, so height changes are animated by default.
        this.heightAnimationEnabled = true;
        this.animateHeightChanges = true;
    }

    // Skips this class's requestLayout override, so no new measure pass is flagged.
    private void superRequestLayout() {
        super.requestLayout();
    }
}
