/*
 * An animator listener with two variants chosen by kind, sharing an owner view and an int whose
 * meaning differs by kind. Kind 0, on end, resets a LockStatusView to wrap-content width and
 * reapplies its padding. It then paints the view's background with the int as a colour and flips
 * its locked flag, applying the new state. Kind 1, on cancel, sets the coin widget width of a
 * CouponCountdownView to the int and hides the widget. Other callbacks and kinds do nothing.
 */
package Y;

import app.ui.LockStatusView;
import app.ui.ViewUtils2;
import app.ui.CouponCountdownView;
import app.ui.ViewAttachTracker;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public class AAListenerS85S0101000_5 implements Animator.AnimatorListener
{
    public final int kind;
    public Object owner;
    /**
     * Despite its name, kind 0 uses this value as a colour; only kind 1 uses it as a layout width.
     */
    public int width;
    public AAListenerS85S0101000_5(final Object owner, final int width, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.width = width;
    }
    
    public static final void onAnimationCancel$0(final AAListenerS85S0101000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationCancel$1(final AAListenerS85S0101000_5 listener, final Animator animator) {
        // coinWidget is re-read and null-checked before each step, and layoutParams stays null
        // when the widget or its params are missing.
        ViewGroup group = ((CouponCountdownView)listener.owner).coinWidget;
        ViewGroup.LayoutParams layoutParams;
        if (group != null) {
            layoutParams = group.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = null;
            }
            else {
                layoutParams.width = listener.width;
            }
        }
        else {
            layoutParams = null;
        }
        group = ((CouponCountdownView)listener.owner).coinWidget;
        if (group != null) {
            // The width change is passed back through ViewUtils2.setLayoutParams only when the
            // widget exists.
            ViewUtils2.setLayoutParams(layoutParams, group);
        }
        group = ((CouponCountdownView)listener.owner).coinWidget;
        if (group != null) {
            // 8 is the value of View.GONE.
            ViewUtils2.setGroupVisibility(8, group);
        }
    }
    
    public static final void onAnimationEnd$0(final AAListenerS85S0101000_5 listener, final Animator animator) {
        final View textContainerView = (LockStatusView)listener.owner;
        // The params are not null-checked, so the view must already have layout params when the
        // animation ends.
        final ViewGroup.LayoutParams layoutParams = textContainerView.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which releases any fixed width on the view.
        layoutParams.width = -2;
        ViewAttachTracker.detachView(textContainerView);
        // Reassigning the params makes the view request a new layout with the changed width.
        textContainerView.setLayoutParams(layoutParams);
        ((LockStatusView)listener.owner).applyPadding();
        final LockStatusView statusView = (LockStatusView)listener.owner;
        final int color = listener.width;
        statusView.backgroundDrawable.setColor(color);
        statusView.setBackground(statusView.backgroundDrawable);
        final LockStatusView statusView2 = (LockStatusView)listener.owner;
        // locked ^= true flips the field and yields the new value. For example, false becomes true
        // and applyLockState(true) runs, so each end toggles the state once.
        statusView2.applyLockState(statusView2.locked ^= true);
    }
    
    public static final void onAnimationEnd$1(final AAListenerS85S0101000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationRepeat$0(final AAListenerS85S0101000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationRepeat$1(final AAListenerS85S0101000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationStart$0(final AAListenerS85S0101000_5 listener, final Animator animator) {
    }
    
    public static final void onAnimationStart$1(final AAListenerS85S0101000_5 listener, final Animator animator) {
    }
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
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
