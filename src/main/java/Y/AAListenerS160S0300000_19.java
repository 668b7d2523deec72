/*
 * Drives two animated UI pieces through one listener class whose behaviour is picked by switchId.
 * In modes 0 and 1 (logged as hideCapsule and showCapsule), owner is a
 * FriendsV3JumpToTopCapsuleAssem; its hideAnimator or showAnimator field is set to null on cancel
 * and on end, and the end handlers reset target's alpha and translation. In modes 2 and 3, owner
 * is a View moved between translationY 0 and its own height, and target is a
 * FriendsV3PublishStatusAssem whose input panel ability is told whether the keyboard is visible. A
 * finished show also posts the owner's autoHideRunnable on target after a delay of 3000.
 */
package Y;

import X.FriendsLogger;
import X.ViewUtils5;

import android.animation.Animator;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3InputPanelAbility;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3JumpToTopCapsuleAssem;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PublishStatusAssem;

public class AAListenerS160S0300000_19 implements Animator.AnimatorListener {
    // Selects which of the merged listener behaviours this instance runs.
    public final int switchId;

    /**
     * Modes 0 and 1: the capsule assem whose animator fields are cleared. Modes 2 and 3: the View
     * that the end handlers translate.
     */
    public Object owner;
    /**
     * Modes 0 and 1: the View the end handlers reset. Modes 2 and 3: the
     * FriendsV3PublishStatusAssem whose inputPanelAbility is read.
     */
    public Object target;
    /**
     * The View used by every start handler and by the mode 0 cancel handler. End handlers use
     * target in modes 0 and 1 and owner in modes 2 and 3.
     */
    public Object view;

    /**
     * Arguments are stored by position as owner, target and view, so each caller must order them
     * to match the casts of its mode. The id becomes the final switchId.
     */
    public AAListenerS160S0300000_19(Object obj, Object obj2, Object obj3, int id) {
        this.switchId = id;
        this.owner = obj;
        this.target = obj2;
        this.view = obj3;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
          // Only modes 0 and 1 act on cancel. A standard Android Animator calls onAnimationEnd
          // after onAnimationCancel, so a cancelled animation also runs the end branch for its
          // mode.
          switch (switchId) {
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
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // End handlers set the view's final translation, alpha or visibility, whatever values the
        // animation itself reached.
        switch (switchId) {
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
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // No mode handles repeat.
        switch (switchId) {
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
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Start handlers prepare view: mode 1 makes it visible, mode 2 sets translation 0, and
        // mode 3 moves it down by its height and makes it visible.
        switch (switchId) {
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
            default:
                return;
        }
    }

    public static final void onAnimationCancel$0(AAListenerS160S0300000_19 listener, Animator animator) {
        ((FriendsV3JumpToTopCapsuleAssem) listener.owner).hideAnimator = null;
        // Mode 0 cancel resets the view field with visibility 8, alpha 1.0 and translation 0.
        // These are the values the mode 0 end handler applies to target.
        ViewUtils5.setVisibility(8, (View) listener.view);
        ViewUtils5.setAlpha((View) listener.view, 1.0f);
        ViewUtils5.setTranslationY((View) listener.view, 0.0f);
        FriendsLogger.log("capsule", "hideCapsule animation cancelled");
    }

    public static final void onAnimationCancel$1(AAListenerS160S0300000_19 listener, Animator animator) {
        ((FriendsV3JumpToTopCapsuleAssem) listener.owner).showAnimator = null;
        // Show cancel only clears showAnimator and logs; it does not touch alpha or translation
        // and does not itself post the auto-hide runnable.
        FriendsLogger.log("capsule", "showCapsule animation cancelled");
    }

    public static final void onAnimationCancel$2(AAListenerS160S0300000_19 listener, Animator animator) {
    }

    public static final void onAnimationCancel$3(AAListenerS160S0300000_19 listener, Animator animator) {
    }

    /**
     * Hide end clears hideAnimator, then gives target visibility 8, alpha 1.0 and translation 0.
     */
    public static final void onAnimationEnd$0(AAListenerS160S0300000_19 listener, Animator animator) {
        ((FriendsV3JumpToTopCapsuleAssem) listener.owner).hideAnimator = null;
        ViewUtils5.setVisibility(8, (View) listener.target);
        ViewUtils5.setAlpha((View) listener.target, 1.0f);
        ViewUtils5.setTranslationY((View) listener.target, 0.0f);
        FriendsLogger.log("capsule", "hideCapsule animation ended");
    }

    public static final void onAnimationEnd$1(AAListenerS160S0300000_19 listener, Animator animator) {
        ((FriendsV3JumpToTopCapsuleAssem) listener.owner).showAnimator = null;
        ViewUtils5.setAlpha((View) listener.target, 1.0f);
        ViewUtils5.setTranslationY((View) listener.target, 0.0f);
        // Schedules the owner's auto-hide runnable on target with a delay of 3000. Because a
        // standard Animator runs end after cancel, this post also happens when a show is
        // cancelled.
        HandlerHook.viewPostDelay((View) listener.target, (Runnable) ((FriendsV3JumpToTopCapsuleAssem) listener.owner).autoHideRunnable.getValue(), 3000L);
        FriendsLogger.log("capsule", "showCapsule animation ended");
    }

    /**
     * Mode 2 end casts owner to View and moves it down by its own height, so a 120 px tall view
     * gets translationY 120. It then gives the view visibility 8 and reports the keyboard as not
     * visible.
     */
    public static final void onAnimationEnd$2(AAListenerS160S0300000_19 listener, Animator animator) {
        View view = (View) listener.owner;
        ViewUtils5.setTranslationY(view, (float) view.getHeight());
        ViewUtils5.setVisibility(8, (View) listener.owner);
        FriendsV3InputPanelAbility value = (FriendsV3InputPanelAbility) ((FriendsV3PublishStatusAssem) listener.target).inputPanelAbility.getValue();
        // If getValue yields null, the keyboard state is not reported.
        if (value != null) {
            value.setKeyboardVisible(false);
        }
    }

    /**
     * Mode 3 end does the reverse of mode 2: translation goes back to 0 and the keyboard is
     * reported visible if the ability is present.
     */
    public static final void onAnimationEnd$3(AAListenerS160S0300000_19 listener, Animator animator) {
        ViewUtils5.setTranslationY((View) listener.owner, 0.0f);
        FriendsV3InputPanelAbility value = (FriendsV3InputPanelAbility) ((FriendsV3PublishStatusAssem) listener.target).inputPanelAbility.getValue();
        if (value != null) {
            value.setKeyboardVisible(true);
        }
    }

    public static final void onAnimationRepeat$0(AAListenerS160S0300000_19 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(AAListenerS160S0300000_19 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$2(AAListenerS160S0300000_19 listener, Animator animator) {
    }

    public static final void onAnimationRepeat$3(AAListenerS160S0300000_19 listener, Animator animator) {
    }

    public static final void onAnimationStart$0(AAListenerS160S0300000_19 listener, Animator animator) {
    }

    public static final void onAnimationStart$1(AAListenerS160S0300000_19 listener, Animator animator) {
        // Mode 1 makes view visible (0) when the show animation starts, before the end handler
        // settles alpha and translation.
        ViewUtils5.setVisibility(0, (View) listener.view);
        FriendsLogger.log("capsule", "showCapsule animation started");
    }

    public static final void onAnimationStart$2(AAListenerS160S0300000_19 listener, Animator animator) {
        // Mode 2 starts from translation 0; its end handler moves owner down to its own height.
        ViewUtils5.setTranslationY((View) listener.view, 0.0f);
    }

    public static final void onAnimationStart$3(AAListenerS160S0300000_19 listener, Animator animator) {
        // Mode 3 sets view one height down and makes it visible when it starts; its end handler
        // brings owner back to translation 0.
        View view = (View) listener.view;
        ViewUtils5.setTranslationY(view, (float) view.getHeight());
        ViewUtils5.setVisibility(0, (View) listener.view);
    }
}
