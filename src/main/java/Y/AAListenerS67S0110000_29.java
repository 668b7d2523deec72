/*
 * Serves four owners through one listener class, with kind choosing the owner type and behaviour.
 * Kinds 0 (FeedProductCardController) and 3 (LiveProductCard) track a card animation through the
 * owner's state field: start sets 4, and end or cancel sets 1. End and cancel also release one of
 * two views depending on flag and then clear the owner's view reference, but only end notifies
 * dismissListener. Kinds 1 (DismissHostA) and 2 (DismissHostB) forward end to the owner's
 * DismissCallback7, choosing onShowAnimationEnd or onHideAnimationEnd by flag. Kinds outside 0 to
 * 3 ignore every event.
 */
package Y;

import X.DismissHostB;
import X.DismissHostA;
import X.DismissCallback7;
import X.FeedProductCardController;
import X.LiveProductCard;
import X.PopupVisibilityListener2;

import android.animation.Animator;

public class AAListenerS67S0110000_29 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours runs.
    public final int kind;
    /**
     * Expected type by kind: 0 FeedProductCardController, 1 DismissHostA, 2 DismissHostB, 3
     * LiveProductCard.
     */
    public Object owner;
    /**
     * For kinds 0 and 3, flag chooses which view is released. For kinds 1 and 2, it chooses the
     * show or the hide callback.
     */
    public boolean flag;

    public AAListenerS67S0110000_29(Object o, boolean z, int i) {
        this.kind = i;
        this.owner = o;
        flag = z;
    }

    /**
     * Cancel for kind 0 skips resetState and the dismissListener call that onAnimationEnd0 makes,
     * and does only the state change and the release.
     */
    public static final void onAnimationCancel0(AAListenerS67S0110000_29 listener, Animator animator) {
        FeedProductCardController controller = (FeedProductCardController) listener.owner;
        controller.state = 1;
        if (listener.flag) {
            // true releases the card view; false releases the overlay view.
            controller.releaseCardView();
        } else {
            controller.releaseOverlayView();
        }
        ((FeedProductCardController) listener.owner).overlayView = null;
    }

    /**
     * Only casts owner and calls getClass, so its sole effect is an exception when owner is null
     * or of another type. The same holds for the other getClass-only handlers.
     */
    public static final void onAnimationCancel1(AAListenerS67S0110000_29 listener, Animator animator) {
        ((DismissHostA) listener.owner).getClass();
    }

    public static final void onAnimationCancel2(AAListenerS67S0110000_29 listener, Animator animator) {
        ((DismissHostB) listener.owner).getClass();
    }

    /**
     * Kind-3 counterpart of onAnimationCancel0. flag true removes the container and false releases
     * the card, and no dismiss listener is told.
     */
    public static final void onAnimationCancel3(AAListenerS67S0110000_29 listener, Animator animator) {
        LiveProductCard controller = (LiveProductCard) listener.owner;
        controller.state = 1;
        if (listener.flag) {
            controller.removeContainer();
        } else {
            controller.releaseCard();
        }
        ((LiveProductCard) listener.owner).cardRef = null;
    }

    /**
     * Order of steps: state 1, then resetState, then the dismiss listener, then the release and
     * finally clearing overlayView. The listener therefore runs while the views are still held.
     */
    public static final void onAnimationEnd0(AAListenerS67S0110000_29 listener, Animator animator) {
        FeedProductCardController controller = (FeedProductCardController) listener.owner;
        boolean flag = listener.flag;
        controller.state = 1;
        // Only kind 0 calls resetState at end; onAnimationEnd3 has no matching call.
        controller.resetState();
        PopupVisibilityListener2 dismissListener = controller.dismissListener;
        // With no dismiss listener set, only the state change and the cleanup run.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (flag) {
            controller.releaseCardView();
        } else {
            controller.releaseOverlayView();
        }
        controller.overlayView = null;
    }

    /**
     * Does nothing when dismissCallback is null. Otherwise flag true calls onShowAnimationEnd and
     * flag false calls onHideAnimationEnd.
     */
    public static final void onAnimationEnd1(AAListenerS67S0110000_29 listener, Animator animator) {
        DismissCallback7 callback = ((DismissHostA) listener.owner).dismissCallback;
        if (callback != null) {
            if (listener.flag) {
                callback.onShowAnimationEnd();
            } else {
                callback.onHideAnimationEnd();
            }
        }
        ((DismissHostA) listener.owner).getClass();
    }

    /**
     * Same as onAnimationEnd1, but reads the callback from a DismissHostB owner.
     */
    public static final void onAnimationEnd2(AAListenerS67S0110000_29 listener, Animator animator) {
        DismissCallback7 callback = ((DismissHostB) listener.owner).dismissCallback;
        if (callback != null) {
            if (listener.flag) {
                callback.onShowAnimationEnd();
            } else {
                callback.onHideAnimationEnd();
            }
        }
        ((DismissHostB) listener.owner).getClass();
    }

    /**
     * Matches onAnimationEnd0 for a LiveProductCard, without resetState. A flag of true removes
     * the container; false releases the card.
     */
    public static final void onAnimationEnd3(AAListenerS67S0110000_29 listener, Animator animator) {
        LiveProductCard controller = (LiveProductCard) listener.owner;
        boolean flag = listener.flag;
        controller.state = 1;
        PopupVisibilityListener2 dismissListener = controller.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (flag) {
            controller.removeContainer();
        } else {
            controller.releaseCard();
        }
        controller.cardRef = null;
    }

    public static final void onAnimationRepeat0(AAListenerS67S0110000_29 listener, Animator animator) {}

    public static final void onAnimationRepeat1(AAListenerS67S0110000_29 listener, Animator animator) {
        ((DismissHostA) listener.owner).getClass();
    }

    public static final void onAnimationRepeat2(AAListenerS67S0110000_29 listener, Animator animator) {
        ((DismissHostB) listener.owner).getClass();
    }

    public static final void onAnimationRepeat3(AAListenerS67S0110000_29 listener, Animator animator) {}

    /**
     * State 4 holds from start until end or cancel sets 1, for kinds 0 and 3.
     */
    public static final void onAnimationStart0(AAListenerS67S0110000_29 listener, Animator animator) {
        ((FeedProductCardController) listener.owner).state = 4;
    }

    public static final void onAnimationStart1(AAListenerS67S0110000_29 listener, Animator animator) {
        ((DismissHostA) listener.owner).getClass();
    }

    public static final void onAnimationStart2(AAListenerS67S0110000_29 listener, Animator animator) {
        ((DismissHostB) listener.owner).getClass();
    }

    public static final void onAnimationStart3(AAListenerS67S0110000_29 listener, Animator animator) {
        ((LiveProductCard) listener.owner).state = 4;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Kinds outside 0 to 3 reach default and return. Every dispatcher in this class has this
        // shape.
        switch (this.kind) {
            case 0:
                onAnimationCancel0((AAListenerS67S0110000_29) this, animator);
                return;
            case 1:
                onAnimationCancel1((AAListenerS67S0110000_29) this, animator);
                return;
            case 2:
                onAnimationCancel2((AAListenerS67S0110000_29) this, animator);
                return;
            case 3:
                onAnimationCancel3((AAListenerS67S0110000_29) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationEnd0((AAListenerS67S0110000_29) this, animator);
                return;
            case 1:
                onAnimationEnd1((AAListenerS67S0110000_29) this, animator);
                return;
            case 2:
                onAnimationEnd2((AAListenerS67S0110000_29) this, animator);
                return;
            case 3:
                onAnimationEnd3((AAListenerS67S0110000_29) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationRepeat0((AAListenerS67S0110000_29) this, animator);
                return;
            case 1:
                onAnimationRepeat1((AAListenerS67S0110000_29) this, animator);
                return;
            case 2:
                onAnimationRepeat2((AAListenerS67S0110000_29) this, animator);
                return;
            case 3:
                onAnimationRepeat3((AAListenerS67S0110000_29) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                onAnimationStart0((AAListenerS67S0110000_29) this, animator);
                return;
            case 1:
                onAnimationStart1((AAListenerS67S0110000_29) this, animator);
                return;
            case 2:
                onAnimationStart2((AAListenerS67S0110000_29) this, animator);
                return;
            case 3:
                onAnimationStart3((AAListenerS67S0110000_29) this, animator);
                return;
            default:
                return;
        }
    }
}
