/*
 * Collects the animators for one step of an animation: helpers add one animator per target view,
 * or for animateFloat and animateInt one bare animator when there are no targets, into a shared
 * list. AnimatorSetBuilder.addAnimator later copies startDelay, duration and interpolator onto set
 * and plays that list together.
 */
package app.ui;

import Y.PropertyUpdateListener;
import Y.TargetUpdateListener;
import Y.ValueUpdateListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnimatorConfig {

    /**
     * Configured and filled by AnimatorSetBuilder.addAnimator, not by this class.
     */
    public final AnimatorSet set = new AnimatorSet();

    public final ArrayList<Animator> animators = new ArrayList<>();

    /**
     * Views the property helpers animate; while it is empty, addPropertyAnimator and the helpers
     * built on it add nothing.
     */
    public List<? extends View> targets = new ArrayList();

    /**
     * Milliseconds; once applied to the AnimatorSet it replaces every child animator's own
     * duration.
     */
    public long duration = 300;

    public long startDelay;

    public TimeInterpolator interpolator;

    /**
     * Adds one alpha animator from f to f2 for each target view.
     */
    public static void fadeAlpha(AnimatorConfig config, float f, float f2) {
        config.addPropertyAnimator(View.ALPHA, f, f2, null);
    }

    /**
     * Adds two animators per target, so scaleXY(config, 0.8f, 1f) with three targets adds six.
     */
    public static void scaleXY(AnimatorConfig config, float f, float f2) {
        config.addPropertyAnimator(View.SCALE_X, f, f2, null);
        config.addPropertyAnimator(View.SCALE_Y, f, f2, null);
    }

    /**
     * Iterates over the list returned by ListUtils17.copyOf(targets) rather than targets itself;
     * repeat count 0 makes each animator run once, and function1 becomes an update listener only
     * when non-null.
     */
    public final void addPropertyAnimator(Property<View, Float> property, float f, float f2, Function1<Object, Unit> function1) {
        for (View view : (List<View>) (List) ListUtils17.copyOf(targets)) {
            ValueAnimator ofFloat = ObjectAnimator.ofFloat(view, property, f, f2);
            ofFloat.setRepeatCount(0);
            if (function1 != null) {
                ofFloat.addUpdateListener(new PropertyUpdateListener(function1, 47));
            }
            this.animators.add(ofFloat);
        }
    }

    // Without targets a single animator drives the callback; otherwise one animator per target view.
    public static void animateFloat(AnimatorConfig config, float f, float f2, Function2 function2) {
        if (config.targets.isEmpty()) {
            ValueAnimator ofFloat = ValueAnimator.ofFloat(f, f2);
            ofFloat.addUpdateListener(new ValueUpdateListener(function2, 8));
            config.animators.add(ofFloat);
            return;
        }
        for (View view : (List<View>) (List) ListUtils17.copyOf(config.targets)) {
            ValueAnimator ofFloat2 = ValueAnimator.ofFloat(f, f2);
            ofFloat2.addUpdateListener(new TargetUpdateListener(function2, view, 2));
            config.animators.add(ofFloat2);
        }
    }

    /**
     * Integer counterpart of animateFloat with the same empty-target rule: animateInt(config, 0,
     * 100, cb) with no targets adds one animator from 0 to 100 whose update listener wraps cb.
     */
    public static void animateInt(AnimatorConfig config, int i, int i2, Function2 function2) {
        if (config.targets.isEmpty()) {
            ValueAnimator ofInt = ValueAnimator.ofInt(i, i2);
            ofInt.addUpdateListener(new ValueUpdateListener(function2, 9));
            config.animators.add(ofInt);
            return;
        }
        for (View view : (List<View>) (List) ListUtils17.copyOf(config.targets)) {
            ValueAnimator ofInt2 = ValueAnimator.ofInt(i, i2);
            ofInt2.addUpdateListener(new TargetUpdateListener(function2, view, 3));
            config.animators.add(ofInt2);
        }
    }

}
