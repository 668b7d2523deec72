/*
 * Implements Animator.AnimatorListener with two behaviours chosen by kind, both acting only when
 * an animation ends. Kind 0 clears alternateFlag on the view model of a SKU panel, and kind 1
 * starts a bubble view's hide animator. Start, repeat and cancel forward to empty helpers, and
 * kinds other than 0 and 1 return from default without acting.
 */
package Y;

import app.ui.BubbleView2;
import app.ui.SkuHeaderHost;
import app.ui.ViewUtils5;

import android.animation.Animator;

import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem;

/**
 * For kind 0 the target must be a SkuHeaderHost that is also a SkuPanelBaseReusedAssem, and for
 * kind 1 a BubbleView2. A wrong type fails its cast only when the end callback runs.
 */
public class AAListenerS314S0100000_18 implements Animator.AnimatorListener {
    public final int kind;
    public Object target;

    public AAListenerS314S0100000_18(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    public static final void onAnimationCancel$0(AAListenerS314S0100000_18 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS314S0100000_18 listener, Animator animator) {
    }

    /**
     * Kind 0 sets the view model's alternateFlag back to null once the animation ends.
     */
    public static final void onAnimationEnd$0(AAListenerS314S0100000_18 listener, Animator animator) {
        ((SkuPanelBaseReusedAssem)((SkuHeaderHost)listener.target)).getViewModel().alternateFlag = null;
    }

    /**
     * Kind 1 chains the hide animation after this one; a view with no hideAnimator is left as it
     * is rather than passing null to the start helper.
     */
    public static final void onAnimationEnd$1(AAListenerS314S0100000_18 listener, Animator animator) {
        if (((BubbleView2)listener.target).hideAnimator != null) {
            ViewUtils5.startAnimator(((BubbleView2)listener.target).hideAnimator);
        }
    }

    public static final void onAnimationRepeat$0(AAListenerS314S0100000_18 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS314S0100000_18 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS314S0100000_18 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS314S0100000_18 listener, Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                AAListenerS314S0100000_18.onAnimationCancel$1(this, animator);
                return;
            }
            case 0: 
        }
        AAListenerS314S0100000_18.onAnimationCancel$0(this, animator);
    }

    /**
     * Only this callback does any work; case 0 falls out of the switch to the call below it.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                AAListenerS314S0100000_18.onAnimationEnd$1(this, animator);
                return;
            }
            case 0: 
        }
        AAListenerS314S0100000_18.onAnimationEnd$0(this, animator);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                AAListenerS314S0100000_18.onAnimationRepeat$1(this, animator);
                return;
            }
            case 0: 
        }
        AAListenerS314S0100000_18.onAnimationRepeat$0(this, animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                AAListenerS314S0100000_18.onAnimationStart$1(this, animator);
                return;
            }
            case 0: 
        }
        AAListenerS314S0100000_18.onAnimationStart$0(this, animator);
    }
}
