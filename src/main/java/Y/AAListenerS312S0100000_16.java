/*
 * Implements Android's Animator.AnimatorListener once and picks its behaviour from the integer
 * kind given at construction, with target holding the object that kind acts on. Each of the four
 * callbacks switches on kind and forwards to a static helper whose suffix matches it. Kinds
 * outside 0 to 10 fall to the default branch and do nothing. Every cancel and repeat helper is
 * empty, so all work happens on start or end. On end, most kinds hand off to the target: they
 * notify an assem or a view helper, restyle a button, run a callback, hide a view or start a
 * follow-on AnimatorSet, while kind 10 does nothing.
 */
package Y;

import app.ui.AdButtonView;
import common.ThemeUtils;
import app.ui.ViewUtils;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

/**
 * The caller must pass a target whose runtime type matches what the chosen kind casts it to. For
 * example, kinds 5, 6, 7 and 9 need an AnimatorSet and kinds 3, 8 and 10 need a View. A mismatch
 * shows up as a ClassCastException only when the callback fires, not at construction.
 */
public class AAListenerS312S0100000_16 implements Animator.AnimatorListener {
    /**
     * Fixed at construction; it selects which helper every callback forwards to.
     */
    public final int kind;
    /**
     * Public and not final, so it can be replaced after construction; each callback reads it
     * afresh, so a swap takes effect on the next event.
     */
    public Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public AAListenerS312S0100000_16(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Cancel helpers for every kind are empty. A cancelled Animator still reaches onAnimationEnd
     * under Android's listener contract, so end-time work such as restyling or chaining runs on
     * cancel too.
     */
    public static final void onAnimationCancel$0(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$1(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$10(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$3(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$4(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$5(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$6(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$7(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$8(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationCancel$9(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    /**
     * Kind 0: the target is the assem itself, which is told that its button animation finished.
     */
    public static final void onAnimationEnd$0(AAListenerS312S0100000_16 listener, Animator animator) {
        ((LiveNoticeCTAButtonAssem)listener.target).onButtonAnimationEnd();
    }

    /**
     * Kind 1 end: restyles the AdButtonView target, applies any tint left pending on it, then
     * clears that pending value. A pending value of 0 means none. So for pendingTintColor 0 the
     * title takes the theme colour from R.attr.e5 and no colour filters are set, while for a
     * non-zero pending value v the title, the icon, the extra icon and the secondary icon all take
     * v.
     */
    public static final void onAnimationEnd$1(AAListenerS312S0100000_16 listener, Animator animator) {
        int n;
        int n2 = ((AdButtonView)listener.target).pendingTintColor;
        // Without a pending tint, fall back to the theme's colour attribute
        n2 = n2 != 0 ? n2 : ThemeUtils.resolveColor(R.attr.e5, ((AdButtonView)listener.target).getContext());
        ((AdButtonView)listener.target).titleText.setTextColor(n2);
        ((AdButtonView)listener.target).iconView.setImageResource(R.drawable.bd4);
        ((AdButtonView)listener.target).refreshState(true);
        // The pending value is read again here rather than reusing n2, because n2 may hold the
        // theme fallback; reusing it would tint the icons with the fallback when nothing was
        // pending.
        if ((n = ((AdButtonView)listener.target).pendingTintColor) == 0) {
            return;
        }
        ((AdButtonView)listener.target).iconView.setColorFilter(n);
        // The extra icon is optional on the view and is tinted only when present.
        if (((AdButtonView)listener.target).extraIconView != null) {
            ((AdButtonView)listener.target).extraIconView.setColorFilter(((AdButtonView)listener.target).pendingTintColor);
        }
        // The secondary icon is likewise optional. After tinting, the pending value is reset to 0,
        // so a later end on the same button uses the theme colour for the title and leaves the
        // filters as they are.
        if (((AdButtonView)listener.target).secondaryTuxIcon != null) {
            ((AdButtonView)listener.target).secondaryTuxIcon.setTintColor(((AdButtonView)listener.target).pendingTintColor);
        }
        ((AdButtonView)listener.target).pendingTintColor = 0;
    }

    /**
     * Kind 10 does nothing on end; its only work is showing the view at start.
     */
    public static final void onAnimationEnd$10(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    /**
     * Kind 2 also holds the assem, but passes the assem's button view to the shared view helper,
     * while kind 3 passes its target view directly.
     */
    public static final void onAnimationEnd$2(AAListenerS312S0100000_16 listener, Animator animator) {
        ViewUtils.onViewAnimationEnd(((LiveNoticeCTAButtonAssem)listener.target).getButtonView());
    }

    public static final void onAnimationEnd$3(AAListenerS312S0100000_16 listener, Animator animator) {
        ViewUtils.onViewAnimationEnd((View)listener.target);
    }

    /**
     * Kind 4 runs the stored callback when the animation ends; whatever it returns is discarded.
     */
    public static final void onAnimationEnd$4(AAListenerS312S0100000_16 listener, Animator animator) {
        ((Function0)listener.target).invoke();
    }

    /**
     * Kinds 5, 6, 7 and 9 chain animations: the target AnimatorSet starts when this animator ends,
     * so the two run back to back instead of overlapping.
     */
    public static final void onAnimationEnd$5(AAListenerS312S0100000_16 listener, Animator animator) {
        ((AnimatorSet)listener.target).start();
    }

    public static final void onAnimationEnd$6(AAListenerS312S0100000_16 listener, Animator animator) {
        ((AnimatorSet)listener.target).start();
    }

    public static final void onAnimationEnd$7(AAListenerS312S0100000_16 listener, Animator animator) {
        ((AnimatorSet)listener.target).start();
    }

    /**
     * Kind 8 passes 4, the value of View.INVISIBLE, for the target view once the animation ends.
     */
    public static final void onAnimationEnd$8(AAListenerS312S0100000_16 listener, Animator animator) {
        ViewUtils5.setVisibility(4, (View)listener.target);
    }

    public static final void onAnimationEnd$9(AAListenerS312S0100000_16 listener, Animator animator) {
        ((AnimatorSet)listener.target).start();
    }

    /**
     * Repeat helpers for every kind are empty, so a repeating animator triggers nothing between
     * cycles.
     */
    public static final void onAnimationRepeat$0(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$10(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$4(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$5(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$7(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$8(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$9(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    /**
     * Start helpers have a body only for kinds 1 and 10; the rest are empty.
     */
    public static final void onAnimationStart$0(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    /**
     * Kind 1 start: calls applyDelay with 0 on the button, ahead of the end-time restyling in
     * onAnimationEnd$1.
     */
    public static final void onAnimationStart$1(AAListenerS312S0100000_16 listener, Animator animator) {
        ((AdButtonView)listener.target).applyDelay(0L);
    }

    /**
     * Kind 10 passes 0, the value of View.VISIBLE, so the target is shown as the animation begins;
     * no hide follows at end for this kind.
     */
    public static final void onAnimationStart$10(AAListenerS312S0100000_16 listener, Animator animator) {
        ViewUtils5.setVisibility(0, (View)listener.target);
    }

    public static final void onAnimationStart$2(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationStart$3(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationStart$4(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationStart$5(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationStart$6(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationStart$7(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationStart$8(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    public static final void onAnimationStart$9(AAListenerS312S0100000_16 listener, Animator animator) {
    }

    /**
     * This dispatch pattern is shared by all four callbacks. Case 0 has no body and falls out of
     * the switch to the call after it, and each other listed case returns after its helper. Any
     * kind outside 0 to 10 returns from default without doing anything.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 10: {
                AAListenerS312S0100000_16.onAnimationCancel$10(this, animator);
                return;
            }
            case 9: {
                AAListenerS312S0100000_16.onAnimationCancel$9(this, animator);
                return;
            }
            case 8: {
                AAListenerS312S0100000_16.onAnimationCancel$8(this, animator);
                return;
            }
            case 7: {
                AAListenerS312S0100000_16.onAnimationCancel$7(this, animator);
                return;
            }
            case 6: {
                AAListenerS312S0100000_16.onAnimationCancel$6(this, animator);
                return;
            }
            case 5: {
                AAListenerS312S0100000_16.onAnimationCancel$5(this, animator);
                return;
            }
            case 4: {
                AAListenerS312S0100000_16.onAnimationCancel$4(this, animator);
                return;
            }
            case 3: {
                AAListenerS312S0100000_16.onAnimationCancel$3(this, animator);
                return;
            }
            case 2: {
                AAListenerS312S0100000_16.onAnimationCancel$2(this, animator);
                return;
            }
            case 1: {
                AAListenerS312S0100000_16.onAnimationCancel$1(this, animator);
                return;
            }
            case 0: 
        }
        AAListenerS312S0100000_16.onAnimationCancel$0(this, animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Same dispatch as above: for example, kind 1 reaches onAnimationEnd$1, kind 0 falls
        // through to onAnimationEnd$0, and kind 11 does nothing.
        switch (this.kind) {
            default: {
                return;
            }
            case 10: {
                AAListenerS312S0100000_16.onAnimationEnd$10(this, animator);
                return;
            }
            case 9: {
                AAListenerS312S0100000_16.onAnimationEnd$9(this, animator);
                return;
            }
            case 8: {
                AAListenerS312S0100000_16.onAnimationEnd$8(this, animator);
                return;
            }
            case 7: {
                AAListenerS312S0100000_16.onAnimationEnd$7(this, animator);
                return;
            }
            case 6: {
                AAListenerS312S0100000_16.onAnimationEnd$6(this, animator);
                return;
            }
            case 5: {
                AAListenerS312S0100000_16.onAnimationEnd$5(this, animator);
                return;
            }
            case 4: {
                AAListenerS312S0100000_16.onAnimationEnd$4(this, animator);
                return;
            }
            case 3: {
                AAListenerS312S0100000_16.onAnimationEnd$3(this, animator);
                return;
            }
            case 2: {
                AAListenerS312S0100000_16.onAnimationEnd$2(this, animator);
                return;
            }
            case 1: {
                AAListenerS312S0100000_16.onAnimationEnd$1(this, animator);
                return;
            }
            case 0: 
        }
        AAListenerS312S0100000_16.onAnimationEnd$0(this, animator);
    }

    /**
     * Required by the listener interface; every branch reaches an empty helper.
     */
    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 10: {
                AAListenerS312S0100000_16.onAnimationRepeat$10(this, animator);
                return;
            }
            case 9: {
                AAListenerS312S0100000_16.onAnimationRepeat$9(this, animator);
                return;
            }
            case 8: {
                AAListenerS312S0100000_16.onAnimationRepeat$8(this, animator);
                return;
            }
            case 7: {
                AAListenerS312S0100000_16.onAnimationRepeat$7(this, animator);
                return;
            }
            case 6: {
                AAListenerS312S0100000_16.onAnimationRepeat$6(this, animator);
                return;
            }
            case 5: {
                AAListenerS312S0100000_16.onAnimationRepeat$5(this, animator);
                return;
            }
            case 4: {
                AAListenerS312S0100000_16.onAnimationRepeat$4(this, animator);
                return;
            }
            case 3: {
                AAListenerS312S0100000_16.onAnimationRepeat$3(this, animator);
                return;
            }
            case 2: {
                AAListenerS312S0100000_16.onAnimationRepeat$2(this, animator);
                return;
            }
            case 1: {
                AAListenerS312S0100000_16.onAnimationRepeat$1(this, animator);
                return;
            }
            case 0: 
        }
        AAListenerS312S0100000_16.onAnimationRepeat$0(this, animator);
    }

    /**
     * Dispatches start events; only kinds 1 and 10 reach helpers with a body.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 10: {
                AAListenerS312S0100000_16.onAnimationStart$10(this, animator);
                return;
            }
            case 9: {
                AAListenerS312S0100000_16.onAnimationStart$9(this, animator);
                return;
            }
            case 8: {
                AAListenerS312S0100000_16.onAnimationStart$8(this, animator);
                return;
            }
            case 7: {
                AAListenerS312S0100000_16.onAnimationStart$7(this, animator);
                return;
            }
            case 6: {
                AAListenerS312S0100000_16.onAnimationStart$6(this, animator);
                return;
            }
            case 5: {
                AAListenerS312S0100000_16.onAnimationStart$5(this, animator);
                return;
            }
            case 4: {
                AAListenerS312S0100000_16.onAnimationStart$4(this, animator);
                return;
            }
            case 3: {
                AAListenerS312S0100000_16.onAnimationStart$3(this, animator);
                return;
            }
            case 2: {
                AAListenerS312S0100000_16.onAnimationStart$2(this, animator);
                return;
            }
            case 1: {
                AAListenerS312S0100000_16.onAnimationStart$1(this, animator);
                return;
            }
            case 0: 
        }
        AAListenerS312S0100000_16.onAnimationStart$0(this, animator);
    }
}
