/*
 * Runs one of five animation-listener behaviours chosen by type, casting first and second to
 * whatever that behaviour needs. Type 0 resets a count-down view and invokes a callback. Type 1
 * attaches a view to a flipper layout when the animation ends. Type 2 keeps a rolling view's
 * cancel, animating and vibration flags in step with the animation and reposts its invalidate
 * runnable at the end. Type 3 runs a Runnable and also hides a view on cancel. Type 4 resets an
 * auction winner controller's views and binds the winner item into its price view.
 */
package Y;

import X.AnimationController3;
import X.AuctionUserInfoPowerItem;
import X.AuctionWinnerInfoController;
import X.BitmapHolder3;
import X.CountDownAnimationView;
import X.FlipperLayout;
import X.ProductPriceView4;
import X.RollingAnimationView;
import X.ViewUtils5;

import android.animation.Animator;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.jvm.functions.Function0;

/**
 * The caller chooses type at construction, and first and second must fit that type's casts; a
 * mismatch surfaces only as a ClassCastException inside the callback.
 */
public class AAListenerS272S0200000_28 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours this instance runs.
    public final int type;
    /**
     * Main target whose class depends on type: CountDownAnimationView for 0, View for 1,
     * RollingAnimationView for 2, Runnable for 3, AuctionWinnerInfoController for 4.
     */
    public Object first;
    /**
     * Companion object: Function0 for 0, FlipperLayout for 1, Context for the settings lookup in
     * 2, the View faded in 3, AuctionUserInfoPowerItem for 4.
     */
    public Object second;

    public AAListenerS272S0200000_28(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Sets the cancel flag on the view and, if one is present, on its bitmap holder, then clears
     * the animating flag and turns vibration off.
     */
    private final void onRollingCancel() {
        RollingAnimationView rollingAnimationView = (RollingAnimationView) this.first;
        rollingAnimationView.isCancelled = true;
        BitmapHolder3 bitmapHolder3 = rollingAnimationView.bitmapHolder;
        if (bitmapHolder3 != null) {
            bitmapHolder3.cancelled = true;
        }
        rollingAnimationView.isAnimating = false;
        rollingAnimationView.updateVibration(false);
    }

    /**
     * Differs from the end path only in setting the view's alpha to zero before the Runnable runs.
     */
    private final void onCallbackCancel() {
        ViewUtils5.setAlpha((View) this.second, 0.0f);
        ((Runnable) this.first).run();
    }

    /**
     * The setting is read with a default of 1.0, so a device without the value takes the repost
     * branch.
     */
    private final void onRollingEnd() {
        // Animations are switched off system-wide, so finish immediately instead of reposting.
        if (Settings.Global.getFloat(((Context) this.second).getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f) {
            ((RollingAnimationView) this.first).updateVibration(false);
            RollingAnimationView rollingAnimationView = (RollingAnimationView) this.first;
            rollingAnimationView.isAnimating = false;
            AnimationController3 timePortalViewListener = rollingAnimationView.getTimePortalViewListener();
            // The time-portal listener is optional; with none set, the view just stops animating.
            if (timePortalViewListener != null) {
                timePortalViewListener.start();
            }
        } else {
            RollingAnimationView rollingAnimationView2 = (RollingAnimationView) this.first;
            // The runnable is removed before it is posted, so a copy still pending is dropped
            // rather than left alongside the new one.
            HandlerHook.viewRemoveCallbacks(rollingAnimationView2, rollingAnimationView2.invalidateRunnable);
            RollingAnimationView rollingAnimationView3 = (RollingAnimationView) this.first;
            HandlerHook.viewPost(rollingAnimationView3, rollingAnimationView3.invalidateRunnable);
        }
    }

    private final void onCallbackEnd() {
        ((Runnable) this.first).run();
    }

    /**
     * Clears the cancel flag left by an earlier cancelled run and calls lockVibration with false.
     */
    private final void onRollingStart() {
        RollingAnimationView rollingAnimationView = (RollingAnimationView) this.first;
        rollingAnimationView.isCancelled = false;
        rollingAnimationView.lockVibration(false);
    }

    /**
     * Type 1 ignores cancel, and any type outside 0 to 4 does nothing.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.type;
        if (i == 0) {
            onCountDownCancel(animator);
        } else if (i == 1) {
        } else {
            if (i == 2) {
                onRollingCancel();
            } else if (i == 3) {
                onCallbackCancel();
            } else if (i != 4) {
            } else {
                // Cancel and end share this step: bind the winner item when the price view exists,
                // then reset the views.
                ProductPriceView4 productPriceView4 = ((AuctionWinnerInfoController) this.first).winnerView;
                if (productPriceView4 != null) {
                    productPriceView4.bindData((AuctionUserInfoPowerItem) this.second);
                }
                ((AuctionWinnerInfoController) this.first).resetViews();
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.type;
        if (i == 0) {
            onCountDownEnd(animator);
        } else if (i == 1) {
            onFlipperEnd(animator);
        } else if (i == 2) {
            onRollingEnd();
        } else if (i == 3) {
            onCallbackEnd();
        } else if (i != 4) {
        } else {
            ProductPriceView4 productPriceView4 = ((AuctionWinnerInfoController) this.first).winnerView;
            if (productPriceView4 != null) {
                productPriceView4.bindData((AuctionUserInfoPowerItem) this.second);
            }
            ((AuctionWinnerInfoController) this.first).resetViews();
        }
    }

    /**
     * Type 0 is the only branch that calls anything, and its handler is empty, so repeat has no
     * effect for any type.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int i = this.type;
        if (i == 0) {
            onCountDownRepeat(animator);
        } else if (i == 1) {
        } else {
            if (i == 2) {
            } else if (i == 3) {
            } else {
                if (i != 4) {
                }
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.type;
        if (i == 0) {
            onCountDownStart(animator);
        } else if (i == 1) {
        } else {
            if (i == 2) {
                onRollingStart();
            } else if (i == 3) {
            } else {
                if (i != 4) {
                    // Start acts for types 2 and 4; type 4 resets views here and again on end or
                    // cancel.
                    return;
                }
                ((AuctionWinnerInfoController) this.first).resetViews();
            }
        }
    }

    /**
     * Cancel and end both reset the animation with false and then invoke the callback.
     */
    private final void onCountDownCancel(Animator animator) {
        ((CountDownAnimationView) this.first).resetAnimation(false);
        ((Function0) this.second).invoke();
    }

    private final void onCountDownRepeat(Animator animator) {
    }

    private final void onCountDownStart(Animator animator) {
    }

    private final void onCountDownEnd(Animator animator) {
        ((CountDownAnimationView) this.first).resetAnimation(false);
        ((Function0) this.second).invoke();
    }

    /**
     * Runs only on end, so the view is not attached when the animation is cancelled.
     */
    private final void onFlipperEnd(Animator animator) {
        FlipperLayout.attachFlipper((View) this.first, (FlipperLayout) this.second);
    }
}
