/*
 * Drives one View with a cubic bezier curve by building one ObjectAnimator per MotionState and
 * keying each by its tag. The constructor also makes a rebalanced, clamped copy of the control
 * points and stores it in motionModel, which MotionController uses to build its fallback driver.
 * The live interpolator still uses the caller's points. start plays the stored animators together
 * or in sequence through a shared AnimatorSet. cancel, end and isPaused act on that same set.
 */
package app.ui;

import Y.ProgressEndListener;
import Y.ProgressUpdateListener;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BezierAnimatorSet implements MotionDriver {
    /**
     * cancel, end and isPaused read this field each time because start may replace it on API 23
     * and below.
     */
    public AnimatorSet animatorSet = new AnimatorSet();
    public final BezierParam bezierParam;
    /**
     * Tag insertion order sets the order used by sequential play and the order of the list given
     * to playTogether.
     */
    public final Map<String, ObjectAnimator> animators = new LinkedHashMap();
    public Interpolator interpolator;
    public final MotionModel motionModel;
    public final List<MotionState> states;
    /**
     * Every listener passed to addCallback, keyed by tag, whether or not an animator exists for
     * that tag.
     */
    public final Map<String, ValueAnimatorListener> callbacks = new LinkedHashMap();
    public final View view;
    /**
     * Set-level delay, read only by start(true); sequential play does not apply it.
     */
    public long startDelay;

    @Override
    public MotionModel getModel() {
        return motionModel;
    }

    @Override
    public void addCallback(String str, ValueAnimatorListener valueAnimatorListener) {
        // The listener is stored even for an unknown tag. When an animator exists, it gains a
        // progress listener and an end listener. Repeated calls for one tag add further pairs,
        // because none are removed.
        this.callbacks.put(str, valueAnimatorListener);
        ObjectAnimator objectAnimator = this.animators.get(str);
        if (objectAnimator != null) {
            objectAnimator.addUpdateListener(new ProgressUpdateListener(valueAnimatorListener, objectAnimator, 13));
            objectAnimator.addListener(new ProgressEndListener(valueAnimatorListener, 13));
        }
    }

    @Override
    public void setDelay(long j) {
        this.startDelay = j;
    }

    @Override
    public void setStartDelay(long j, String str) {
        // Only this tag's animator gets the delay; a tag with no animator does nothing.
        ValueAnimator valueAnimator = (ValueAnimator) this.animators.get(str);
        if (valueAnimator != null) {
            valueAnimator.setStartDelay(j);
        }
    }

    public BezierAnimatorSet(View view2, BezierParam bezierParam2, List<MotionState> list) {
        this.view = view2;
        this.bezierParam = bezierParam2;
        this.states = list;
        // The four control points are copied into locals and adjusted below; the adjusted copy
        // feeds only motionModel.
        float f = bezierParam2.x1.value;
        float f2 = bezierParam2.y1.value;
        float f3 = bezierParam2.x2.value;
        float f4 = bezierParam2.y2.value;
        float one = 1;
        // Rebalance the control points so neither end of the curve gets too steep
        float remaining = one - f3;
        // If x1 plus the room after x2 exceeds 1, the overlap is split between them in proportion.
        // Example: x1 0.6 and x2 0.3 give a sum of 1.3 and an overlap of 0.3, so x1 drops by about
        // 0.138 and x2 rises by about 0.162, both ending near 0.462.
        float sum = f + remaining;
        if (sum > 1.0f) {
            float overlap = sum - one;
            f -= (sum == 0.0f ? 0.5f : f / sum) * overlap;
            f3 += overlap * (sum == 0.0f ? 0.5f : remaining / sum);
        }
        // When x1 is under 0.35 of y1, x1 is raised to 0.35*y1 and y1 is lowered by half the gap,
        // at most 0.3 and never below 0. Example: x1 0.1 and y1 0.8 give x1 0.28 and y1 0.71. A y1
        // of 0 skips this step, so nothing divides by zero.
        if (f2 != 0.0f && f / f2 < 0.35f) {
            float minStart = f2 * 0.35f;
            f2 = Math.max(0.0f, f2 - Math.min(0.3f, Math.abs(minStart - f) * 0.5f));
            f = minStart;
        }
        // Mirror rule at the end of the curve: when the room after x2 is under 0.35 of the room
        // above y2, x2 moves to 1 - 0.35*(1 - y2) and y2 rises by half the gap, capped at 0.3 and
        // at 1. Example: x2 0.95 and y2 0.2 give x2 0.72 and y2 0.315. A y2 of 1 skips this step.
        float endSpan = one - f4;
        if (endSpan != 0.0f && (one - f3) / endSpan < 0.35f) {
            float maxEnd = one - endSpan * 0.35f;
            f4 = Math.min(1.0f, f4 + Math.min(0.3f, Math.abs(maxEnd - f3) * 0.5f));
            f3 = maxEnd;
        }
        // If y1 ends above y2, both are reset to 0.1 either side of their mean; 0.8 and 0.4 become
        // 0.5 and 0.7.
        if (f2 > f4) {
            float f5 = (f2 + f4) / 2.0f;
            f4 = f5 + 0.1f;
            f2 = f5 - 0.1f;
        }
        // Each point is clamped to [0, 1]; these are the values that reach the model.
        float max = Math.max(0.0f, Math.min(1.0f, f));
        float max1 = Math.max(0.0f, Math.min(1.0f, f2));
        float max2 = Math.max(0.0f, Math.min(1.0f, f3));
        float max3 = Math.max(0.0f, Math.min(1.0f, f4));
        // The model carries the adjusted points with the original duration and the same state
        // list.
        this.motionModel = new MotionModel(SpringType.BEZIER, new BezierParam(new Dimension(max), new Dimension(max1), new Dimension(max2), new Dimension(max3), bezierParam2.duration), list);
        // An empty state list builds no animators, which leaves interpolator null and the set
        // empty.
        if (!list.isEmpty()) {
            this.animators.clear();
            this.animatorSet = new AnimatorSet();
            // Built from the caller's original control points, not the adjusted ones above.
            this.interpolator = InterpolatorFactory.createInterpolator(bezierParam2.x1.value, bezierParam2.y1.value, bezierParam2.x2.value, bezierParam2.y2.value);
            for (MotionState motionState : list) {
                ObjectAnimator createFloatAnimator;
                MotionSpec motionSpec = motionState.spec;
                // Each spec's type picks the view property and its start and end values; every
                // animator shares the param duration and this interpolator.
                if (motionSpec instanceof AlphaValue) {
                    AlphaValue alphaValue = (AlphaValue) motionSpec;
                    createFloatAnimator = createFloatAnimator("alpha", alphaValue.startAlpha, alphaValue.endAlpha);
                } else if (motionSpec instanceof ColorValue) {
                    ColorValue colorValue = (ColorValue) motionSpec;
                    // Colors animate through ArgbEvaluator on the spec's named property, with
                    // boxed int start and end colors.
                    ObjectAnimator ofObject = ObjectAnimator.ofObject(view2, colorValue.property, new ArgbEvaluator(), Integer.valueOf(colorValue.startColor), Integer.valueOf(colorValue.endColor));
                    ofObject.setDuration(this.bezierParam.duration);
                    ofObject.setInterpolator(this.interpolator);
                    createFloatAnimator = ofObject;
                } else if (motionSpec instanceof ScrollXState) {
                    createFloatAnimator = createIntAnimator("scrollX");
                } else if (motionSpec instanceof ScrollYState) {
                    createFloatAnimator = createIntAnimator("scrollY");
                } else if (motionSpec instanceof TranslationXState) {
                    TranslationXState translationXState = (TranslationXState) motionSpec;
                    createFloatAnimator = createFloatAnimator("translationX", translationXState.startX, translationXState.endX);
                } else if (motionSpec instanceof TranslationYState) {
                    TranslationYState translationYState = (TranslationYState) motionSpec;
                    createFloatAnimator = createFloatAnimator("translationY", translationYState.startY, translationYState.endY);
                } else if (motionSpec instanceof TranslationZ) {
                    TranslationZ translationZ = (TranslationZ) motionSpec;
                    createFloatAnimator = createFloatAnimator("translationZ", translationZ.startZ, translationZ.endZ);
                } else if (motionSpec instanceof RotationState) {
                    RotationState rotationState = (RotationState) motionSpec;
                    createFloatAnimator = createFloatAnimator("rotation", rotationState.startAngle, rotationState.endAngle);
                } else if (motionSpec instanceof RotationXState) {
                    createFloatAnimator = createFloatAnimator("rotationX", 0.0f, 0.0f);
                } else if (motionSpec instanceof RotationYState) {
                    RotationYState rotationYState = (RotationYState) motionSpec;
                    createFloatAnimator = createFloatAnimator("rotationY", rotationYState.startAngle, rotationYState.endAngle);
                } else if (motionSpec instanceof ScaleXRange) {
                    ScaleXRange scaleXRange = (ScaleXRange) motionSpec;
                    createFloatAnimator = createFloatAnimator("scaleX", scaleXRange.startScale, scaleXRange.endScale);
                } else if (motionSpec instanceof ScaleYRange) {
                    ScaleYRange scaleYRange = (ScaleYRange) motionSpec;
                    createFloatAnimator = createFloatAnimator("scaleY", scaleYRange.startScale, scaleYRange.endScale);
                } else {
                    // A spec of any other type throws, so the driver fails to construct.
                    throw new NoWhenBranchException();
                }
                // A repeated tag replaces the earlier animator but keeps the earlier tag's place
                // in the order.
                this.animators.put(motionState.tag, createFloatAnimator);
                String str = motionState.tag;
                ValueAnimatorListener valueAnimatorListener = (ValueAnimatorListener) this.callbacks.get(str);
                if (valueAnimatorListener != null) {
                    addCallback(motionState.tag, valueAnimatorListener);
                }
            }
        }
    }

    @Override
    public void cancel() {
        this.animatorSet.cancel();
    }

    @Override
    public void end() {
        // A set that was never started is first started sequentially, so end() can move every
        // animator to its final value.
        if (!this.animatorSet.isStarted()) {
            start(false);
        }
        this.animatorSet.end();
    }

    /**
     * Runs the view's named float property from f to f2 with the shared duration and interpolator.
     */
    public final ObjectAnimator createFloatAnimator(String str, float f, float f2) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.view, str, new float[]{f, f2});
        ofFloat.setDuration(this.bezierParam.duration);
        ofFloat.setInterpolator(this.interpolator);
        return ofFloat;
    }

    /**
     * Int counterpart that runs the named property from 0 to 0.
     */
    public final ObjectAnimator createIntAnimator(String str) {
        ObjectAnimator ofInt = ObjectAnimator.ofInt(this.view, str, new int[]{0, 0});
        ofInt.setDuration(this.bezierParam.duration);
        ofInt.setInterpolator(this.interpolator);
        return ofInt;
    }

    @Override
    public boolean isPaused() {
        return this.animatorSet.isPaused();
    }

    @Override
    public void start(boolean z) {
        // A running set is cancelled first, before it is wired again with the current animators.
        if (this.animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }
        // On API 23 and below, a set with two or more animators is swapped for a new AnimatorSet
        // before wiring.
        if (Build.VERSION.SDK_INT <= 23) {
            if (this.animators.values().size() > 1) {
                this.animatorSet = new AnimatorSet();
            }
        }
        long j;
        // true plays every animator at once after startDelay; false chains them in tag insertion
        // order with no set delay.
        if (z) {
            j = this.startDelay;
            this.animatorSet.playTogether(CollectionUtils.toList(this.animators.values()));
            this.animatorSet.setStartDelay(j);
            this.animatorSet.start();
            return;
        }
        this.animatorSet.playSequentially(CollectionUtils.toList(this.animators.values()));
        this.animatorSet.start();
    }
}
