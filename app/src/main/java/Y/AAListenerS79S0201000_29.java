/*
 * An animator listener with two variants chosen by the final kind field; each framework callback
 * switches on kind and calls the matching static helper with the listener itself. The one action
 * in either variant is a restore of the target view: the saved bottom margin is written into the
 * stored params, those params are handed back to the target, and the target is made visible at
 * alpha 1. Kind 0 does this on cancel and kind 1 on end. Every other callback, and any kind
 * besides 0 and 1, does nothing.
 */
package Y;

import app.ui.ViewUtils2;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public class AAListenerS79S0201000_29 implements Animator.AnimatorListener
{
    /**
     * Selects the helper set; only 0 and 1 have cases.
     */
    public final int kind;
    /**
     * Stored as Object and cast to MarginLayoutParams on restore, so any other type would fail
     * there.
     */
    public Object layoutParams;
    public int bottomMargin;
    public Object target;
    public AAListenerS79S0201000_29(final ViewGroup.MarginLayoutParams layoutParams, final int bottomMargin, final View target, final int kind) {
        this.kind = kind;
        this.layoutParams = layoutParams;
        this.bottomMargin = bottomMargin;
        this.target = target;
    }
    
    /**
     * A normal end does nothing for kind 0, because its end helper is empty; only a cancel puts
     * the margin, visibility and alpha back.
     */
    public static final void onAnimationCancel$0(final AAListenerS79S0201000_29 listener, final Animator animator) {
        ((ViewGroup.MarginLayoutParams)listener.layoutParams).bottomMargin = listener.bottomMargin;
        // The margin goes into the params before they are handed to the target, so the update
        // carries the restored value.
        ViewUtils2.updateLayoutParams((View)listener.target, (ViewGroup.MarginLayoutParams)listener.layoutParams);
        // Alpha 1 makes the target fully opaque.
        ViewUtils2.setVisibility(View.VISIBLE, (View)listener.target);
        ViewUtils2.setAlpha((View)listener.target, 1.0f);
    }
    
    public static final void onAnimationCancel$1(final AAListenerS79S0201000_29 listener, final Animator animator) {
    }
    
    public static final void onAnimationEnd$0(final AAListenerS79S0201000_29 listener, final Animator animator) {
    }
    
    /**
     * Android's Animator fires onAnimationEnd after onAnimationCancel as well, so kind 1 restores
     * on both a finished and a cancelled run.
     */
    public static final void onAnimationEnd$1(final AAListenerS79S0201000_29 listener, final Animator animator) {
        ((ViewGroup.MarginLayoutParams)listener.layoutParams).bottomMargin = listener.bottomMargin;
        ViewUtils2.updateLayoutParams((View)listener.target, (ViewGroup.MarginLayoutParams)listener.layoutParams);
        ViewUtils2.setVisibility(View.VISIBLE, (View)listener.target);
        ViewUtils2.setAlpha((View)listener.target, 1.0f);
    }
    
    public static final void onAnimationRepeat$0(final AAListenerS79S0201000_29 listener, final Animator animator) {
    }
    
    public static final void onAnimationRepeat$1(final AAListenerS79S0201000_29 listener, final Animator animator) {
    }
    
    public static final void onAnimationStart$0(final AAListenerS79S0201000_29 listener, final Animator animator) {
    }
    
    public static final void onAnimationStart$1(final AAListenerS79S0201000_29 listener, final Animator animator) {
    }
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
        // Any kind other than 0 or 1 returns without acting.
        switch (this.kind) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationRepeat(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            default:
                return;
        }
    }
}
