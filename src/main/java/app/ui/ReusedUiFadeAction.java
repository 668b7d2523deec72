/*
 * Fades the fade_content view inside a reused UI assem's container in or out. A duration of zero
 * or less applies the end state at once, while a positive duration runs a linear alpha animation.
 * It does nothing when the view is absent and returns Unit in every case.
 */
package app.ui;

import lambdas.ViewBooleanRunnable;
import lambdas.ViewFloatRunnable;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.assem.arch.reused.ReusedUIAssem;

import kotlin.Unit;

public final class ReusedUiFadeAction extends LambdaBase implements ThreeArgCallback {
    @Override
    public Object invoke(Object target, Object visibleObj, Object durationObj) {
        ReusedUIAssem assem = (ReusedUIAssem) target;
        boolean visible = (Boolean) visibleObj;
        long duration = ((Number) durationObj).longValue();
        View view = assem.getContainerView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.fade_content);
        if (view != null) {
            float startAlpha = 0.0F;
            // Example: visible=false with duration 0 gives visibility 8 (View.GONE) and alpha 0;
            // visible=true gives visibility 0 (View.VISIBLE) and alpha 1.
            if (duration <= 0L) {
                ViewUtils5.setVisibility(visible ? 0 : 8, view);
                ViewUtils5.setAlpha(view, visible ? 1.0F : startAlpha);
            } else {
                // Hiding starts at alpha 1 and animates to 0, while showing starts at 0 and
                // animates to 1, because the target is 1 - startAlpha.
                if (!visible) {
                    startAlpha = 1.0F;
                }
                // Stops any running view animation before the new fade starts.
                view.clearAnimation();
                view.animate().alpha(1 - startAlpha).setDuration(duration).setInterpolator(new LinearInterpolator())
                        .withStartAction(new ViewFloatRunnable(view, startAlpha, 1))
                        .withEndAction(new ViewBooleanRunnable(view, visible, 3)).start();
            }
        }
        return Unit.INSTANCE;
    }

    public ReusedUiFadeAction() {
        super(3);
    }
}
