/*
 * Adapts Android animation events to callbacks held in two untyped slots, with kind choosing which
 * set of static handlers runs. For kind 0, payload and extra hold optional no-argument functions
 * that run on start and on end. For kind 1, only the end event does work: it runs the second
 * function of the Pair in payload and clears the animation from the ChooseMusicScene in extra.
 * Repeat events do nothing for either kind, and other kind values ignore every event.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AnimationCallbacks implements Animation.AnimationListener {

    public final int kind;

    /**
     * For kind 0 this is the start function and may be null; for kind 1 it must be a Pair whose
     * second function is non-null, or the end handler throws.
     */
    public Object payload;

    /**
     * For kind 0 this is the end function and may be null; for kind 1 it must be a
     * ChooseMusicScene.
     */
    public Object extra;

    public AnimationCallbacks(Object payload, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                onAnimationEnd(this, animation);
                break;
            case 1:
                onAnimationEnd_1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (kind) {
            case 0:
                onAnimationRepeat(this, animation);
                break;
            case 1:
                onAnimationRepeat_1(this, animation);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                onAnimationStart(this, animation);
                break;
            case 1:
                onAnimationStart_1(this, animation);
                break;
        }
    }

    public static void onAnimationStart(AnimationCallbacks _this, Animation animation) {
        Function0<Unit> onStart = (Function0) _this.payload;
        if (onStart != null) onStart.invoke();
    }

    public static void onAnimationRepeat(AnimationCallbacks _this, Animation animation) {

    }

    public static void onAnimationEnd(AnimationCallbacks _this, Animation animation) {
        Function0<Unit> onEnd = (Function0) _this.extra;
        if (onEnd != null) onEnd.invoke();
    }

    public static void onAnimationStart_1(AnimationCallbacks _this, Animation animation) {

    }

    public static void onAnimationRepeat_1(AnimationCallbacks _this, Animation animation) {

    }

    /**
     * The Pair's function runs before the view is cleared; a null mView skips only the clearing
     * step.
     */
    public static void onAnimationEnd_1(AnimationCallbacks _this, Animation animation) {
        ((Pair<Function0<Unit>, Function0<Unit>>) _this.payload).getSecond().invoke();
        View view = ((ChooseMusicScene) _this.extra).mView;
        if (view != null) {
            view.clearAnimation();
        }
    }
}
