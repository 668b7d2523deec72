/*
 * Serves seven animations from one listener, the index in type selecting which static handlers run
 * for cancel, end, repeat and start. Handlers cast target to the class their index expects, then
 * either clear a field the target holds, refresh a list, report a new panel state through a
 * callback, or show a view and reload its data. For indexes 0, 5 and 6, the same field is cleared
 * on both cancel and end, so the result does not depend on how the animation stops. No repeat
 * handler has any effect.
 */
package Y;

import app.ui.ContactListPresenter;
import app.ui.ExpandPanelHolder;
import app.ui.InboxFilterBarVH;
import app.ui.MentionPanelDelegate;
import app.ui.ShareChannelBar;
import app.ui.ShareConfigUtils;
import app.ui.ViewUtils5;

import android.animation.Animator;

// Dispatches each callback to the static handler selected by type.
public class AAListenerS310S0100000_14 implements Animator.AnimatorListener {
    /**
     * Must match the index: 0 expects ShareChannelBar, 1 ContactListPresenter, 2
     * MentionPanelDelegate, 3 and 4 ExpandPanelHolder, 5 and 6 InboxFilterBarVH; otherwise the
     * cast in a handler throws.
     */
    public Object target;
    public final int type;

    /**
     * Sets the bar's animator field to null on cancel; the end handler does the same, so after
     * either callback the field reads null.
     */
    public static final void onAnimationCancel$0(AAListenerS310S0100000_14 listener, Animator animator) {
        ((ShareChannelBar) listener.target).animator = null;
    }

    public static final void onAnimationCancel$1(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationCancel$2(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationCancel$3(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationCancel$4(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    /**
     * Clears cancelableOnTouchOutside on the holder; paired with the identical end handler for
     * index 5.
     */
    public static final void onAnimationCancel$5(AAListenerS310S0100000_14 listener, Animator animator) {
        ((InboxFilterBarVH) listener.target).cancelableOnTouchOutside = null;
    }

    /**
     * Clears accelerometer on the holder; the end handler for index 6 does the same, so either way
     * of stopping leaves it null.
     */
    public static final void onAnimationCancel$6(AAListenerS310S0100000_14 listener, Animator animator) {
        ((InboxFilterBarVH) listener.target).accelerometer = null;
    }

    /**
     * Same clearing of the bar's animator as on cancel, covering runs that finish normally.
     */
    public static final void onAnimationEnd$0(AAListenerS310S0100000_14 listener, Animator animator) {
        ((ShareChannelBar) listener.target).animator = null;
    }

    /**
     * Refreshes the presenter's list only after the animation has finished, not when it starts or
     * is cancelled.
     */
    public static final void onAnimationEnd$1(AAListenerS310S0100000_14 listener, Animator animator) {
        ((ContactListPresenter) listener.target).notifyDataSetChanged();
    }

    public static final void onAnimationEnd$2(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    /**
     * Reports the panel's new state with a position computed as panel columns plus the holder's
     * baseOffset plus the configured panel offset, and true as the flag; for example 4 columns,
     * baseOffset 2 and offset 1 give 7.
     */
    public static final void onAnimationEnd$3(AAListenerS310S0100000_14 listener, Animator animator) {
        ExpandPanelHolder expandPanelHolder = (ExpandPanelHolder) listener.target;
        expandPanelHolder.callback.onPanelStateChanged(ShareConfigUtils.getPanelColumns() + expandPanelHolder.baseOffset + ShareConfigUtils.getPanelOffset(), true);
    }

    /**
     * First applies visibility value 8 to the container, then reports the same sum as index 3 but
     * with false, so the callback runs after the container's visibility has changed; with 4, 2 and
     * 1 it again receives 7.
     */
    public static final void onAnimationEnd$4(AAListenerS310S0100000_14 listener, Animator animator) {
        ViewUtils5.applyVisibility(8, ((ExpandPanelHolder) listener.target).views.container);
        ExpandPanelHolder expandPanelHolder = (ExpandPanelHolder) listener.target;
        expandPanelHolder.callback.onPanelStateChanged(ShareConfigUtils.getPanelColumns() + expandPanelHolder.baseOffset + ShareConfigUtils.getPanelOffset(), false);
    }

    public static final void onAnimationEnd$5(AAListenerS310S0100000_14 listener, Animator animator) {
        ((InboxFilterBarVH) listener.target).cancelableOnTouchOutside = null;
    }

    public static final void onAnimationEnd$6(AAListenerS310S0100000_14 listener, Animator animator) {
        ((InboxFilterBarVH) listener.target).accelerometer = null;
    }

    public static final void onAnimationRepeat$0(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$4(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$5(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$6(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    /**
     * At start rather than at end, applies visibility value 0 to rootView, then notifies the
     * adapter and refreshes the controller, in that order, so the content is reloaded after the
     * view's visibility is set.
     */
    public static final void onAnimationStart$2(AAListenerS310S0100000_14 listener, Animator animator) {
        ViewUtils5.changeVisibility(0, ((MentionPanelDelegate) listener.target).rootView);
        ((MentionPanelDelegate) listener.target).adapter.notifyDataSetChanged();
        ((MentionPanelDelegate) listener.target).controller.refresh();
    }

    public static final void onAnimationStart$3(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationStart$4(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationStart$5(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    public static final void onAnimationStart$6(AAListenerS310S0100000_14 listener, Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Routes cancel by type; indexes 1 to 4 have empty cancel handlers, and values outside 0
        // to 6 do nothing.
        switch (this.type) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            case 2:
                onAnimationCancel$2(this, animator);
                return;
            case 3:
                onAnimationCancel$3(this, animator);
                return;
            case 4:
                onAnimationCancel$4(this, animator);
                return;
            case 5:
                onAnimationCancel$5(this, animator);
                return;
            case 6:
                onAnimationCancel$6(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Routes end by type; the platform also sends this after a cancel, so for indexes 0, 5 and
        // 6 the clearing step runs again on an already null field.
        switch (this.type) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            case 2:
                onAnimationEnd$2(this, animator);
                return;
            case 3:
                onAnimationEnd$3(this, animator);
                return;
            case 4:
                onAnimationEnd$4(this, animator);
                return;
            case 5:
                onAnimationEnd$5(this, animator);
                return;
            case 6:
                onAnimationEnd$6(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            case 2:
                onAnimationRepeat$2(this, animator);
                return;
            case 3:
                onAnimationRepeat$3(this, animator);
                return;
            case 4:
                onAnimationRepeat$4(this, animator);
                return;
            case 5:
                onAnimationRepeat$5(this, animator);
                return;
            case 6:
                onAnimationRepeat$6(this, animator);
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            case 2:
                onAnimationStart$2(this, animator);
                return;
            case 3:
                onAnimationStart$3(this, animator);
                return;
            case 4:
                onAnimationStart$4(this, animator);
                return;
            case 5:
                onAnimationStart$5(this, animator);
                return;
            case 6:
                onAnimationStart$6(this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * Keeps the index and target as given, without checking that the target's class matches the
     * index.
     */
    public AAListenerS310S0100000_14(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
