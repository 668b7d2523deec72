/*
 * Animation listener that acts when an animation ends, on a view target chosen by type. Types 0
 * and 1 swap the close-button icon of a WalletUSDisclaimerView to one of two drawables, and type 2
 * hides the root view of a FeedPlayerHolder. Start and repeat callbacks go to empty helpers, and
 * any type outside 0 to 2 ignores all three callbacks.
 */
package app.ui;

import android.view.animation.Animation;

import com.bytedance.android.live.wallet.infrastructure.view.WalletUSDisclaimerView;
import com.ss.android.ugc.tiktok.lite.R;

public class AnimationEndListener10 implements Animation.AnimationListener {
    // Selects which animation handler runs.
    public final int type;
    /**
     * Each end helper casts this without a check, so it must be a WalletUSDisclaimerView for types
     * 0 and 1 and a FeedPlayerHolder for type 2.
     */
    public Object target;

    public AnimationEndListener10(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Types 0 and 1 differ only in which drawable resource is set on closeButton.
     */
    public static final void onAnimationEnd(AnimationEndListener10 listener, Animation animation) {
        ((WalletUSDisclaimerView) listener.target).closeButton.setIcon(R.drawable.ee0);
    }

    public static final void onAnimationEnd2(AnimationEndListener10 listener, Animation animation) {
        ((WalletUSDisclaimerView) listener.target).closeButton.setIcon(R.drawable.edz);
    }

    public static final void onAnimationEnd3(AnimationEndListener10 listener, Animation animation) {
        // 8 is the value of View.GONE, passed for the holder's root view.
        ViewUtils5.setVisibility(((FeedPlayerHolder) listener.target).getRootView(), 8);
    }

    /**
     * The start and repeat helpers for all three types are empty, so only the end of an animation
     * has any effect.
     */
    public static final void onAnimationRepeat(AnimationEndListener10 listener, Animation animation) {
    }

    public static final void onAnimationRepeat2(AnimationEndListener10 listener, Animation animation) {
    }

    public static final void onAnimationRepeat3(AnimationEndListener10 listener, Animation animation) {
    }

    public static final void onAnimationStart(AnimationEndListener10 listener, Animation animation) {
    }

    public static final void onAnimationStart2(AnimationEndListener10 listener, Animation animation) {
    }

    public static final void onAnimationStart3(AnimationEndListener10 listener, Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // An unknown type returns without action, because an interface listener has no superclass
        // behaviour to fall back on.
        switch (this.type) {
            case 0:
                onAnimationEnd(this, animation);
                return;
            case 1:
                onAnimationEnd2(this, animation);
                return;
            case 2:
                onAnimationEnd3(this, animation);
                return;
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
            case 0:
                onAnimationRepeat(this, animation);
                return;
            case 1:
                onAnimationRepeat2(this, animation);
                return;
            case 2:
                onAnimationRepeat3(this, animation);
                return;
            default:
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                onAnimationStart(this, animation);
                return;
            case 1:
                onAnimationStart2(this, animation);
                return;
            case 2:
                onAnimationStart3(this, animation);
                return;
            default:
                return;
        }
    }
}
