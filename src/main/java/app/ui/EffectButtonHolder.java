/*
 * Holds a button and a label found in a container and runs their animations. Which button view is
 * used depends on the optimisation flag at construction. Reset clears the button's animation and
 * restores scale 1. Show makes the label visible (0 is View.VISIBLE) and starts the loaded
 * animation with a decelerate interpolator. Callbacks run only when the button exists, and for
 * show only when no animation is already attached.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EffectButtonHolder implements AnimationHost4 {
    public final ViewGroup container;
    public final View button;
    public final TextView label;

    public EffectButtonHolder(ViewGroup container) {
        this.container = container;
        // The flag is read once, so a later settings change does not swap the button in this
        // holder.
        boolean optimised = EffectOptimizationFlags.isOptimizationEnabled();

        if (optimised) {
            this.button = container.findViewById(R.id.vby);
        } else {
            this.button = container.findViewById(R.id.vc1);
        }

        this.label = (TextView) container.findViewById(R.id.vc6);
    }

    @Override
    public final void reset(Function0<Unit> callback) {
        View view = button;
        if (view != null) {
            view.clearAnimation();
            ViewUtils2.applyScaleX(view, 1.0F);
            ViewUtils2.applyScaleY(view, 1.0F);
            callback.invoke();
        }
    }

    @Override
    public final void show(Function0<Unit> callback) {
        TextView textView = label;
        if (textView != null) {
            ViewUtils2.setVisibility(textView, 0);
        }

        View view = button;
        // An attached animation blocks a restart, and the callback is skipped in that case.
        if (view != null && view.getAnimation() == null) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.bu);
            view.startAnimation(animation);
            view.getAnimation().setInterpolator(Interpolators.decelerate());
            callback.invoke();
        }
    }
}
