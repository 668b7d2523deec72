/*
 * Dispatches Animator callbacks to one of four handler groups selected by kind: 0 removes a pop-up
 * from its container, 1 hides one view and reveals another around a fade, 2 applies a guest
 * toolbar item's state and fades a view, and 3 runs optional callbacks around a rank counter
 * animation. The constructor stores its arguments rotated, so the third argument becomes first and
 * the first two become second and third. Each handler casts the slots to its own types. Kinds
 * outside 0 to 3 do nothing, and no kind acts on repeat.
 */
package Y;

import X.BooleanHolder;
import X.GameStateHelper;
import X.GuestToolbarController;
import X.PdpPopUpManager;
import X.PopUpPosition;
import X.RankCounterView;
import X.ToolbarItem2;
import X.ViewHider;
import X.ViewUtils5;
import X.ViewVisibility4;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

public class PopUpAnimatorListener implements Animator.AnimatorListener {
    // Selects which of the merged listener bodies runs.
    public final int kind;
    /**
     * Slot contents per kind after rotation: 0 holds PdpPopUpManager, ViewGroup and PopUpPosition;
     * 1 holds BooleanHolder, the view to reveal and the view to hide; 2 holds
     * GuestToolbarController, ToolbarItem2 and the faded View; 3 holds RankCounterView, the end
     * callback and the start callback.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Argument order differs from field order: value3 goes to first, value1 to second and value2
     * to third. For kind 0 this means the manager is passed last and the container first.
     */
    public PopUpAnimatorListener(Object value1, Object value2, Object value3, int kind) {
        this.kind = kind;
        this.first = value3;
        this.second = value1;
        this.third = value2;
    }

    /**
     * Cancel and end both call removeLynxPopUp with the same arguments. Because a cancelled
     * Animator also reports end, removal is requested on either path, and twice for a cancelled
     * animation.
     */
    public static final void onPopUpAnimationCancel(PopUpAnimatorListener listener, Animator animator) {
        ((PdpPopUpManager) listener.first).removeLynxPopUp((ViewGroup) listener.second, (PopUpPosition) listener.third);
    }

    public static final void onFadeAnimationCancel(PopUpAnimatorListener listener, Animator animator) {
    }

    /**
     * Mirrors the start handler in reverse order: alpha goes back to 1 first, then the toolbar
     * item's state is applied again.
     */
    public static final void onToolbarAnimationCancel(PopUpAnimatorListener listener, Animator animator) {
        ViewUtils5.setViewAlpha((View) listener.third, 1.0f);
        GuestToolbarController guestToolbarController = (GuestToolbarController) listener.first;
        ToolbarItem2 toolbarItem = (ToolbarItem2) listener.second;
        // getClass() only dereferences the controller, so a null controller throws
        // NullPointerException after the alpha reset but before the item is applied.
        guestToolbarController.getClass();
        // MULTIGUEST goes through GameStateHelper, entering multi-guest mode when isMultiGuest()
        // is true and exiting it otherwise. Any other item shows itself on the controller's data
        // channel.
        if (toolbarItem == ToolbarItem2.MULTIGUEST) {
            DataChannel dataChannel = guestToolbarController.dataChannel;
            if (GameStateHelper.isMultiGuest()) {
                GameStateHelper.enterMultiGuest(dataChannel);
                return;
            }
            GameStateHelper.exitMultiGuest(dataChannel);
            return;
        }
        toolbarItem.show(guestToolbarController.dataChannel);
    }

    public static final void onCounterAnimationCancel(PopUpAnimatorListener listener, Animator animator) {
    }

    public static final void onPopUpAnimationEnd(PopUpAnimatorListener listener, Animator animator) {
        ((PdpPopUpManager) listener.first).removeLynxPopUp((ViewGroup) listener.second, (PopUpPosition) listener.third);
    }

    /**
     * Pairs with onFadeAnimationStart, which hides the second view under the same flag. With the
     * flag true, the second view is hidden during the fade and visible afterwards. With it false,
     * the visibility of the second view is untouched. Its alpha returns to 1 either way.
     */
    public static final void onFadeAnimationEnd(PopUpAnimatorListener listener, Animator animator) {
        ViewHider.hide((View) listener.third);
        if (((BooleanHolder) listener.first).element) {
            ViewVisibility4.setVisibility(0, (View) listener.second);
        }
        ViewUtils5.setViewAlpha((View) listener.second, 1.0f);
    }

    public static final void onToolbarAnimationEnd(PopUpAnimatorListener listener, Animator animator) {
    }

    /**
     * getClass() only checks that the counter view is non-null; after that the optional end
     * callback in second runs.
     */
    public static final void onCounterAnimationEnd(PopUpAnimatorListener listener, Animator animator) {
        ((RankCounterView) listener.first).getClass();
        Function0 function0 = (Function0) listener.second;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onPopUpAnimationRepeat(PopUpAnimatorListener listener, Animator animator) {
    }

    public static final void onFadeAnimationRepeat(PopUpAnimatorListener listener, Animator animator) {
    }

    public static final void onToolbarAnimationRepeat(PopUpAnimatorListener listener, Animator animator) {
    }

    public static final void onCounterAnimationRepeat(PopUpAnimatorListener listener, Animator animator) {
    }

    public static final void onPopUpAnimationStart(PopUpAnimatorListener listener, Animator animator) {
    }

    public static final void onFadeAnimationStart(PopUpAnimatorListener listener, Animator animator) {
        if (((BooleanHolder) listener.first).element) {
            ViewHider.hide((View) listener.second);
        }
    }

    /**
     * Applies the item the same way as the cancel path, then drops the third view's alpha to 0. If
     * the animation is cancelled, onToolbarAnimationCancel raises that alpha back to 1.
     */
    public static final void onToolbarAnimationStart(PopUpAnimatorListener listener, Animator animator) {
        GuestToolbarController guestToolbarController = (GuestToolbarController) listener.first;
        ToolbarItem2 toolbarItem = (ToolbarItem2) listener.second;
        guestToolbarController.getClass();
        if (toolbarItem == ToolbarItem2.MULTIGUEST) {
            DataChannel dataChannel = guestToolbarController.dataChannel;
            if (GameStateHelper.isMultiGuest()) {
                GameStateHelper.enterMultiGuest(dataChannel);
            } else {
                GameStateHelper.exitMultiGuest(dataChannel);
            }
        } else {
            toolbarItem.show(guestToolbarController.dataChannel);
        }
        ViewUtils5.setViewAlpha((View) listener.third, 0.0f);
    }

    /**
     * Runs the optional start callback held in third; second holds the matching end callback.
     */
    public static final void onCounterAnimationStart(PopUpAnimatorListener listener, Animator animator) {
        Function0 function0 = (Function0) listener.third;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Kind 0 acts on cancel and end alike, kind 2 on cancel and start, and kinds 1 and 3 on start
     * and end only.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onPopUpAnimationCancel(this, animator);
                return;
            case 1:
                onFadeAnimationCancel(this, animator);
                return;
            case 2:
                onToolbarAnimationCancel(this, animator);
                return;
            case 3:
                onCounterAnimationCancel(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onPopUpAnimationEnd(this, animator);
                return;
            case 1:
                onFadeAnimationEnd(this, animator);
                return;
            case 2:
                onToolbarAnimationEnd(this, animator);
                return;
            case 3:
                onCounterAnimationEnd(this, animator);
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
                onPopUpAnimationRepeat(this, animator);
                return;
            case 1:
                onFadeAnimationRepeat(this, animator);
                return;
            case 2:
                onToolbarAnimationRepeat(this, animator);
                return;
            case 3:
                onCounterAnimationRepeat(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        switch (i) {
            case 0:
                onPopUpAnimationStart(this, animator);
                return;
            case 1:
                onFadeAnimationStart(this, animator);
                return;
            case 2:
                onToolbarAnimationStart(this, animator);
                return;
            case 3:
                onCounterAnimationStart(this, animator);
                return;
            default:
                return;
        }
    }
}
