/*
 * Packs thirty animator behaviours, numbered 0 to 29, into one Animator.AnimatorListener. The
 * constructor fixes a kind and stores a target, and each of the four callbacks switches on kind.
 * It then forwards to the static helper whose suffix matches, passing the listener so the helper
 * can cast target to the type that kind expects. The helpers hide, show or fade views, run
 * callbacks, finish activities, log, and update abilities found through AbilityRegistry or the
 * feed auto-scroll state. Android calls onAnimationCancel and then onAnimationEnd when an animator
 * is cancelled, so a cancel runs both helpers of a kind, in that order.
 */
package Y;

import X.AbilityRegistry;
import X.AbilityScope;
import X.AbilityScopeProvider;
import X.AnimationEndHandler;
import X.AvatarAnimationHost;
import X.AvatarShowReportBlock;
import X.CoroutineDispatchers;
import X.CoroutineLauncher;
import X.CoroutineScopeFactory;
import X.FadeInView;
import X.FeatureFlags;
import X.FeedServiceHub;
import X.FriendsEmptyPageView;
import X.LogConfig;
import X.Logger;
import X.NavbarArea;
import X.OwnerCheck;
import X.ProfileState;
import X.ViewUtils;
import X.VisibilityTracker;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.aweme.feed.assem.ffpbutton.FollowButtonFFPAssem;
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog;
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;
import com.ss.android.ugc.feed.platform.panel.autoscroll.BaseAutoScrollUIComponent;
import com.ss.android.ugc.profile.business.avatar.IAvatarAbility;
import com.ss.android.ugc.profile.business.live.IBellAbility;
import com.ss.android.ugc.profile.business.profile.navbar.ProfileScrollNavbarAnimation;
import com.ss.android.ugc.profile.business.ur.follow.ProfileNavbarFollowProtocol;
import com.ss.android.ugc.profile.platform.base.base.IProfileBaseAbility;
import com.ss.android.ugc.profile.platform.base.data.ProfileCommonInfo;
import com.ss.android.ugc.profile.platform.base.data.UserProfileInfo;
import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;
import com.ss.android.ugc.profile.platform.business.navbar.base.INavbarBaseAbility;
import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAbility;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener whose behaviour is selected by {@code kind}; {@code target} holds the object it acts on.
 */
public class AAListenerS308S0100000_12 implements Animator.AnimatorListener {
    /**
     * Chooses which numbered helper each callback runs. It is final, so a listener keeps one
     * behaviour for its whole life. Only 0 through 29 reach a helper; any other value falls to the
     * default branch of every switch, and the listener then does nothing.
     */
    public final int kind;
    /**
     * Object the helpers act on, cast on each use to the type its kind expects: a View, a
     * TuxTextView, a Function0, an Activity, a component or a dialog. It is public and not final,
     * so it can be replaced after construction. A target whose type does not match its kind fails
     * with ClassCastException only when a callback fires, not here.
     */
    public Object target;

    /**
     * Takes the target first and the kind second and checks neither, so a wrong pairing surfaces
     * only when an animation event arrives.
     */
    public AAListenerS308S0100000_12(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Kind 0 acts only on cancel and puts the view back to full opacity, so a cancelled animation
     * does not leave it at the partial alpha it had reached. Kind 0's end helper is empty, so the
     * end callback that follows a cancel leaves alpha at 1.
     */
    public static final void onAnimationCancel$0(AAListenerS308S0100000_12 listener, Animator animator) {
        ViewUtils.setAlpha((View) listener.target, 1.0F);
    }

    /**
     * Kinds 1, 2, 5, 7 to 14, 16, 17, 20, 23 and 25 to 29 do no cancel work. For these kinds any
     * clean-up on cancel comes only from the end helper that Android calls right afterwards. Kind
     * 7 is empty in all four callbacks.
     */
    public static final void onAnimationCancel$1(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$10(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$11(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$12(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$13(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$14(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Only logs. Kind 15's dismiss work is in onAnimationEnd$15, which still runs after a cancel,
     * so a cancelled disappear animation logs this line and then takes the full dismiss path.
     */
    public static final void onAnimationCancel$15(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileNavbarFollowProtocol", "followingDisAppearAnimator onAnimationCancel");
    }

    public static final void onAnimationCancel$16(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$17(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Kinds 18 and 19 log the same tag and message here, so the log line alone does not show which
     * of the two animators was cancelled.
     */
    public static final void onAnimationCancel$18(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileScrollNavbarAnimation", "disAppearAnimator onAnimationCancel");
    }

    public static final void onAnimationCancel$19(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileScrollNavbarAnimation", "disAppearAnimator onAnimationCancel");
    }

    public static final void onAnimationCancel$2(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$20(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Returns the auto-scroll component to idle when the animation is cut short. It hides the tips
     * view with 8 (View.GONE's value) if one exists, clears the component's animating flag and
     * switches off the shared auto-scroll state reached through FeedServiceHub. The width copy is
     * absent here, but the end helper that follows a cancel performs it.
     */
    public static final void onAnimationCancel$21(AAListenerS308S0100000_12 listener, Animator animator) {
        TuxTextView view = ((BaseAutoScrollUIComponent) listener.target).tipsView;
        if (view != null) {
            ViewUtils.setTextViewVisibility(view, 8);
        }
        ((BaseAutoScrollUIComponent) listener.target).animating = false;
        // Clears the feed-wide flag as well as the per-component one. Resetting only animating
        // would leave the shared auto-scroll state still set to true.
        FeedServiceHub.INSTANCE.getFeedService().getAutoScrollService().getAutoScrollState().setAutoScrolling(false);
    }

    /**
     * Kind 22 sends both cancel and end to the same AnimationEndHandler.handle(). A cancelled
     * animation therefore calls handle() twice, once from this helper and once from the end
     * helper.
     */
    public static final void onAnimationCancel$22(AAListenerS308S0100000_12 listener, Animator animator) {
        ((AnimationEndHandler) listener.target).handle();
    }

    public static final void onAnimationCancel$23(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Same as kind 0: full opacity on cancel. Kind 24's end helper is empty, so only a cancel
     * restores alpha; a normal finish leaves whatever alpha the animation set.
     */
    public static final void onAnimationCancel$24(AAListenerS308S0100000_12 listener, Animator animator) {
        ViewUtils.setAlpha((View) listener.target, 1.0F);
    }

    public static final void onAnimationCancel$25(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$26(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$27(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$28(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$29(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Kinds 3 and 4 log the same tag and message on cancel. Their visible changes happen only in
     * their start and end helpers.
     */
    public static final void onAnimationCancel$3(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileNavBarCenterComponent", "disAppearAnimator onAnimationCancel");
    }

    public static final void onAnimationCancel$4(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileNavBarCenterComponent", "disAppearAnimator onAnimationCancel");
    }

    public static final void onAnimationCancel$5(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Hides the text view with 8 (View.GONE's value). Kind 6's end helper does the same, so the
     * view ends up hidden whether the animation finishes or is cancelled.
     */
    public static final void onAnimationCancel$6(AAListenerS308S0100000_12 listener, Animator animator) {
        ViewUtils.setVisibility(8, (TuxTextView) listener.target);
    }

    public static final void onAnimationCancel$7(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$8(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationCancel$9(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationEnd$0(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Kind 1 resets alpha to 1 at the end. A cancel reaches this too, because kind 1's cancel
     * helper is empty and the end callback follows it.
     */
    public static final void onAnimationEnd$1(AAListenerS308S0100000_12 listener, Animator animator) {
        ViewUtils.setAlpha((View) listener.target, 1.0F);
    }

    public static final void onAnimationEnd$10(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Hides the FadeInView directly with View.GONE. The old visibility is read before
     * setVisibility so that VisibilityTracker.notifyChanged gets both the old and the new value;
     * reading it afterwards would report 8 as the old value. Example: a view at 0 (VISIBLE) yields
     * notifyChanged(0, 8, view).
     */
    public static final void onAnimationEnd$11(AAListenerS308S0100000_12 listener, Animator animator) {
        View view = (FadeInView) listener.target;
        int visibility = view.getVisibility();
        view.setVisibility(8);
        VisibilityTracker.notifyChanged(visibility, 8, view);
    }

    /**
     * Runs the stored callback when the animation ends. There is no null check, so a null target
     * throws NullPointerException here; kind 9 is the variant that allows null.
     */
    public static final void onAnimationEnd$12(AAListenerS308S0100000_12 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$13(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Finishes the stored Activity once the animation ends or is cancelled. Kind 27 does the same.
     */
    public static final void onAnimationEnd$14(AAListenerS308S0100000_12 listener, Animator animator) {
        ((Activity) listener.target).finish();
    }

    /**
     * Completes the disappear animation of the follow navbar. It logs, hides followingView with 8
     * (View.GONE's value) if it exists, tells the bell ability updateBellState(true), and calls
     * updateCenterArea(false, false) on the navbar ability.
     */
    public static final void onAnimationEnd$15(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileNavbarFollowProtocol", "followingDisAppearAnimator onAnimationEnd dismiss");
        View view = ((ProfileNavbarFollowProtocol) listener.target).followingView;
        if (view != null) {
            ViewUtils.setVisibility(8, view);
        }
        // Both abilities are looked up in the scope that AbilityScopeProvider.scopeOf returns for
        // the same target. A lookup that returns null skips only its own step, so a missing bell
        // ability does not stop the navbar update.
        IBellAbility ability = AbilityRegistry.findAbility(
                AbilityScopeProvider.scopeOf((ProfileNavbarFollowProtocol) listener.target), IBellAbility.class, null);
        if (ability != null) {
            ability.updateBellState(true);
        }
        // Passes NavbarArea.CENTER_AREA's value as the third lookup argument, where the bell
        // lookup above passes null.
        INavbarBaseAbility navbarAbility = AbilityRegistry.findAbility(
                AbilityScopeProvider.scopeOf((ProfileNavbarFollowProtocol) listener.target),
                INavbarBaseAbility.class, NavbarArea.CENTER_AREA.getValue());
        if (navbarAbility != null) {
            navbarAbility.updateCenterArea(false, false);
        }
    }

    /**
     * The null check comes after the casts. Casting a null target succeeds, so a listener built
     * with null does nothing here instead of failing. A non-null target that is not a LinearLayout
     * still throws ClassCastException.
     */
    public static final void onAnimationEnd$16(AAListenerS308S0100000_12 listener, Animator animator) {
        LinearLayout layout = (LinearLayout) (View) listener.target;
        if (layout != null) {
            ViewUtils.setLinearLayoutVisibility(8, layout);
        }
    }

    /**
     * Passes 4, View.INVISIBLE's value, rather than the 8 that most hide steps here use. Nothing
     * happens if getContentLayout() returns null.
     */
    public static final void onAnimationEnd$17(AAListenerS308S0100000_12 listener, Animator animator) {
        ConstraintLayout layout = ((NotificationLiveBottomDialog) listener.target).getContentLayout();
        if (layout != null) {
            ViewUtils.setConstraintLayoutVisibility(4, layout);
        }
    }

    /**
     * Logs, then calls onDismissed() on the navbar animation. Both a finished and a cancelled
     * animation reach this; the cancelled one arrives right after the cancel log line.
     */
    public static final void onAnimationEnd$18(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileScrollNavbarAnimation", "disAppearAnimator onAnimationEnd dismiss");
        ((ProfileScrollNavbarAnimation) listener.target).onDismissed();
    }

    /**
     * Kind 19 only logs at the end. Its visible work, onShow(), is done in the start helper.
     */
    public static final void onAnimationEnd$19(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileScrollNavbarAnimation", "onAnimationStart onAnimationEnd show");
    }

    public static final void onAnimationEnd$2(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Hides the target view at the end with 8 (View.GONE's value). None of kind 20's other helpers
     * makes it visible again.
     */
    public static final void onAnimationEnd$20(AAListenerS308S0100000_12 listener, Animator animator) {
        ViewUtils.setVisibility(8, (View) listener.target);
    }

    /**
     * Ends an auto-scroll animation. It hides the tips view, clears animating, copies anchorView's
     * current width into targetView's layout params and turns off the shared auto-scroll state.
     * The width step is skipped if targetView, its params or anchorView is null.
     */
    public static final void onAnimationEnd$21(AAListenerS308S0100000_12 listener, Animator animator) {
        TuxTextView view = ((BaseAutoScrollUIComponent) listener.target).tipsView;
        if (view != null) {
            ViewUtils.setTextViewVisibility(view, 8);
        }
        BaseAutoScrollUIComponent component = (BaseAutoScrollUIComponent) listener.target;
        component.animating = false;
        View targetView = component.targetView;
        if (targetView != null) {
            // Changes width on the existing LayoutParams object. Example: an anchor whose
            // getWidth() is 320 gives layoutParams.width 320. If the anchor has not been laid out
            // yet, getWidth() returns 0 and the target's params width becomes 0.
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            if (layoutParams != null) {
                View anchorView = ((BaseAutoScrollUIComponent) listener.target).anchorView;
                if (anchorView != null) {
                    layoutParams.width = anchorView.getWidth();
                }
            }
        }
        // Cleared on both cancel and end. Since cancel is followed by end, a cancelled scroll sets
        // this to false twice, with the same final result.
        FeedServiceHub.INSTANCE.getFeedService().getAutoScrollService().getAutoScrollState().setAutoScrolling(false);
    }

    public static final void onAnimationEnd$22(AAListenerS308S0100000_12 listener, Animator animator) {
        ((AnimationEndHandler) listener.target).handle();
    }

    public static final void onAnimationEnd$23(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationEnd$24(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Makes the LinearLayout visible with 0 (View.VISIBLE's value) when the animation ends, the
     * reverse of the hide steps in other kinds.
     */
    public static final void onAnimationEnd$25(AAListenerS308S0100000_12 listener, Animator animator) {
        ViewUtils.setLinearLayoutVisibility(0, (LinearLayout) listener.target);
    }

    /**
     * Same as kind 12: runs the callback at the end with no null check.
     */
    public static final void onAnimationEnd$26(AAListenerS308S0100000_12 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$27(AAListenerS308S0100000_12 listener, Animator animator) {
        ((Activity) listener.target).finish();
    }

    /**
     * Restores full opacity on the empty page's list view. The getter's result is used without a
     * null check, so a null return throws here.
     */
    public static final void onAnimationEnd$28(AAListenerS308S0100000_12 listener, Animator animator) {
        View emptyPagePowerListFromXml = ((FriendsEmptyPageView) listener.target).getEmptyPagePowerListFromXml();
        emptyPagePowerListFromXml.setAlpha(1.0F);
    }

    /**
     * Always passes 8 (View.GONE's value). The conditional passes the field through unchanged, so
     * the button argument is null when relationButton is unset, and how null is handled is left to
     * ViewUtils.setVisibility.
     */
    public static final void onAnimationEnd$29(AAListenerS308S0100000_12 listener, Animator animator) {
        RelationButton button = ((FollowButtonFFPAssem) listener.target).relationButton;
        ViewUtils.setVisibility(8, button == null ? null : button);
    }

    /**
     * Hides centerView with 4 (View.INVISIBLE's value) when the disappear animation ends. Kind 4's
     * start helper sets it back to 0.
     */
    public static final void onAnimationEnd$3(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileNavBarCenterComponent", "disAppearAnimator onAnimationEnd dismiss");
        View view = ((ProfileNavBarCenterComponent) listener.target).centerView;
        if (view != null) {
            ViewUtils.setVisibility(4, view);
        }
    }

    /**
     * When the show animation ends and FeatureFlags.enabled is set, gathers three optional values
     * and starts a report. The values are source from the view model state, uid from the profile
     * base ability, and tabName from the pager ability. Each one falls back to null on its own, so
     * the report is launched even when all three are missing.
     */
    public static final void onAnimationEnd$4(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileNavBarCenterComponent", "onAnimationStart onAnimationEnd show");
        if (FeatureFlags.enabled) {
            AssemViewModel model = ((ProfileNavBarCenterComponent) listener.target).vm();
            ProfileState state;
            String source;
            // The assignment inside the condition calls getState() once and reuses the result. A
            // null model or a null state gives source null.
            if (model != null && (state = (ProfileState) model.getState()) != null) {
                source = state.sourceName;
            } else {
                source = null;
            }
            // Here the scope comes from AbilityRegistry.scopeOf, whereas kind 15 uses
            // AbilityScopeProvider.scopeOf.
            IProfileBaseAbility ability = AbilityRegistry.findAbility(
                    AbilityRegistry.scopeOf((ProfileNavBarCenterComponent) listener.target),
                    IProfileBaseAbility.class, null);
            ProfileCommonInfo info;
            UserProfileInfo userProfileInfo;
            String uid;
            // A null at any link in the chain ability → common info → user profile info gives uid
            // null. Example: the ability is found but getProfileCommonInfo() returns null, so uid
            // is null while source and tabName may still be set.
            if (ability != null && (info = ability.getProfileCommonInfo()) != null
                    && (userProfileInfo = info.getUserProfileInfo()) != null) {
                uid = userProfileInfo.getUid();
            } else {
                uid = null;
            }
            UserAwemePagerAbility pagerAbility = AbilityRegistry.findAbility(
                    AbilityRegistry.scopeOf((ProfileNavBarCenterComponent) listener.target),
                    UserAwemePagerAbility.class, null);
            String tabName = pagerAbility != null ? pagerAbility.getTabName() : null;
            // Builds a scope on CoroutineDispatchers.background and launches AvatarShowReportBlock
            // in it, outside the animator callback. The "avatar_avatar" key and the three values
            // are captured now, as they stand when the animation ends.
            CoroutineLauncher.launchDefault(CoroutineScopeFactory.create(CoroutineDispatchers.background), null, null,
                    new AvatarShowReportBlock("avatar_avatar", source, uid, tabName, null), 3);
        }
    }

    public static final void onAnimationEnd$5(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Same hide as kind 6's cancel helper.
     */
    public static final void onAnimationEnd$6(AAListenerS308S0100000_12 listener, Animator animator) {
        ViewUtils.setVisibility(8, (TuxTextView) listener.target);
    }

    public static final void onAnimationEnd$7(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Kind 8's target is an AObserverS199S0100000_12, and that object's own target field holds the
     * StickerPropDetailFragment. The fragment's state is set to false first. The owner entrance is
     * then hidden (8) when OwnerCheck is enabled and stickerInfo.ownerId is empty, and shown (0)
     * in every other case.
     */
    public static final void onAnimationEnd$8(AAListenerS308S0100000_12 listener, Animator animator) {
        try {
            ((StickerPropDetailFragment) ((AObserverS199S0100000_12) listener.target).target).updateState(Boolean.FALSE);
            // TextUtils.isEmpty treats a null ownerId and a zero-length one the same way. With
            // OwnerCheck disabled the entrance is shown whatever the ownerId is.
            if (OwnerCheck.isEnabled()
                    && TextUtils.isEmpty(((StickerPropDetailFragment) ((AObserverS199S0100000_12) listener.target).target).stickerInfo.ownerId)) {
                ViewUtils.setEntranceVisibility(8, ((StickerPropDetailFragment) ((AObserverS199S0100000_12) listener.target).target).ownerEntrance);
                return;
            }
            ViewUtils.setEntranceVisibility(0, ((StickerPropDetailFragment) ((AObserverS199S0100000_12) listener.target).target).ownerEntrance);
            return;
        } catch (Exception e) {
            ViewUtils.logException(e);
            return;
        }
    }

    /**
     * Null-safe form of the end callback: a listener created with a null Function0 finishes
     * without doing anything.
     */
    public static final void onAnimationEnd$9(AAListenerS308S0100000_12 listener, Animator animator) {
        Function0 callback = (Function0) listener.target;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Every repeat helper from 0 to 29 is empty, so this listener does no per-cycle work for a
     * repeating animator, whatever its kind.
     */
    public static final void onAnimationRepeat$0(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$1(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$10(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$11(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$12(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$13(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$14(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$15(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$16(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$17(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$18(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$19(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$2(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$20(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$21(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$22(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$23(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$24(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$25(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$26(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$27(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$28(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$29(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$3(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$4(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$5(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$6(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$7(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$8(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationRepeat$9(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Only kinds 2, 4, 5, 10, 13, 17, 19 and 23 do anything on start. The remaining start helpers,
     * like this one, are empty.
     */
    public static final void onAnimationStart$0(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$1(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Makes the FadeInView visible and then fully transparent, so it starts at alpha 0 rather than
     * at its previous opacity. As in onAnimationEnd$11, the old visibility is read first so the
     * tracker sees the real change, for example notifyChanged(8, 0, view) for a view that was
     * gone.
     */
    public static final void onAnimationStart$10(AAListenerS308S0100000_12 listener, Animator animator) {
        View view = (FadeInView) listener.target;
        int visibility = view.getVisibility();
        view.setVisibility(0);
        VisibilityTracker.notifyChanged(visibility, 0, view);
        View fadeView = (FadeInView) listener.target;
        fadeView.setAlpha(0.0F);
    }

    public static final void onAnimationStart$11(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$12(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Unlike kinds 12 and 26, kind 13 runs its callback when the animation starts rather than when
     * it ends. There is no null check.
     */
    public static final void onAnimationStart$13(AAListenerS308S0100000_12 listener, Animator animator) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationStart$14(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$15(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$16(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Shows the dialog's scroll view with 0 (View.VISIBLE's value) and then calls
     * onContentShown(). Both steps are skipped when getScrollView() returns null, so
     * onContentShown() runs only when a scroll view exists.
     */
    public static final void onAnimationStart$17(AAListenerS308S0100000_12 listener, Animator animator) {
        ScrollView view = ((NotificationLiveBottomDialog) listener.target).getScrollView();
        if (view != null) {
            NotificationLiveBottomDialog dialog = (NotificationLiveBottomDialog) listener.target;
            ViewUtils.setScrollViewVisibility(view, 0);
            dialog.onContentShown();
        }
    }

    public static final void onAnimationStart$18(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Logs and calls onShow() at the start. Kind 19's end helper only logs, and its cancel helper
     * logs kind 18's message.
     */
    public static final void onAnimationStart$19(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileScrollNavbarAnimation", "onAnimationStart show");
        ((ProfileScrollNavbarAnimation) listener.target).onShow();
    }

    /**
     * Sets alpha to 0 at the start. Kind 2's end and cancel helpers are empty, so the final
     * opacity is whatever the animation leaves.
     */
    public static final void onAnimationStart$2(AAListenerS308S0100000_12 listener, Animator animator) {
        ViewUtils.setAlpha((View) listener.target, 0.0F);
    }

    public static final void onAnimationStart$20(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$21(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$22(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Makes the view visible with 0 (View.VISIBLE's value) before calling requestLayout(), so the
     * layout pass it schedules treats the view as visible.
     */
    public static final void onAnimationStart$23(AAListenerS308S0100000_12 listener, Animator animator) {
        ViewUtils.setVisibility(0, (View) listener.target);
        ((View) listener.target).requestLayout();
    }

    public static final void onAnimationStart$24(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$25(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$26(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$27(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$28(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$29(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$3(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Shows centerView (0) when the show animation starts. Kind 4's end helper then sends the
     * avatar report, and kind 3's end helper hides the view again with 4.
     */
    public static final void onAnimationStart$4(AAListenerS308S0100000_12 listener, Animator animator) {
        int i = LogConfig.level;
        Logger.info("ProfileNavBarCenterComponent", "onAnimationStart show");
        View view = ((ProfileNavBarCenterComponent) listener.target).centerView;
        if (view != null) {
            ViewUtils.setVisibility(0, view);
        }
    }

    /**
     * Marks the avatar ability as animating at the start. This needs both a non-null abilityScope
     * on the host and an IAvatarAbility found in that scope; otherwise nothing happens.
     */
    public static final void onAnimationStart$5(AAListenerS308S0100000_12 listener, Animator animator) {
        AbilityScope scope = ((AvatarAnimationHost) listener.target).abilityScope;
        if (scope != null) {
            IAvatarAbility ability = AbilityRegistry.findAbility(scope, IAvatarAbility.class, null);
            if (ability != null) {
                ability.setAnimating(true);
            }
        }
    }

    public static final void onAnimationStart$6(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$7(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$8(AAListenerS308S0100000_12 listener, Animator animator) {}

    public static final void onAnimationStart$9(AAListenerS308S0100000_12 listener, Animator animator) {}

    /**
     * Case 0 has no body, so it leaves the switch and reaches the call after it, while default
     * returns early and makes unknown kinds no-ops. Every numbered case returns, so their order,
     * 29 down to 1, has no effect.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 29: {
                AAListenerS308S0100000_12.onAnimationCancel$29(this, animator);
                return;
            }
            case 28: {
                AAListenerS308S0100000_12.onAnimationCancel$28(this, animator);
                return;
            }
            case 27: {
                AAListenerS308S0100000_12.onAnimationCancel$27(this, animator);
                return;
            }
            case 26: {
                AAListenerS308S0100000_12.onAnimationCancel$26(this, animator);
                return;
            }
            case 25: {
                AAListenerS308S0100000_12.onAnimationCancel$25(this, animator);
                return;
            }
            case 24: {
                AAListenerS308S0100000_12.onAnimationCancel$24(this, animator);
                return;
            }
            case 23: {
                AAListenerS308S0100000_12.onAnimationCancel$23(this, animator);
                return;
            }
            case 22: {
                AAListenerS308S0100000_12.onAnimationCancel$22(this, animator);
                return;
            }
            case 21: {
                AAListenerS308S0100000_12.onAnimationCancel$21(this, animator);
                return;
            }
            case 20: {
                AAListenerS308S0100000_12.onAnimationCancel$20(this, animator);
                return;
            }
            case 19: {
                AAListenerS308S0100000_12.onAnimationCancel$19(this, animator);
                return;
            }
            case 18: {
                AAListenerS308S0100000_12.onAnimationCancel$18(this, animator);
                return;
            }
            case 17: {
                AAListenerS308S0100000_12.onAnimationCancel$17(this, animator);
                return;
            }
            case 16: {
                AAListenerS308S0100000_12.onAnimationCancel$16(this, animator);
                return;
            }
            case 15: {
                AAListenerS308S0100000_12.onAnimationCancel$15(this, animator);
                return;
            }
            case 14: {
                AAListenerS308S0100000_12.onAnimationCancel$14(this, animator);
                return;
            }
            case 13: {
                AAListenerS308S0100000_12.onAnimationCancel$13(this, animator);
                return;
            }
            case 12: {
                AAListenerS308S0100000_12.onAnimationCancel$12(this, animator);
                return;
            }
            case 11: {
                AAListenerS308S0100000_12.onAnimationCancel$11(this, animator);
                return;
            }
            case 10: {
                AAListenerS308S0100000_12.onAnimationCancel$10(this, animator);
                return;
            }
            case 9: {
                AAListenerS308S0100000_12.onAnimationCancel$9(this, animator);
                return;
            }
            case 8: {
                AAListenerS308S0100000_12.onAnimationCancel$8(this, animator);
                return;
            }
            case 7: {
                AAListenerS308S0100000_12.onAnimationCancel$7(this, animator);
                return;
            }
            case 6: {
                AAListenerS308S0100000_12.onAnimationCancel$6(this, animator);
                return;
            }
            case 5: {
                AAListenerS308S0100000_12.onAnimationCancel$5(this, animator);
                return;
            }
            case 4: {
                AAListenerS308S0100000_12.onAnimationCancel$4(this, animator);
                return;
            }
            case 3: {
                AAListenerS308S0100000_12.onAnimationCancel$3(this, animator);
                return;
            }
            case 2: {
                AAListenerS308S0100000_12.onAnimationCancel$2(this, animator);
                return;
            }
            case 1: {
                AAListenerS308S0100000_12.onAnimationCancel$1(this, animator);
                return;
            }
            case 0: 
        }
        // Reached only when kind is 0.
        AAListenerS308S0100000_12.onAnimationCancel$0(this, animator);
    }

    /**
     * Same dispatch as onAnimationCancel. It runs both after a normal finish and straight after
     * onAnimationCancel, so each end helper handles both cases.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 29: {
                AAListenerS308S0100000_12.onAnimationEnd$29(this, animator);
                return;
            }
            case 28: {
                AAListenerS308S0100000_12.onAnimationEnd$28(this, animator);
                return;
            }
            case 27: {
                AAListenerS308S0100000_12.onAnimationEnd$27(this, animator);
                return;
            }
            case 26: {
                AAListenerS308S0100000_12.onAnimationEnd$26(this, animator);
                return;
            }
            case 25: {
                AAListenerS308S0100000_12.onAnimationEnd$25(this, animator);
                return;
            }
            case 24: {
                AAListenerS308S0100000_12.onAnimationEnd$24(this, animator);
                return;
            }
            case 23: {
                AAListenerS308S0100000_12.onAnimationEnd$23(this, animator);
                return;
            }
            case 22: {
                AAListenerS308S0100000_12.onAnimationEnd$22(this, animator);
                return;
            }
            case 21: {
                AAListenerS308S0100000_12.onAnimationEnd$21(this, animator);
                return;
            }
            case 20: {
                AAListenerS308S0100000_12.onAnimationEnd$20(this, animator);
                return;
            }
            case 19: {
                AAListenerS308S0100000_12.onAnimationEnd$19(this, animator);
                return;
            }
            case 18: {
                AAListenerS308S0100000_12.onAnimationEnd$18(this, animator);
                return;
            }
            case 17: {
                AAListenerS308S0100000_12.onAnimationEnd$17(this, animator);
                return;
            }
            case 16: {
                AAListenerS308S0100000_12.onAnimationEnd$16(this, animator);
                return;
            }
            case 15: {
                AAListenerS308S0100000_12.onAnimationEnd$15(this, animator);
                return;
            }
            case 14: {
                AAListenerS308S0100000_12.onAnimationEnd$14(this, animator);
                return;
            }
            case 13: {
                AAListenerS308S0100000_12.onAnimationEnd$13(this, animator);
                return;
            }
            case 12: {
                AAListenerS308S0100000_12.onAnimationEnd$12(this, animator);
                return;
            }
            case 11: {
                AAListenerS308S0100000_12.onAnimationEnd$11(this, animator);
                return;
            }
            case 10: {
                AAListenerS308S0100000_12.onAnimationEnd$10(this, animator);
                return;
            }
            case 9: {
                AAListenerS308S0100000_12.onAnimationEnd$9(this, animator);
                return;
            }
            case 8: {
                AAListenerS308S0100000_12.onAnimationEnd$8(this, animator);
                return;
            }
            case 7: {
                AAListenerS308S0100000_12.onAnimationEnd$7(this, animator);
                return;
            }
            case 6: {
                AAListenerS308S0100000_12.onAnimationEnd$6(this, animator);
                return;
            }
            case 5: {
                AAListenerS308S0100000_12.onAnimationEnd$5(this, animator);
                return;
            }
            case 4: {
                AAListenerS308S0100000_12.onAnimationEnd$4(this, animator);
                return;
            }
            case 3: {
                AAListenerS308S0100000_12.onAnimationEnd$3(this, animator);
                return;
            }
            case 2: {
                AAListenerS308S0100000_12.onAnimationEnd$2(this, animator);
                return;
            }
            case 1: {
                AAListenerS308S0100000_12.onAnimationEnd$1(this, animator);
                return;
            }
            case 0: 
        }
        // Kind 0 only; onAnimationEnd$0 is empty.
        AAListenerS308S0100000_12.onAnimationEnd$0(this, animator);
    }

    /**
     * Same dispatch shape as the other callbacks, although every helper it can reach is empty.
     */
    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 29: {
                AAListenerS308S0100000_12.onAnimationRepeat$29(this, animator);
                return;
            }
            case 28: {
                AAListenerS308S0100000_12.onAnimationRepeat$28(this, animator);
                return;
            }
            case 27: {
                AAListenerS308S0100000_12.onAnimationRepeat$27(this, animator);
                return;
            }
            case 26: {
                AAListenerS308S0100000_12.onAnimationRepeat$26(this, animator);
                return;
            }
            case 25: {
                AAListenerS308S0100000_12.onAnimationRepeat$25(this, animator);
                return;
            }
            case 24: {
                AAListenerS308S0100000_12.onAnimationRepeat$24(this, animator);
                return;
            }
            case 23: {
                AAListenerS308S0100000_12.onAnimationRepeat$23(this, animator);
                return;
            }
            case 22: {
                AAListenerS308S0100000_12.onAnimationRepeat$22(this, animator);
                return;
            }
            case 21: {
                AAListenerS308S0100000_12.onAnimationRepeat$21(this, animator);
                return;
            }
            case 20: {
                AAListenerS308S0100000_12.onAnimationRepeat$20(this, animator);
                return;
            }
            case 19: {
                AAListenerS308S0100000_12.onAnimationRepeat$19(this, animator);
                return;
            }
            case 18: {
                AAListenerS308S0100000_12.onAnimationRepeat$18(this, animator);
                return;
            }
            case 17: {
                AAListenerS308S0100000_12.onAnimationRepeat$17(this, animator);
                return;
            }
            case 16: {
                AAListenerS308S0100000_12.onAnimationRepeat$16(this, animator);
                return;
            }
            case 15: {
                AAListenerS308S0100000_12.onAnimationRepeat$15(this, animator);
                return;
            }
            case 14: {
                AAListenerS308S0100000_12.onAnimationRepeat$14(this, animator);
                return;
            }
            case 13: {
                AAListenerS308S0100000_12.onAnimationRepeat$13(this, animator);
                return;
            }
            case 12: {
                AAListenerS308S0100000_12.onAnimationRepeat$12(this, animator);
                return;
            }
            case 11: {
                AAListenerS308S0100000_12.onAnimationRepeat$11(this, animator);
                return;
            }
            case 10: {
                AAListenerS308S0100000_12.onAnimationRepeat$10(this, animator);
                return;
            }
            case 9: {
                AAListenerS308S0100000_12.onAnimationRepeat$9(this, animator);
                return;
            }
            case 8: {
                AAListenerS308S0100000_12.onAnimationRepeat$8(this, animator);
                return;
            }
            case 7: {
                AAListenerS308S0100000_12.onAnimationRepeat$7(this, animator);
                return;
            }
            case 6: {
                AAListenerS308S0100000_12.onAnimationRepeat$6(this, animator);
                return;
            }
            case 5: {
                AAListenerS308S0100000_12.onAnimationRepeat$5(this, animator);
                return;
            }
            case 4: {
                AAListenerS308S0100000_12.onAnimationRepeat$4(this, animator);
                return;
            }
            case 3: {
                AAListenerS308S0100000_12.onAnimationRepeat$3(this, animator);
                return;
            }
            case 2: {
                AAListenerS308S0100000_12.onAnimationRepeat$2(this, animator);
                return;
            }
            case 1: {
                AAListenerS308S0100000_12.onAnimationRepeat$1(this, animator);
                return;
            }
            case 0: 
        }
        // Kind 0 only; onAnimationRepeat$0 is empty.
        AAListenerS308S0100000_12.onAnimationRepeat$0(this, animator);
    }

    /**
     * Start dispatch. The start helpers set up initial state, such as alpha 0 in kinds 2 and 10,
     * or visibility 0 in kinds 4, 10, 17 and 23.
     */
    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default: {
                return;
            }
            case 29: {
                AAListenerS308S0100000_12.onAnimationStart$29(this, animator);
                return;
            }
            case 28: {
                AAListenerS308S0100000_12.onAnimationStart$28(this, animator);
                return;
            }
            case 27: {
                AAListenerS308S0100000_12.onAnimationStart$27(this, animator);
                return;
            }
            case 26: {
                AAListenerS308S0100000_12.onAnimationStart$26(this, animator);
                return;
            }
            case 25: {
                AAListenerS308S0100000_12.onAnimationStart$25(this, animator);
                return;
            }
            case 24: {
                AAListenerS308S0100000_12.onAnimationStart$24(this, animator);
                return;
            }
            case 23: {
                AAListenerS308S0100000_12.onAnimationStart$23(this, animator);
                return;
            }
            case 22: {
                AAListenerS308S0100000_12.onAnimationStart$22(this, animator);
                return;
            }
            case 21: {
                AAListenerS308S0100000_12.onAnimationStart$21(this, animator);
                return;
            }
            case 20: {
                AAListenerS308S0100000_12.onAnimationStart$20(this, animator);
                return;
            }
            case 19: {
                AAListenerS308S0100000_12.onAnimationStart$19(this, animator);
                return;
            }
            case 18: {
                AAListenerS308S0100000_12.onAnimationStart$18(this, animator);
                return;
            }
            case 17: {
                AAListenerS308S0100000_12.onAnimationStart$17(this, animator);
                return;
            }
            case 16: {
                AAListenerS308S0100000_12.onAnimationStart$16(this, animator);
                return;
            }
            case 15: {
                AAListenerS308S0100000_12.onAnimationStart$15(this, animator);
                return;
            }
            case 14: {
                AAListenerS308S0100000_12.onAnimationStart$14(this, animator);
                return;
            }
            case 13: {
                AAListenerS308S0100000_12.onAnimationStart$13(this, animator);
                return;
            }
            case 12: {
                AAListenerS308S0100000_12.onAnimationStart$12(this, animator);
                return;
            }
            case 11: {
                AAListenerS308S0100000_12.onAnimationStart$11(this, animator);
                return;
            }
            case 10: {
                AAListenerS308S0100000_12.onAnimationStart$10(this, animator);
                return;
            }
            case 9: {
                AAListenerS308S0100000_12.onAnimationStart$9(this, animator);
                return;
            }
            case 8: {
                AAListenerS308S0100000_12.onAnimationStart$8(this, animator);
                return;
            }
            case 7: {
                AAListenerS308S0100000_12.onAnimationStart$7(this, animator);
                return;
            }
            case 6: {
                AAListenerS308S0100000_12.onAnimationStart$6(this, animator);
                return;
            }
            case 5: {
                AAListenerS308S0100000_12.onAnimationStart$5(this, animator);
                return;
            }
            case 4: {
                AAListenerS308S0100000_12.onAnimationStart$4(this, animator);
                return;
            }
            case 3: {
                AAListenerS308S0100000_12.onAnimationStart$3(this, animator);
                return;
            }
            case 2: {
                AAListenerS308S0100000_12.onAnimationStart$2(this, animator);
                return;
            }
            case 1: {
                AAListenerS308S0100000_12.onAnimationStart$1(this, animator);
                return;
            }
            case 0: 
        }
        // Kind 0 only; onAnimationStart$0 is empty.
        AAListenerS308S0100000_12.onAnimationStart$0(this, animator);
    }
}
