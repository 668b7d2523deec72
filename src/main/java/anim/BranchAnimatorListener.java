/*
 * Routes Android animator callbacks to one of many small handlers, chosen by a branch number fixed
 * at construction, so a single listener class can serve many unrelated animations in the live
 * room. Each handler is a static method that casts the two stored payload objects to the types its
 * branch expects, then shows or hides views, resets layout or scale, updates component flags and
 * logs, or runs the caller's callbacks. The four callback methods each switch on the branch; a
 * branch listed with break does nothing for that callback. Some handlers chain further work by
 * posting delayed runnables or restarting an AnimatorSet, and the MVP banner branch shares a
 * static queue flag and pending task with other code.
 */
package anim;

import live.AdBottomButtonHost;
import live.AnimationEndCallback;
import live.AnimationStartCallback;
import app.ui.BattleMvpContainer;
import live.BottomLayoutShowEvent;
import app.ui.BreathingRingView;
import live.BreathingView;
import live.CommonParams;
import live.ConstraintLayoutParams;
import app.ui.ConstraintSetBuilder;
import live.ControllerBinding;
import live.EntryView;
import live.EntryViewController;
import live.EventLogger;
import live.FadeTarget;
import live.LiveExtensions;
import live.LiveLog;
import live.LiveLottieView;
import live.LiveViews;
import live.MatchAnimationStates;
import live.MatchAnimationType;
import live.MatchSettings;
import live.MatchStartAnimationComponent;
import app.ui.MvpAnimationComponent;
import live.MvpAnimationQueue;
import live.MvpBannerView;
import live.MvpContainer;
import live.MvpLottieComponent;
import live.RtlUtils;
import live.SecondaryMvpContainer;
import live.SecondaryMvpLottieComponent;
import live.StageAnimationComponent;
import live.StringBuilders;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.bytedance.android.live.liveinteract.api.BattleBottomLayoutShowChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Instances are stateless apart from the branch and two payloads, so the right pairing of branch
 * number and payload types must be chosen by whoever attaches the listener; a mismatch only fails
 * with a ClassCastException when the relevant callback fires.
 */
public class BranchAnimatorListener implements Animator.AnimatorListener {
    /**
     * Payload passed as the constructor's first argument; its type depends on the branch, for
     * example the controller, view or callback that a handler reads.
     */
    public Object secondArg;
    /**
     * Payload passed as the constructor's second argument; handlers cast it to a branch-specific
     * type such as a view, Runnable or Function0.
     */
    public Object firstArg;
    /**
     * Selects which handler each callback dispatches to; values 0 to 21 have cases, and any other
     * value makes every callback a no-op.
     */
    public final int branch;

    /**
     * The arguments are stored crossed: a goes to secondArg and b to firstArg, so callers must
     * order them accordingly for the handler that reads them.
     */
    public BranchAnimatorListener(Object a, Object b, int i) {
        branch = i;
        firstArg = b;
        secondArg = a;
    }

    /**
     * End handler for branch 0: optionally re-anchors the entry view in the constraint builder,
     * applies the builder to the controller's constraint root, then sets the entry view's
     * visibility.
     */
    public static final void applyEntryConstraints(BranchAnimatorListener listener, Animator animator) {
        // Re-anchor the entry view before the constraints are applied
        if (RtlUtils.isRtl()) {
            ConstraintSetBuilder builder = (ConstraintSetBuilder) listener.firstArg;
            View entryView = ((EntryViewController) listener.secondArg).entryView;
            // The margin, clear and connect calls run only in right-to-left layouts, so
            // left-to-right layouts apply the builder's constraints unchanged.
            builder.setMargin(entryView.getId(), 6, 0);
            View entryView1 = ((EntryViewController) listener.secondArg).entryView;
            builder.clear(entryView1.getId(), 7);
            View entryView2 = ((EntryViewController) listener.secondArg).entryView;
            builder.connect(entryView2.getId(), 1, 0, 1);
        }
        ((ConstraintSetBuilder) listener.firstArg).applyTo(((EntryViewController) listener.secondArg).constraintRoot);
        // Visibility is set after applyTo so the entry view appears only once its final
        // constraints are in place.
        EntryView entryView3 = ((EntryViewController) listener.secondArg).entryView;
        LiveViews.setEntryVisibility(entryView3, 0);
    }

    /**
     * Start handler for branch 1: makes the fade view fully transparent as the animation begins; a
     * null fade view is skipped.
     */
    public static final void hideFadeViewOnStart(BranchAnimatorListener listener, Animator animator) {
        View fadeView = ((FadeTarget) listener.secondArg).fadeView;
        if (fadeView != null) {
            LiveViews.setAlpha(fadeView, 0.0F);
        }
    }

    /**
     * Start handler for branch 2: deactivates the controller only when its lookup by the binding
     * key finds an entry.
     */
    public static final void disableControllerOnStart(BranchAnimatorListener listener, Animator animator) {
        ControllerBinding binding = (ControllerBinding) listener.secondArg;
        if (binding.controller.lookup(binding.key) != null) {
            ((ControllerBinding) listener.secondArg).controller.setActive(false);
        }
    }

    /**
     * End handler for branch 2; the Function0 completion is invoked on every end with no null
     * check, so it must be supplied.
     */
    public static final void invokeCompletion(BranchAnimatorListener listener, Animator animator) {
        ((Function0) listener.firstArg).invoke();
    }

    /**
     * Cancel handler for branch 3; does the same hiding as the end handler, differing only in the
     * log text.
     */
    public static final void hideMvpLottieOnCancel(BranchAnimatorListener listener, Animator animator) {
        ((MvpLottieComponent) listener.secondArg).log("playMvpLottie, onAnimationCancel");
        LiveViews.setLottieVisibility(8, (LiveLottieView) listener.firstArg);
        MvpContainer container = ((MvpLottieComponent) listener.secondArg).mvpContainer;
        if (container != null) {
            container.hide();
        }
    }

    /**
     * End handler for branch 3: hides the Lottie view and, when present, the MVP container that
     * holds it.
     */
    public static final void hideMvpLottieOnEnd(BranchAnimatorListener listener, Animator animator) {
        ((MvpLottieComponent) listener.secondArg).log("playMvpLottie, onAnimationEnd");
        LiveViews.setLottieVisibility(8, (LiveLottieView) listener.firstArg);
        MvpContainer container = ((MvpLottieComponent) listener.secondArg).mvpContainer;
        if (container != null) {
            container.hide();
        }
    }

    /**
     * Start handler for branch 3: shows the Lottie view as playback starts, pairing with the hide
     * on end or cancel.
     */
    public static final void showMvpLottieOnStart(BranchAnimatorListener listener, Animator animator) {
        LiveViews.setLottieVisibility(0, (LiveLottieView) listener.firstArg);
    }

    /**
     * End handler for branch 4: restores the banner to full opacity, runs the caller's runnable,
     * then releases the shared MVP animation queue.
     */
    public static final void finishMvpBannerAnimation(BranchAnimatorListener listener, Animator animator) {
        ((MvpBannerView) listener.firstArg).setAlpha(1.0F);
        ((Runnable) listener.secondArg).run();
        // Clearing the shared flag before running the pending task lets that task start a new
        // banner animation instead of finding the queue busy.
        MvpAnimationQueue.animating = false;
        // At most one pending task is held; it is read before the field is cleared so it can still
        // be run.
        QueuedBranchRunnable pending = MvpAnimationQueue.pendingTask;
        if (pending != null) {
            pending.run();
        }
        // The slot is emptied after the task runs, so each queued task is run once per banner end.
        MvpAnimationQueue.pendingTask = null;
    }

    /**
     * End handler for branch 5: hides the pull-in container, refreshes the card's pull-in layout
     * and, in non-multi mode, may tell other components the bottom layout's height.
     */
    public static final void onNoticeCardPullInEnd(BranchAnimatorListener listener, Animator animator) {
        MatchBottomNoticeCard card = (MatchBottomNoticeCard) listener.firstArg;
        FrameLayout layout = card.pullInContainer;
        Long roomId = null;
        // The container is hidden and the layout updated for every card, including multi cards,
        // before the mode check.
        LiveViews.setFrameVisibility(8, layout);
        ((MatchBottomNoticeCard) listener.firstArg).updatePullInLayout();
        // Multi-mode cards stop here after hiding; only single-mode cards continue to measure and
        // notify.
        if (!((MatchBottomNoticeCard) listener.firstArg).isMulti()) {
            LiveLog.d("MatchBottomNoticeCard",
                    StringBuilders.build(StringBuilders.obtain().append("childView.measuredHeight = ")
                    .append(((View) listener.secondArg).getMeasuredHeight())));
            // A child that measures zero or less gives no useful height, so no event is posted.
            if (((View) listener.secondArg).getMeasuredHeight() <= 0) {
                LiveLog.i("MatchRedesign", "pull in ---- measureHeight = 0");
                return;
            }
            BattleMvpContainer container = ((MatchBottomNoticeCard) listener.firstArg).battleMvpContainer;
            // When the battle MVP container is visible, not hidden, and already adjusted for a
            // power-up height above zero, the height event is skipped and only a warning is
            // logged.
            if (container != null && LiveExtensions.isVisible(container) && container.powerUpHeight > 0 && !container.hidden) {
                LiveLog.w("MatchBottomNoticeCard",
                        "layoutPullInAnimation: battleMvpContainer right seats power up has adjusted the height");
            } else if (MatchSettings.getInstance().isBottomLayoutNotifyEnabled()) {
                DataChannel dataChannel = ((MatchBottomNoticeCard) listener.firstArg).dataChannel;
                if (dataChannel != null) {
                    int measuredHeight = ((View) listener.secondArg).getMeasuredHeight();
                    DataChannel dataChannel2 = ((MatchBottomNoticeCard) listener.firstArg).dataChannel;
                    // The room id stays null when the channel has no room, and the event is then
                    // posted with a null id.
                    if (dataChannel2 != null) {
                        Room room = LiveExtensions.getRoom(dataChannel2);
                        if (room != null) {
                            roomId = room.getId();
                        }
                    }
                    // The event carries the child's measured height, for example 120 px with room
                    // id 42 when both are available.
                    dataChannel.post(BattleBottomLayoutShowChannel.class, new BottomLayoutShowEvent(measuredHeight, roomId));
                    return;
                }
            }
        }
    }

    /**
     * End handler for branch 6: hides the view, resets its alpha, then invokes the Function0
     * callback.
     */
    public static final void hideViewAndInvoke(BranchAnimatorListener listener, Animator animator) {
        LiveViews.setVisibility(4, (View) listener.firstArg);
        // Alpha is reset to 1 after hiding so the view is fully opaque the next time it is made
        // visible.
        LiveViews.setAlpha((View) listener.firstArg, 1.0F);
        ((Function0) listener.secondArg).invoke();
    }

    /**
     * Cancel handler for branch 7; identical to the end handler for the secondary Lottie
     * component.
     */
    public static final void hideSecondaryLottieOnCancel(BranchAnimatorListener listener, Animator animator) {
        LiveViews.setLottieVisibility(8, (LiveLottieView) listener.firstArg);
        SecondaryMvpContainer container = ((SecondaryMvpLottieComponent) listener.secondArg).mvpContainer;
        if (container != null) {
            container.hide();
        }
    }

    /**
     * End handler for branch 7: hides the Lottie view and, when present, the secondary MVP
     * container.
     */
    public static final void hideSecondaryLottieOnEnd(BranchAnimatorListener listener, Animator animator) {
        LiveViews.setLottieVisibility(8, (LiveLottieView) listener.firstArg);
        SecondaryMvpContainer container = ((SecondaryMvpLottieComponent) listener.secondArg).mvpContainer;
        if (container != null) {
            container.hide();
        }
    }

    /**
     * Start handler for branch 7: shows the Lottie view as playback begins.
     */
    public static final void showSecondaryLottieOnStart(BranchAnimatorListener listener, Animator animator) {
        LiveViews.setLottieVisibility(0, (LiveLottieView) listener.firstArg);
    }

    /**
     * Cancel handler for branch 8: zeroes the view's alpha before running the runnable, so a
     * cancelled animation leaves the view transparent.
     */
    public static final void clearAlphaAndRunOnCancel(BranchAnimatorListener listener, Animator animator) {
        LiveViews.setAlpha((View) listener.secondArg, 0.0F);
        ((Runnable) listener.firstArg).run();
    }

    /**
     * End handler for branch 8: runs the runnable without touching alpha; a cancelled Android
     * animator also receives onAnimationEnd, so a cancel leads to both handlers running in turn.
     */
    public static final void runActionOnEnd(BranchAnimatorListener listener, Animator animator) {
        ((Runnable) listener.firstArg).run();
    }

    /**
     * Start handler for branch 9: the start callback is optional, and a null callback is skipped.
     */
    public static final void notifyStartCallback(BranchAnimatorListener listener, Animator animator) {
        AnimationStartCallback callback = (AnimationStartCallback) listener.firstArg;
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * End handler for branch 9: the end callback is optional, and a null callback is skipped.
     */
    public static final void notifyEndCallback(BranchAnimatorListener listener, Animator animator) {
        AnimationEndCallback callback = (AnimationEndCallback) listener.secondArg;
        if (callback != null) {
            callback.onEnd();
        }
    }

    /**
     * Cancel handler for branch 10: returns the ring to its natural scale of 1 on both axes so it
     * does not stay enlarged mid-pulse.
     */
    public static final void resetBreathingScaleOnCancel(BranchAnimatorListener listener, Animator animator) {
        View view = (BreathingRingView) listener.firstArg;
        view.setScaleX(1.0F);
        View view1 = (BreathingRingView) listener.firstArg;
        view1.setScaleY(1.0F);
    }

    /**
     * End handler for branch 10: resets scale to 1, then either restarts the AnimatorSet for
     * another pulse or cancels it, depending on the ring's breathing flag.
     */
    public static final void resetBreathingScaleOnEnd(BranchAnimatorListener listener, Animator animator) {
        View view = (BreathingRingView) listener.firstArg;
        view.setScaleX(1.0F);
        View view1 = (BreathingRingView) listener.firstArg;
        view1.setScaleY(1.0F);
        // Keep breathing while enabled, otherwise stop the set
        if (((BreathingRingView) listener.firstArg).breathing) {
            ((AnimatorSet) listener.secondArg).start();
        } else if (((AnimatorSet) listener.secondArg).isRunning()) {
            ((AnimatorSet) listener.secondArg).cancel();
        }
    }

    /**
     * End handler for branch 11: builds a fresh breathing AnimatorSet on the view, then schedules
     * a follow-up runnable on a second view.
     */
    public static final void prepareBreathingAnimation(BranchAnimatorListener listener, Animator animator) {
        ((BreathingView) listener.firstArg).breathingSet = new AnimatorSet();
        // Each call replaces any earlier set, so an older set is no longer referenced by the view.
        AnimatorSet animatorSet = ((BreathingView) listener.firstArg).breathingSet;
        if (animatorSet != null) {
            animatorSet.setDuration(300L);
        }
        AnimatorSet animatorSet2 = ((BreathingView) listener.firstArg).breathingSet;
        if (animatorSet2 != null) {
            animatorSet2.setInterpolator(new LinearInterpolator());
        }
        BreathingView view = (BreathingView) listener.firstArg;
        // Both axes go from 1.2 to 1.0 over 300 ms with linear timing, shrinking the view back to
        // normal size from 20% larger.
        view.scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.2F, 1.0F);
        BreathingView view2 = (BreathingView) listener.firstArg;
        view2.scaleYAnimator = ObjectAnimator.ofFloat(view2, View.SCALE_Y, 1.2F, 1.0F);
        BreathingView view3 = (BreathingView) listener.firstArg;
        AnimatorSet animatorSet3 = view3.breathingSet;
        // playTogether runs the X and Y animators in parallel so the scale stays uniform.
        if (animatorSet3 != null) {
            animatorSet3.playTogether(view3.scaleXAnimator, view3.scaleYAnimator);
        }
        // When the second view is null, the set is built but no follow-up is posted.
        View _secondArg = (View) listener.secondArg;
        if (_secondArg != null) {
            // The branch-188 runnable wrapping the breathing view runs 600 ms later on the second
            // view's handler.
            HandlerHook.viewPostDelay(_secondArg, new OneArgBranchRunnable((BreathingView) listener.firstArg, 188), 600L);
        }
    }

    /**
     * End handler for branch 12: only an active component is reset; for an inactive one, nothing
     * happens and the Function0 callback is not invoked.
     */
    public static final void finishStageAnimation(BranchAnimatorListener listener, Animator animator) {
        StageAnimationComponent component = (StageAnimationComponent) listener.firstArg;
        // The container is made fully opaque before it is hidden, so it starts from full alpha
        // when shown again.
        if (component.active) {
            ViewGroup container = component.animContainer;
            if (container != null) {
                LiveViews.setContainerAlpha(container, 1.0F);
            }
            ViewGroup container1 = ((StageAnimationComponent) listener.firstArg).animContainer;
            if (container1 != null) {
                LiveViews.setGroupVisibility(8, container1);
            }
            StageAnimationComponent component1 = (StageAnimationComponent) listener.firstArg;
            // The stage is reset to 0 with the component's stage view before the completion
            // callback runs.
            component1.updateStage(0, component1.stageView);
            ((Function0) listener.secondArg).invoke();
        }
    }

    /**
     * Cancel handler for branch 13: zeroes the view's alpha and runs the runnable, the same steps
     * as branch 8's cancel.
     */
    public static final void fadeOutAndRunOnCancel(BranchAnimatorListener listener, Animator animator) {
        LiveViews.setAlpha((View) listener.secondArg, 0.0F);
        ((Runnable) listener.firstArg).run();
    }

    /**
     * End handler for branch 13: runs the runnable only; alpha is changed only by the cancel path.
     */
    public static final void runTaskOnEnd(BranchAnimatorListener listener, Animator animator) {
        ((Runnable) listener.firstArg).run();
    }

    /**
     * End handler for branch 14: posts the button AnimatorSet runnable on the ad button view with
     * a 400 ms delay.
     */
    public static final void scheduleButtonAnimationSet(BranchAnimatorListener listener, Animator animator) {
        AdBottomButtonHost host = (AdBottomButtonHost) listener.firstArg;
        // The runnable is created once and cached on the host, so repeated ends post the same
        // instance and the AnimatorSet passed first is the one kept.
        if (host.setRunnable == null) {
            host.setRunnable = new OneArgBranchRunnable((AnimatorSet) listener.secondArg, 250);
        }
        HandlerHook.viewPostDelay(host.getAdBottomButtonNewFromXml(), ((AdBottomButtonHost) listener.firstArg).setRunnable, 400L);
    }

    /**
     * End handler for branch 15: like branch 14 but posts a cached two-argument runnable wrapping
     * the host and an ObjectAnimator, again after 400 ms.
     */
    public static final void scheduleButtonAnimator(BranchAnimatorListener listener, Animator animator) {
        AdBottomButtonHost host = (AdBottomButtonHost) listener.firstArg;
        if (host.animatorRunnable == null) {
            // The cache means only the first ObjectAnimator given for this host is ever used, even
            // if later listeners carry a different one.
            host.animatorRunnable = new TwoArgBranchRunnable(host, (ObjectAnimator) listener.secondArg, 77);
        }
        HandlerHook.viewPostDelay(host.getAdBottomButtonNewFromXml(), ((AdBottomButtonHost) listener.firstArg).animatorRunnable, 400L);
    }

    /**
     * Cancel handler for branch 16: clears the playing flag only; the Lottie view keeps its
     * visibility and the end callback is not called here.
     */
    public static final void onStartLottieCancel(BranchAnimatorListener listener, Animator animator) {
        LiveLog.d("MatchStartAnimationComponent", "showMatchStartLottieView  --AnimationCancel");
        ((MatchStartAnimationComponent) listener.firstArg).startLottiePlaying = false;
    }

    /**
     * End handler for branch 16: clears the playing flag, hides the Lottie view and notifies the
     * component that the start animation ended.
     */
    public static final void onStartLottieEnd(BranchAnimatorListener listener, Animator animator) {
        LiveLog.d("MatchStartAnimationComponent", "showMatchStartLottieView  --AnimationEnd");
        ((MatchStartAnimationComponent) listener.firstArg).startLottiePlaying = false;
        LiveViews.setLottieVisibility(8, (LiveLottieView) listener.secondArg);
        ((MatchStartAnimationComponent) listener.firstArg).onStartAnimationEnd();
    }

    /**
     * Repeat handler for branch 16; it only logs, one of the two branches with any repeat
     * behaviour.
     */
    public static final void onStartLottieRepeat(BranchAnimatorListener listener, Animator animator) {
        LiveLog.d("MatchStartAnimationComponent", "showMatchStartLottieView  --AnimationRepeat");
    }

    /**
     * Start handler for branch 16: notifies the component, then records the start animation as
     * played in the shared state map.
     */
    public static final void onStartLottieStart(BranchAnimatorListener listener, Animator animator) {
        LiveLog.d("MatchStartAnimationComponent", "showMatchStartLottieView  --AnimationStarted");
        ((MatchStartAnimationComponent) listener.firstArg).onStartAnimationStart();
        Map<String, Boolean> states = MatchAnimationStates.states;
        MatchAnimationStates.setPlayed(MatchAnimationType.START_ANIMATION, true);
    }

    /**
     * Cancel handler for branch 17: mirrors branch 16 but clears the alternate playing flag.
     */
    public static final void onAltStartLottieCancel(BranchAnimatorListener listener, Animator animator) {
        LiveLog.d("MatchStartAnimationComponent", "showMatchStartLottieView  --AnimationCancel");
        ((MatchStartAnimationComponent) listener.firstArg).altStartLottiePlaying = false;
    }

    /**
     * End handler for branch 17: same steps as branch 16's end, using the alternate flag, and it
     * also ends by calling onStartAnimationEnd.
     */
    public static final void onAltStartLottieEnd(BranchAnimatorListener listener, Animator animator) {
        LiveLog.d("MatchStartAnimationComponent", "showMatchStartLottieView  --AnimationEnd");
        ((MatchStartAnimationComponent) listener.firstArg).altStartLottiePlaying = false;
        LiveViews.setLottieVisibility(8, (LiveLottieView) listener.secondArg);
        ((MatchStartAnimationComponent) listener.firstArg).onStartAnimationEnd();
    }

    /**
     * Repeat handler for branch 17; logs only.
     */
    public static final void onAltStartLottieRepeat(BranchAnimatorListener listener, Animator animator) {
        LiveLog.d("MatchStartAnimationComponent", "showMatchStartLottieView  --AnimationRepeat");
    }

    /**
     * Start handler for branch 17: also marks START_ANIMATION as played, so either start animation
     * variant sets the same shared entry.
     */
    public static final void onAltStartLottieStart(BranchAnimatorListener listener, Animator animator) {
        LiveLog.d("MatchStartAnimationComponent", "showMatchStartLottieView  --AnimationStarted");
        ((MatchStartAnimationComponent) listener.firstArg).onStartAnimationStart();
        Map<String, Boolean> states = MatchAnimationStates.states;
        MatchAnimationStates.setPlayed(MatchAnimationType.START_ANIMATION, true);
    }

    /**
     * Cancel handler for branch 18: hides the Lottie view and container but does not invoke the
     * component's end callback.
     */
    public static final void onMvpLottieCancel(BranchAnimatorListener listener, Animator animator) {
        LiveLog.i("MvpAnimationComponent", "on MVP Lottie animation play Cancel");
        LiveViews.setLottieVisibility(8, (LiveLottieView) listener.secondArg);
        ViewGroup container = ((MvpAnimationComponent) listener.firstArg).mvpContainer;
        if (container != null) {
            LiveViews.setGroupVisibility(8, container);
        }
    }

    /**
     * End handler for branch 18: hides the Lottie view and container, then calls the component's
     * end callback.
     */
    public static final void onMvpLottieEnd(BranchAnimatorListener listener, Animator animator) {
        LiveViews.setLottieVisibility(8, (LiveLottieView) listener.secondArg);
        ViewGroup container = ((MvpAnimationComponent) listener.firstArg).mvpContainer;
        if (container != null) {
            LiveViews.setGroupVisibility(8, container);
        }
        LiveLog.i("MvpAnimationComponent", "on MVP Lottie animation play End");
        MvpAnimationComponent component = (MvpAnimationComponent) listener.firstArg;
        LiveLog.d("MvpAnimationComponent", "onMvpLottieEnd");
        // onMvpEnd is invoked without a null check, so the component must have it set before the
        // animation ends.
        component.onMvpEnd.invoke();
    }

    /**
     * Start handler for branch 18: shows the container before the Lottie view so the view appears
     * inside a visible parent.
     */
    public static final void onMvpLottieStart(BranchAnimatorListener listener, Animator animator) {
        ViewGroup container = ((MvpAnimationComponent) listener.firstArg).mvpContainer;
        if (container != null) {
            LiveViews.setGroupVisibility(0, container);
        }
        LiveViews.setLottieVisibility(0, (LiveLottieView) listener.secondArg);
        LiveLog.i("MvpAnimationComponent", " MVP Lottie animation play Start");
    }

    /**
     * End handler for branch 19: restores the view's height to the stored Integer and requests a
     * new layout.
     */
    public static final void restoreHeight(BranchAnimatorListener listener, Animator animator) {
        ViewGroup.LayoutParams layoutParams = ((View) listener.firstArg).getLayoutParams();
        if (layoutParams != null) {
            Integer height = (Integer) listener.secondArg;
            // A null stored height falls back to -2, the Android wrap-content value; for example a
            // stored 300 gives a fixed 300 px height.
            layoutParams.height = height != null ? height.intValue() : -2;
        }
        ((View) listener.firstArg).requestLayout();
    }

    /**
     * End handler for branch 20: fits the view between the fragment's top and bottom containers,
     * then marks the scroll animation done and logs a slide event.
     */
    public static final void onScrollAnimatorEnd(BranchAnimatorListener listener, Animator animator) {
        ViewGroup.LayoutParams layoutParams = ((View) listener.firstArg).getLayoutParams();
        // Margins and height are changed only for constraint layout params; other params leave the
        // layout untouched.
        if (layoutParams instanceof ConstraintLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params != null) {
                MultiGuestUserInfoFragment fragment = (MultiGuestUserInfoFragment) listener.secondArg;
                View view = (View) listener.firstArg;
                View gifterAvatarContainer = fragment.gifterAvatarContainer;
                int bottomHeight = 0;
                int topHeight;
                if (gifterAvatarContainer != null) {
                    topHeight = gifterAvatarContainer.getHeight();
                } else {
                    topHeight = 0;
                }
                // Missing top or bottom containers count as zero height, so with neither present
                // the view keeps its full height and gets zero margins.
                int viewHeight = view.getHeight();
                View gifterBtnContainer = fragment.gifterBtnContainer;
                if (gifterBtnContainer != null) {
                    bottomHeight = gifterBtnContainer.getHeight();
                }
                params.topMargin = topHeight;
                params.bottomMargin = bottomHeight;
                // Both the top and the bottom container's heights are subtracted.
                // For example, a 600 px view with an 80 px top and 120 px bottom gets 80 and 120
                // margins and a 400 px height.
                params.height = viewHeight - topHeight - bottomHeight;
                LiveViews.applyLayoutParams(view, params);
            }
        }
        // The flag and event below run for every layout params type, not only the constraint case.
        MultiGuestUserInfoFragment fragment = (MultiGuestUserInfoFragment) listener.secondArg;
        fragment.hasScrollAnimatorEnd = true;
        int waitingCount = fragment.waitingCount;
        int ownRank = fragment.ownRank;
        // The common parameters are filled first, and the guest count and own rank are then stored
        // in the map as decimal strings.
        HashMap<String, String> map = new HashMap<>();
        CommonParams.fill(null, map);
        map.put("applying_guest_cnt", String.valueOf(waitingCount));
        map.put("own_rank", String.valueOf(ownRank));
        EventLogger.log("livesdk_guest_application_panel_slide", map, null, true);
    }

    /**
     * Cancel handler for branch 21: invokes the cancel Function0 held in secondArg.
     */
    public static final void invokeCancelCallback(BranchAnimatorListener listener, Animator animator) {
        ((Function0) listener.secondArg).invoke();
    }

    /**
     * End handler for branch 21: invokes the end Function0 held in firstArg, so a cancel runs both
     * functions.
     */
    public static final void invokeEndCallback(BranchAnimatorListener listener, Animator animator) {
        ((Function0) listener.firstArg).invoke();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only branches 3, 7, 8, 10, 13, 16, 17, 18 and 21 react to cancel; the rest fall out of
        // the switch with no action.
        switch (this.branch) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                hideMvpLottieOnCancel(this, animator);
                return;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                hideSecondaryLottieOnCancel(this, animator);
                return;
            case 8:
                clearAlphaAndRunOnCancel(this, animator);
                return;
            case 9:
                break;
            case 10:
                resetBreathingScaleOnCancel(this, animator);
                return;
            case 11:
                break;
            case 12:
                break;
            case 13:
                fadeOutAndRunOnCancel(this, animator);
                return;
            case 14:
                break;
            case 15:
                break;
            case 16:
                onStartLottieCancel(this, animator);
                return;
            case 17:
                onAltStartLottieCancel(this, animator);
                return;
            case 18:
                onMvpLottieCancel(this, animator);
                return;
            case 19:
                break;
            case 20:
                break;
            case 21:
                invokeCancelCallback(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Every branch except 1 has an end handler, and each one returns after running.
        switch (this.branch) {
            case 0:
                applyEntryConstraints(this, animator);
                return;
            case 1:
                break;
            case 2:
                invokeCompletion(this, animator);
                return;
            case 3:
                hideMvpLottieOnEnd(this, animator);
                return;
            case 4:
                finishMvpBannerAnimation(this, animator);
                return;
            case 5:
                onNoticeCardPullInEnd(this, animator);
                return;
            case 6:
                hideViewAndInvoke(this, animator);
                return;
            case 7:
                hideSecondaryLottieOnEnd(this, animator);
                return;
            case 8:
                runActionOnEnd(this, animator);
                return;
            case 9:
                notifyEndCallback(this, animator);
                return;
            case 10:
                resetBreathingScaleOnEnd(this, animator);
                return;
            case 11:
                prepareBreathingAnimation(this, animator);
                return;
            case 12:
                finishStageAnimation(this, animator);
                return;
            case 13:
                runTaskOnEnd(this, animator);
                return;
            case 14:
                scheduleButtonAnimationSet(this, animator);
                return;
            case 15:
                scheduleButtonAnimator(this, animator);
                return;
            case 16:
                onStartLottieEnd(this, animator);
                return;
            case 17:
                onAltStartLottieEnd(this, animator);
                return;
            case 18:
                onMvpLottieEnd(this, animator);
                return;
            case 19:
                restoreHeight(this, animator);
                return;
            case 20:
                onScrollAnimatorEnd(this, animator);
                return;
            case 21:
                invokeEndCallback(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Only branches 16 and 17 handle repeat, and both only log.
        switch (this.branch) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                onStartLottieRepeat(this, animator);
                return;
            case 17:
                onAltStartLottieRepeat(this, animator);
                return;
            case 18:
                break;
            case 19:
                break;
            case 20:
                break;
            case 21:
                break;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only branches 1, 2, 3, 7, 9, 16, 17 and 18 act on start; the rest fall through with no
        // action.
        switch (this.branch) {
            case 0:
                break;
            case 1:
                hideFadeViewOnStart(this, animator);
                return;
            case 2:
                disableControllerOnStart(this, animator);
                return;
            case 3:
                showMvpLottieOnStart(this, animator);
                return;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                showSecondaryLottieOnStart(this, animator);
                return;
            case 8:
                break;
            case 9:
                notifyStartCallback(this, animator);
                return;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                onStartLottieStart(this, animator);
                return;
            case 17:
                onAltStartLottieStart(this, animator);
                return;
            case 18:
                onMvpLottieStart(this, animator);
                return;
            case 19:
                break;
            case 20:
                break;
            case 21:
                break;
            default:
                return;
        }
    }
}
