/*
 * Routes the four Animator.AnimatorListener callbacks to one of two behaviour sets, chosen once by
 * kind. Kind 0 works on a LottieHolder: start marks it playing and, when flag is true, makes its
 * containerView visible, while end and cancel clear playing and, when flag is false, hide
 * containerView. Kind 1 works on a _154m view: it logs each event with flag under the
 * "GuestShowdownContentManager" tag, and on end or cancel detaches this listener from that view.
 * Any other kind ignores every event. owner must be the type its kind expects, or the casts in the
 * static handlers throw ClassCastException.
 */
package Y;

import X.LottieHolder;
import X.ViewHider;
import X.StringBuilderUtils;
import X.Logger26;
import X.ViewVisibility4;
import X._154m;

import android.animation.Animator;
import android.view.View;

public class AAListenerS66S0110000_26 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours runs.
    public final int kind;
    /**
     * LottieHolder for kind 0, _154m for kind 1; each static handler casts it to that type on
     * every call.
     */
    public Object owner;
    /**
     * For kind 0, true means show the container at start and leave it shown afterwards, and false
     * means hide it at end or cancel. For kind 1, it decides whether end hides the view, and it is
     * logged with each event.
     */
    public boolean flag;

    public AAListenerS66S0110000_26(LottieHolder holder, boolean z, int i) {
        this.kind = i;
        this.owner = holder;
        flag = z;
    }

    /**
     * flag starts false here, so for kind 1 onAnimationEnd1 will not hide the view unless flag is
     * set on the public field afterwards.
     */
    public AAListenerS66S0110000_26(_154m animView, int i) {
        this.kind = i;
        this.flag = false;
        this.owner = animView;
    }

    /**
     * Does the same as onAnimationEnd0. With flag false it clears playing and hides containerView;
     * with flag true it only clears playing.
     */
    public static final void onAnimationCancel0(AAListenerS66S0110000_26 listener, Animator animator) {
        LottieHolder holder = (LottieHolder) listener.owner;
        holder.playing = false;
        if (!listener.flag) {
            View view = holder.containerView;
            if (view != null) {
                ViewHider.hide(view);
            }
        }
    }

    /**
     * Unlike onAnimationEnd1, this hides the view whatever flag is, and then removes the listener.
     */
    public static final void onAnimationCancel1(AAListenerS66S0110000_26 listener, Animator animator) {
        Logger26.log("GuestShowdownContentManager",
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("lottie onAnimationCancel: ").append(listener.flag)));
        ViewHider.hide((_154m) listener.owner);
        ((_154m) listener.owner).removeAnimatorListener(listener);
    }

    public static final void onAnimationEnd0(AAListenerS66S0110000_26 listener, Animator animator) {
        LottieHolder holder = (LottieHolder) listener.owner;
        holder.playing = false;
        if (!listener.flag) {
            View view = holder.containerView;
            if (view != null) {
                ViewHider.hide(view);
            }
        }
    }

    /**
     * Hides the view only when flag is true. It removes this listener in both cases, so the same
     * listener object is not called again for that view's later runs.
     */
    public static final void onAnimationEnd1(AAListenerS66S0110000_26 listener, Animator animator) {
        Logger26.log("GuestShowdownContentManager",
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("lottie onAnimationEnd: ").append(listener.flag)));
        if (listener.flag) {
            ViewHider.hide((_154m) listener.owner);
        }
        ((_154m) listener.owner).removeAnimatorListener(listener);
    }

    public static final void onAnimationRepeat0(AAListenerS66S0110000_26 listener, Animator animator) {}

    public static final void onAnimationRepeat1(AAListenerS66S0110000_26 listener, Animator animator) {}

    /**
     * playing is set before the visibility check, so it turns true even when flag is false or
     * containerView is null.
     */
    public static final void onAnimationStart0(AAListenerS66S0110000_26 listener, Animator animator) {
        LottieHolder holder = (LottieHolder) listener.owner;
        holder.playing = true;
        if (listener.flag) {
            View view = holder.containerView;
            if (view != null) {
                // 0 is View.VISIBLE.
                ViewVisibility4.setVisibility(0, view);
            }
        }
    }

    public static final void onAnimationStart1(AAListenerS66S0110000_26 listener, Animator animator) {
        Logger26.log("GuestShowdownContentManager",
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("lottie onAnimationStart: ").append(listener.flag)));
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Kinds other than 0 and 1 fall to default and do nothing. The same shape repeats in the
        // three dispatchers below.
        switch (this.kind) {
            case 0:
                onAnimationCancel0((AAListenerS66S0110000_26) this, animator);
                return;
            case 1:
                onAnimationCancel1((AAListenerS66S0110000_26) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationEnd0((AAListenerS66S0110000_26) this, animator);
                return;
            case 1:
                onAnimationEnd1((AAListenerS66S0110000_26) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat0((AAListenerS66S0110000_26) this, animator);
                return;
            case 1:
                onAnimationRepeat1((AAListenerS66S0110000_26) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationStart0((AAListenerS66S0110000_26) this, animator);
                return;
            case 1:
                onAnimationStart1((AAListenerS66S0110000_26) this, animator);
                return;
            default:
                return;
        }
    }
}
