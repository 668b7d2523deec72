/*
 * Dispatches Animator callbacks to one of five handler groups picked by kind: 0 clears a text
 * shader, 1 resets and dismisses a gift banner, 2 schedules a delayed follow-up on a gift banner,
 * 3 toggles an expandable text view's expanded flag, and 4 reports a finished barrage item. The
 * first, second and third slots hold objects specific to each kind, and each handler casts them,
 * so the constructor arguments must match the kind. All work happens at animation end, except that
 * kind 3 also acts at start. Cancel and repeat are empty for every kind, and kinds outside 0 to 4
 * do nothing.
 */
package Y;

import X.BarrageBindParams;
import X.BarrageItem;
import X.BarrageLevelAnimator;
import X.BarrageTicker;
import X.BannerHostView;
import X.BooleanHolder;
import X.ExpandableTextView7;
import X.GiftBannerView;
import X.ViewUtils5;

import android.animation.Animator;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public class BannerAnimatorListener implements Animator.AnimatorListener {
    // Selects which of the merged listener bodies runs.
    public final int kind;
    /**
     * Slot contents per kind: 0 holds BooleanHolder, GiftBannerView and Function0; 1 holds a
     * nullable View, GiftBannerView and Function0; 2 holds GiftBannerView, BooleanHolder and
     * Function0; 3 holds ExpandableTextView7, an optional start callback and an optional end
     * callback; 4 holds BarrageLevelAnimator, BarrageItem and BarrageBindParams.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Stores the values in argument order, with no checks.
     */
    public BannerAnimatorListener(Object value1, Object value2, Object value3, int kind) {
        this.kind = kind;
        this.first = value1;
        this.second = value2;
        this.third = value3;
    }

    /**
     * Cancel handlers are empty for all kinds. Animator follows a cancel with onAnimationEnd, so
     * the end handlers below also run for a cancelled animation.
     */
    public static final void onShaderAnimationCancel(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onBannerAnimationCancel(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onDelayedBannerAnimationCancel(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onExpandAnimationCancel(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onBarrageAnimationCancel(BannerAnimatorListener listener, Animator animator) {
    }

    /**
     * The shader is removed from the second text view's paint only when the holder's flag is true,
     * and a null text view or paint is skipped. The callback in third runs in every case, after
     * the shader step.
     */
    public static final void onShaderAnimationEnd(BannerAnimatorListener listener, Animator animator) {
        if (((BooleanHolder) listener.first).element) {
            TextView textView = ((GiftBannerView) listener.second).extraTextView2;
            if (textView != null) {
                Paint paint = textView.getPaint();
                if (paint != null) {
                    paint.setShader(null);
                }
            }
        }
        ((Function0) listener.third).invoke();
    }

    /**
     * The first view may be null. When it and its layout params exist, the width is reset to
     * WRAP_CONTENT (-2) before the banner host is dismissed and the completion callback runs.
     */
    public static final void onBannerAnimationEnd(BannerAnimatorListener listener, Animator animator) {
        View view = (View) listener.first;
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = -2;
                ViewUtils5.updateLayoutParams((View) listener.first, layoutParams);
            }
        }
        ((BannerHostView) ((GiftBannerView) listener.second).bannerHost).dismiss();
        ((Function0) listener.third).invoke();
    }

    /**
     * Does not finish the banner here. It posts a DelayedBannerRunnable to the banner's handler
     * with a delay of 1400, passing the flag holder, the banner, the callback and 0 as its last
     * argument, so completion happens later inside that runnable.
     */
    public static final void onDelayedBannerAnimationEnd(BannerAnimatorListener listener, Animator animator) {
        GiftBannerView giftBannerView = (GiftBannerView) listener.first;
        ViewUtils5.postDelayed(1400L, giftBannerView.handler, new DelayedBannerRunnable((BooleanHolder) listener.second, giftBannerView, (Function0) listener.third, 0));
    }

    /**
     * Clears isExpanded at end, then runs the optional end callback from third. The start handler
     * sets the flag to true and runs second, so over one run the flag goes true at start and false
     * at end.
     */
    public static final void onExpandAnimationEnd(BannerAnimatorListener listener, Animator animator) {
        ((ExpandableTextView7) listener.first).isExpanded = false;
        Function0 function0 = (Function0) listener.third;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Reports the item in second as finished to the level animator, then notifies the bind params'
     * ticker if one is set.
     */
    public static final void onBarrageAnimationEnd(BannerAnimatorListener listener, Animator animator) {
        ((BarrageLevelAnimator) listener.first).onItemFinished((BarrageItem) listener.second);
        BarrageTicker barrageTicker = ((BarrageBindParams) listener.third).ticker;
        if (barrageTicker != null) {
            barrageTicker.onFinished();
        }
    }

    public static final void onShaderAnimationRepeat(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onBannerAnimationRepeat(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onDelayedBannerAnimationRepeat(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onExpandAnimationRepeat(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onBarrageAnimationRepeat(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onShaderAnimationStart(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onBannerAnimationStart(BannerAnimatorListener listener, Animator animator) {
    }

    public static final void onDelayedBannerAnimationStart(BannerAnimatorListener listener, Animator animator) {
    }

    /**
     * second holds the start callback and third the end callback; either may be null and is then
     * skipped.
     */
    public static final void onExpandAnimationStart(BannerAnimatorListener listener, Animator animator) {
        ((ExpandableTextView7) listener.first).isExpanded = true;
        Function0 function0 = (Function0) listener.second;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onBarrageAnimationStart(BannerAnimatorListener listener, Animator animator) {
    }

    /**
     * Each of the four callbacks maps kind values the same way. For example, kind 2 only does work
     * through onAnimationEnd, because its other three handlers are empty.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onShaderAnimationCancel(this, animator);
                return;
            case 1:
                onBannerAnimationCancel(this, animator);
                return;
            case 2:
                onDelayedBannerAnimationCancel(this, animator);
                return;
            case 3:
                onExpandAnimationCancel(this, animator);
                return;
            case 4:
                onBarrageAnimationCancel(this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * This is the only callback that does work for kinds 0, 1, 2 and 4, and it runs after a cancel
     * as well.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onShaderAnimationEnd(this, animator);
                return;
            case 1:
                onBannerAnimationEnd(this, animator);
                return;
            case 2:
                onDelayedBannerAnimationEnd(this, animator);
                return;
            case 3:
                onExpandAnimationEnd(this, animator);
                return;
            case 4:
                onBarrageAnimationEnd(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onShaderAnimationRepeat(this, animator);
                return;
            case 1:
                onBannerAnimationRepeat(this, animator);
                return;
            case 2:
                onDelayedBannerAnimationRepeat(this, animator);
                return;
            case 3:
                onExpandAnimationRepeat(this, animator);
                return;
            case 4:
                onBarrageAnimationRepeat(this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * Only kind 3 does work here.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onShaderAnimationStart(this, animator);
                return;
            case 1:
                onBannerAnimationStart(this, animator);
                return;
            case 2:
                onDelayedBannerAnimationStart(this, animator);
                return;
            case 3:
                onExpandAnimationStart(this, animator);
                return;
            case 4:
                onBarrageAnimationStart(this, animator);
                return;
            default:
                return;
        }
    }
}
