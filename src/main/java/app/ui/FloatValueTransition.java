/*
 * Transition that animates a plain float from 0 to 1 for every view present in both scenes,
 * whatever that view's properties are. The capture methods store the fixed start and end values
 * under custom_value. createAnimator then builds a ValueAnimator between those values, with an
 * update listener built from this transition.
 */
package app.ui;

import Y.AUListenerS240S0100000_5;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatValueTransition extends Transition {
    public final float startValue;
    public final float endValue;

    /**
     * Public, mutable callback taking a Float; the constructor does not set it, so it starts as
     * null.
     */
    public Function1<? super Float, Unit> listener;

    public FloatValueTransition() {
        this.startValue = 0.0f;
        this.endValue = 1.0f;
    }

    @Override // android.transition.Transition
    public final void captureEndValues(TransitionValues transitionValues) {
        transitionValues.values.put("custom_value", Float.valueOf(this.endValue));
    }

    @Override // android.transition.Transition
    public final void captureStartValues(TransitionValues transitionValues) {
        transitionValues.values.put("custom_value", Float.valueOf(this.startValue));
    }

    @Override // android.transition.Transition
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // A view that appears or disappears has one side null and gets no animator.
        if (transitionValues == null || transitionValues2 == null) {
            return null;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(((Float) transitionValues.values.get("custom_value")).floatValue(), ((Float) transitionValues2.values.get("custom_value")).floatValue());
        ofFloat.addUpdateListener(new AUListenerS240S0100000_5(this, 135));
        return ofFloat;
    }
}
