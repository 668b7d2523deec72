/*
 * Routes events from one Animator.AnimatorListener class to fourteen different animations. The
 * constructor stores a target object and an integer index, and each of the four Animator callbacks
 * switches on that index to a static handler, which casts the target to the type that index
 * expects. The handlers fire plain callbacks, report visibility changes to an optional Function1,
 * show or hide a tab panel and clear its stored animator, swap an avatar icon resource, hide a
 * view, or start a follow-up animation. Many handler slots are empty, so for those indexes that
 * Animator event has no effect here. Indexes outside 0..13 make every callback do nothing.
 */
package Y;

import X.BackToFirstIconController;
import X.ContextUtils3;
import X.FollowMotionOptimization;
import X.LandscapeFeedServiceProxy;
import X.MovingReminderPopWindow;
import X.PaymentMethodView4;
import X.PullDownManager;
import X.SkylightDrawerController;
import X.TabCallback3;
import X.ViewAttachTracker;
import X.ViewUtils5;
import X.ViewVisibilityUtils;
import X.XTabPanelView;
import X._154m;

import android.animation.Animator;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.feed.platform.panel.homeviewpager.EdgeSlideGuideAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The index is fixed, but target is public and mutable, and every handler reads it when the event
 * fires. Reassigning target after construction therefore redirects later events. A target of the
 * wrong type for its index fails with ClassCastException only when an event arrives, not when the
 * listener is built.
 */
public class AAListenerS319S0100000_25 implements Animator.AnimatorListener {
    /**
     * Selects the handler family and the type target must have. 0 and 3 take a Function0, 1 and 2
     * a FeedAvatarDefaultAssem, 4 a MovingReminderPopWindow, 5 a PullDownManager, 6 a
     * PaymentMethodView4, 7 a BackToFirstIconController, 8 and 9 an XTabPanelView, 10 a
     * SkylightDrawerController, and 11 to 13 an EdgeSlideGuideAssem.
     */
    public final int dispatchIndex;
    /**
     * Object acted on by the handler for dispatchIndex; it is cast anew on each event.
     */
    public Object target;

    /**
     * The target comes first and the index second, e.g. new AAListenerS319S0100000_25(panel, 9)
     * drives a tab panel show.
     */
    public AAListenerS319S0100000_25(Object obj, int i) {
        this.dispatchIndex = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The cast of this to its own type has no effect; each case passes this listener and the
        // animator to the matching static handler and returns.
        switch (this.dispatchIndex) {
            case 0:
                onAnimationStartForEndCallback((AAListenerS319S0100000_25) this, animator);
                return;
            case 1:
                onAnimationStartForAvatarIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 2:
                onAnimationStartForLandscapeAvatarIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 3:
                onAnimationStartForFinishCallback((AAListenerS319S0100000_25) this, animator);
                return;
            case 4:
                onAnimationStartForReminderPopup((AAListenerS319S0100000_25) this, animator);
                return;
            case 5:
                onAnimationStartForPullDown((AAListenerS319S0100000_25) this, animator);
                return;
            case 6:
                onAnimationStartForPaymentBlock((AAListenerS319S0100000_25) this, animator);
                return;
            case 7:
                onAnimationStartForBackToFirstIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 8:
                onAnimationStartForTabPanelHide((AAListenerS319S0100000_25) this, animator);
                return;
            case 9:
                onAnimationStartForTabPanelShow((AAListenerS319S0100000_25) this, animator);
                return;
            case 10:
                onAnimationStartForSkylightDrawer((AAListenerS319S0100000_25) this, animator);
                return;
            case 11:
                onAnimationStartForGuideLottie((AAListenerS319S0100000_25) this, animator);
                return;
            case 12:
                onAnimationStartForGuideDarkMode((AAListenerS319S0100000_25) this, animator);
                return;
            case 13:
                onAnimationStartForGuideDarkModeAlt((AAListenerS319S0100000_25) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Every cancel handler below is empty. Android's Animator.cancel() calls onAnimationEnd
        // after onAnimationCancel, so a cancelled animation still runs the end handler for its
        // index.
        switch (this.dispatchIndex) {
            case 0:
                onAnimationCancelForEndCallback((AAListenerS319S0100000_25) this, animator);
                return;
            case 1:
                onAnimationCancelForAvatarIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 2:
                onAnimationCancelForLandscapeAvatarIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 3:
                onAnimationCancelForFinishCallback((AAListenerS319S0100000_25) this, animator);
                return;
            case 4:
                onAnimationCancelForReminderPopup((AAListenerS319S0100000_25) this, animator);
                return;
            case 5:
                onAnimationCancelForPullDown((AAListenerS319S0100000_25) this, animator);
                return;
            case 6:
                onAnimationCancelForPaymentBlock((AAListenerS319S0100000_25) this, animator);
                return;
            case 7:
                onAnimationCancelForBackToFirstIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 8:
                onAnimationCancelForTabPanelHide((AAListenerS319S0100000_25) this, animator);
                return;
            case 9:
                onAnimationCancelForTabPanelShow((AAListenerS319S0100000_25) this, animator);
                return;
            case 10:
                onAnimationCancelForSkylightDrawer((AAListenerS319S0100000_25) this, animator);
                return;
            case 11:
                onAnimationCancelForGuideLottie((AAListenerS319S0100000_25) this, animator);
                return;
            case 12:
                onAnimationCancelForGuideDarkMode((AAListenerS319S0100000_25) this, animator);
                return;
            case 13:
                onAnimationCancelForGuideDarkModeAlt((AAListenerS319S0100000_25) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // No repeat handler has a body, so repeating animations trigger nothing here for any
        // index.
        switch (this.dispatchIndex) {
            case 0:
                onAnimationRepeatForEndCallback((AAListenerS319S0100000_25) this, animator);
                return;
            case 1:
                onAnimationRepeatForAvatarIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 2:
                onAnimationRepeatForLandscapeAvatarIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 3:
                onAnimationRepeatForFinishCallback((AAListenerS319S0100000_25) this, animator);
                return;
            case 4:
                onAnimationRepeatForReminderPopup((AAListenerS319S0100000_25) this, animator);
                return;
            case 5:
                onAnimationRepeatForPullDown((AAListenerS319S0100000_25) this, animator);
                return;
            case 6:
                onAnimationRepeatForPaymentBlock((AAListenerS319S0100000_25) this, animator);
                return;
            case 7:
                onAnimationRepeatForBackToFirstIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 8:
                onAnimationRepeatForTabPanelHide((AAListenerS319S0100000_25) this, animator);
                return;
            case 9:
                onAnimationRepeatForTabPanelShow((AAListenerS319S0100000_25) this, animator);
                return;
            case 10:
                onAnimationRepeatForSkylightDrawer((AAListenerS319S0100000_25) this, animator);
                return;
            case 11:
                onAnimationRepeatForGuideLottie((AAListenerS319S0100000_25) this, animator);
                return;
            case 12:
                onAnimationRepeatForGuideDarkMode((AAListenerS319S0100000_25) this, animator);
                return;
            case 13:
                onAnimationRepeatForGuideDarkModeAlt((AAListenerS319S0100000_25) this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Most of the working logic sits in the end handlers: they finalize visibility, clear
        // stored animators, or notify callbacks once the animation stops, whether it finished or
        // was cancelled.
        switch (this.dispatchIndex) {
            case 0:
                onAnimationEndForEndCallback((AAListenerS319S0100000_25) this, animator);
                return;
            case 1:
                onAnimationEndForAvatarIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 2:
                onAnimationEndForLandscapeAvatarIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 3:
                onAnimationEndForFinishCallback((AAListenerS319S0100000_25) this, animator);
                return;
            case 4:
                onAnimationEndForReminderPopup((AAListenerS319S0100000_25) this, animator);
                return;
            case 5:
                onAnimationEndForPullDown((AAListenerS319S0100000_25) this, animator);
                return;
            case 6:
                onAnimationEndForPaymentBlock((AAListenerS319S0100000_25) this, animator);
                return;
            case 7:
                onAnimationEndForBackToFirstIcon((AAListenerS319S0100000_25) this, animator);
                return;
            case 8:
                onAnimationEndForTabPanelHide((AAListenerS319S0100000_25) this, animator);
                return;
            case 9:
                onAnimationEndForTabPanelShow((AAListenerS319S0100000_25) this, animator);
                return;
            case 10:
                onAnimationEndForSkylightDrawer((AAListenerS319S0100000_25) this, animator);
                return;
            case 11:
                onAnimationEndForGuideLottie((AAListenerS319S0100000_25) this, animator);
                return;
            case 12:
                onAnimationEndForGuideDarkMode((AAListenerS319S0100000_25) this, animator);
                return;
            case 13:
                onAnimationEndForGuideDarkModeAlt((AAListenerS319S0100000_25) this, animator);
                return;
            default:
                return;
        }
    }

    /**
     * Cancel handlers for all fourteen indexes are empty; cleanup happens in the end handlers,
     * which Animator still calls after a cancel.
     */
    public static final void onAnimationCancelForEndCallback(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForAvatarIcon(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForLandscapeAvatarIcon(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForFinishCallback(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForReminderPopup(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForPullDown(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForPaymentBlock(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForBackToFirstIcon(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForTabPanelHide(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForTabPanelShow(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForSkylightDrawer(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForGuideLottie(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForGuideDarkMode(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationCancelForGuideDarkModeAlt(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    /**
     * Index 0 invokes the stored Function0 without a null check, so a null target throws
     * NullPointerException when the animation ends.
     */
    public static final void onAnimationEndForEndCallback(AAListenerS319S0100000_25 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEndForAvatarIcon(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationEndForLandscapeAvatarIcon(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    /**
     * Index 3 behaves like index 0: the stored Function0 runs once at animation end and does
     * nothing at start.
     */
    public static final void onAnimationEndForFinishCallback(AAListenerS319S0100000_25 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    /**
     * The optional dismissCallback runs before dismiss(), so the callback still sees the popup
     * window before it is dismissed.
     */
    public static final void onAnimationEndForReminderPopup(AAListenerS319S0100000_25 listener, Animator animator) {
        Function0<Unit> function0 = ((MovingReminderPopWindow) listener.target).dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        ((MovingReminderPopWindow) listener.target).dismiss();
    }

    /**
     * Reports isActive() as read at the end, while the start handler reports its negation. If
     * isActive() returns false at both moments, the listener receives true at start and false at
     * end; the pair brackets the animation.
     */
    public static final void onAnimationEndForPullDown(AAListenerS319S0100000_25 listener, Animator animator) {
        PullDownManager pullDownManager = (PullDownManager) listener.target;
        Function1<Boolean, Unit> function = pullDownManager.onVisibilityChanged;
        if (function != null) {
            function.invoke(pullDownManager.isActive());
        }
    }

    /**
     * Only the end event acts for index 6: it hides the view returned by
     * getNeedSelectedOtherBlockFromXml once the animation is over.
     */
    public static final void onAnimationEndForPaymentBlock(AAListenerS319S0100000_25 listener, Animator animator) {
        ViewVisibilityUtils.hide(((PaymentMethodView4) listener.target).getNeedSelectedOtherBlockFromXml());
    }

    public static final void onAnimationEndForBackToFirstIcon(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    /**
     * Sets the panel to visibility 8 (View.GONE) first, then clears its tracker tag and restores
     * alpha to 1.0. A later show therefore starts opaque even if the hide animation faded it out.
     * This setVisibility overload takes the value before the view.
     */
    public static final void onAnimationEndForTabPanelHide(AAListenerS319S0100000_25 listener, Animator animator) {
        ViewUtils5.setVisibility(8, (XTabPanelView) listener.target);
        XTabPanelView xTabPanelView = (XTabPanelView) listener.target;
        ViewAttachTracker.clearTag(xTabPanelView);
        xTabPanelView.setAlpha(1.0f);
        // onHide is called before hideAnimator is cleared, so code in the callback can still see
        // the animator field set.
        TabCallback3 tabCallback = ((XTabPanelView) listener.target).tabCallback;
        if (tabCallback != null) {
            tabCallback.onHide();
        }
        ((XTabPanelView) listener.target).hideAnimator = null;
    }

    /**
     * Clears showAnimator before calling onShown, the reverse of the hide path, so the callback
     * sees the show as finished.
     */
    public static final void onAnimationEndForTabPanelShow(AAListenerS319S0100000_25 listener, Animator animator) {
        XTabPanelView xTabPanelView = (XTabPanelView) listener.target;
        xTabPanelView.showAnimator = null;
        TabCallback3 tabCallback = xTabPanelView.tabCallback;
        if (tabCallback != null) {
            tabCallback.onShown();
        }
    }

    /**
     * Follows the same pattern as the pull-down handler: the end reports isActive() unchanged, and
     * the start reports it negated.
     */
    public static final void onAnimationEndForSkylightDrawer(AAListenerS319S0100000_25 listener, Animator animator) {
        SkylightDrawerController drawerController = (SkylightDrawerController) listener.target;
        Function1<Boolean, Unit> function = drawerController.onVisibilityChanged;
        if (function != null) {
            function.invoke(drawerController.isActive());
        }
    }

    /**
     * Chains a second animation: when this one ends, the _154m view held in
     * cancelableOnTouchOutside starts playing. If that field is null, the end passes without
     * effect.
     */
    public static final void onAnimationEndForGuideLottie(AAListenerS319S0100000_25 listener, Animator animator) {
        _154m lottieView = ((EdgeSlideGuideAssem) listener.target).cancelableOnTouchOutside;
        if (lottieView != null) {
            lottieView.playAnimation();
        }
    }

    /**
     * Indexes 12 and 13 run the same single call at animation end and do nothing at start.
     */
    public static final void onAnimationEndForGuideDarkMode(AAListenerS319S0100000_25 listener, Animator animator) {
        ((EdgeSlideGuideAssem) listener.target).getGuideDarkModeView();
    }

    public static final void onAnimationEndForGuideDarkModeAlt(AAListenerS319S0100000_25 listener, Animator animator) {
        ((EdgeSlideGuideAssem) listener.target).getGuideDarkModeView();
    }

    /**
     * Repeat handlers are empty for every index.
     */
    public static final void onAnimationRepeatForEndCallback(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForAvatarIcon(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForLandscapeAvatarIcon(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForFinishCallback(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForReminderPopup(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForPullDown(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForPaymentBlock(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForBackToFirstIcon(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForTabPanelHide(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForTabPanelShow(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForSkylightDrawer(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForGuideLottie(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForGuideDarkMode(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationRepeatForGuideDarkModeAlt(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    /**
     * Index 0 reacts only to the end event, so starting the animation leaves the Function0
     * untouched.
     */
    public static final void onAnimationStartForEndCallback(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    /**
     * Picks R.drawable.bu_ when FollowMotionOptimization.motionOptimized is true and
     * R.drawable.bu9 otherwise. It sets the icon only if the assem's cacheMode view exists, so the
     * new icon shows from the first frame.
     */
    public static final void onAnimationStartForAvatarIcon(AAListenerS319S0100000_25 listener, Animator animator) {
        boolean motionOptimized = FollowMotionOptimization.motionOptimized;
        int iconRes = FollowMotionOptimization.motionOptimized ? R.drawable.bu_ : R.drawable.bu9;
        TuxIconView iconView = ((FeedAvatarDefaultAssem) listener.target).cacheMode;
        if (iconView != null) {
            iconView.setIconRes(iconRes);
        }
    }

    /**
     * Starts from bu_ and falls back to bu9 only when the device is not in a landscape case and
     * motionOptimized is false. For example, portrait with motionOptimized false gives bu9, while
     * landscape with the landscape feed enabled gives bu_ whatever the flag.
     */
    public static final void onAnimationStartForLandscapeAvatarIcon(AAListenerS319S0100000_25 listener, Animator animator) {
        boolean landscape = ContextUtils3.isLandscape(((FeedAvatarDefaultAssem) listener.target).getContext());
        int iconRes = R.drawable.bu_;
        // Thanks to short-circuit evaluation, isLandscapeEnabled() is only queried when the
        // context is landscape.
        if (!landscape || !LandscapeFeedServiceProxy.instance.isLandscapeEnabled()) {
            boolean motionOptimized = FollowMotionOptimization.motionOptimized;
            if (!FollowMotionOptimization.motionOptimized) {
                iconRes = R.drawable.bu9;
            }
        }
        TuxIconView iconView = ((FeedAvatarDefaultAssem) listener.target).cacheMode;
        if (iconView != null) {
            iconView.setIconRes(iconRes);
        }
    }

    public static final void onAnimationStartForFinishCallback(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationStartForReminderPopup(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    /**
     * Sends the negation of isActive() at start; paired with the end handler, the listener hears
     * the opposite value first and the current one last.
     */
    public static final void onAnimationStartForPullDown(AAListenerS319S0100000_25 listener, Animator animator) {
        PullDownManager pullDownManager = (PullDownManager) listener.target;
        Function1<Boolean, Unit> function = pullDownManager.onVisibilityChanged;
        if (function != null) {
            function.invoke(!pullDownManager.isActive());
        }
    }

    public static final void onAnimationStartForPaymentBlock(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    /**
     * Makes the icon visible (0 is View.VISIBLE) at start, so the animation plays on a shown view.
     * A null iconView is skipped, and nothing resets visibility at end.
     */
    public static final void onAnimationStartForBackToFirstIcon(AAListenerS319S0100000_25 listener, Animator animator) {
        TuxIconView tuxIconView = ((BackToFirstIconController) listener.target).iconView;
        if (tuxIconView != null) {
            ViewUtils5.setViewVisibility(tuxIconView, 0);
        }
    }

    public static final void onAnimationStartForTabPanelHide(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    /**
     * Makes the panel visible and resets alpha to 1.0 before any frame is drawn, undoing a GONE
     * state or faded alpha left by an earlier hide.
     */
    public static final void onAnimationStartForTabPanelShow(AAListenerS319S0100000_25 listener, Animator animator) {
        ViewUtils5.setVisibility(0, (XTabPanelView) listener.target);
        XTabPanelView xTabPanelView = (XTabPanelView) listener.target;
        ViewAttachTracker.clearTag(xTabPanelView);
        xTabPanelView.setAlpha(1.0f);
    }

    /**
     * Sends the negation of isActive() as the drawer animation starts; the end handler later sends
     * the value as it stands then.
     */
    public static final void onAnimationStartForSkylightDrawer(AAListenerS319S0100000_25 listener, Animator animator) {
        SkylightDrawerController drawerController = (SkylightDrawerController) listener.target;
        Function1<Boolean, Unit> function = drawerController.onVisibilityChanged;
        if (function != null) {
            function.invoke(!drawerController.isActive());
        }
    }

    /**
     * Index 11 waits for the end event to start its follow-up animation, so nothing happens at
     * start.
     */
    public static final void onAnimationStartForGuideLottie(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationStartForGuideDarkMode(AAListenerS319S0100000_25 listener, Animator animator) {
    }

    public static final void onAnimationStartForGuideDarkModeAlt(AAListenerS319S0100000_25 listener, Animator animator) {
    }
}
