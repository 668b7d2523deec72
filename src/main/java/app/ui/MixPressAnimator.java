/*
 * Press feedback that fades the view's psv child from 20% to full opacity over 150 ms, storing a
 * View callback given at construction.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MixPressAnimator extends ExposureHolder {

    public final Function1<View, Unit> action;

    @Override
    public final Animator createPressAnimator(View view) {
        // A null view, or one without a psv child, gives the animator a null target rather than
        // throwing here.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view != null ? view.findViewById(R.id.psv) : null, "alpha", 0.2f, 1.0f);
        ofFloat.setDuration(150L);
        return ofFloat;
    }

    public MixPressAnimator(Function1<? super View, Unit> function1) {
        this.action = (Function1<View, Unit>) function1;
    }
}
