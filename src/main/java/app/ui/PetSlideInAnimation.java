/*
 * Render hook that, for a TOP pop-up position, animates a visible container down and back in two
 * sequential 200 ms steps: 0 to 60 dp, then 60 dp to 47 dp on translationY. The finish callback
 * then runs immediately, without waiting for the animators. For other positions, or a container
 * that is null or not visible, only the callback runs.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PetSlideInAnimation extends KitLinkedNode {
    public final PopUpPosition position;
    public final PdpPopupController controller;
    public final ViewGroup container;
    public final Function0<Unit> onFinish;

    @Override
    public final void onRender(KitView kitView) {
        if (this.position == PopUpPosition.TOP) {
            PdpPopupController pdpPopupController = this.controller;
            ViewGroup viewGroup = this.container;
            // getClass() only null-checks the controller, so a null controller throws before any
            // animation starts.
            pdpPopupController.getClass();
            // 0 is View.VISIBLE; a container that is INVISIBLE or GONE is left where it is.
            if (viewGroup != null && viewGroup.getVisibility() == 0) {
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(viewGroup, View.TRANSLATION_Y, 0.0f, DimensionUtils2.resolveDimen(DpConverter2.dpToPx(Integer.valueOf(60))));
                ofFloat.setInterpolator(new PathInterpolator(0.33f, 0.0f, 0.25f, 1.0f));
                ofFloat.setDuration(200L);
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(viewGroup, View.TRANSLATION_Y, DimensionUtils2.resolveDimen(DpConverter2.dpToPx(Integer.valueOf(60))), DimensionUtils2.resolveDimen(DpConverter2.dpToPx(Integer.valueOf(47))));
                ofFloat2.setInterpolator(new PathInterpolator(0.25f, 0.0f, 0.75f, 1.0f));
                ofFloat2.setDuration(200L);
                AnimatorSet animatorSet = new AnimatorSet();
                // playSequentially starts the second animator only after the first ends, giving a
                // 400 ms overshoot-and-settle motion that ends 13 dp above the peak.
                animatorSet.playSequentially(ofFloat, ofFloat2);
                animatorSet.start();
            }
        }
        // Called right after start() returns, not from an animator end listener.
        Function0<Unit> function0 = this.onFinish;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public PetSlideInAnimation(PopUpPosition popUpPosition, PdpPopupController pdpPopupController, ViewGroup viewGroup, Function0<Unit> function0) {
        this.position = popUpPosition;
        this.controller = pdpPopupController;
        this.container = viewGroup;
        this.onFinish = function0;
    }
}
