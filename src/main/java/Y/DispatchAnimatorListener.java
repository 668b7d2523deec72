/*
 * Runs one of thirteen behaviours, chosen by caseIndex 0 to 12, from the four
 * Animator.AnimatorListener callbacks. The captured target and argument hold the objects that each
 * case casts and acts on. On start, cases 7 to 11 set a view's vertical pivot to its bottom edge
 * and invoke a captured function; cases 7 and 9 first make the view transparent and visible. Case
 * 6 launches an AnimateDismissAction coroutine on start. On end or cancel, other cases store a
 * state snapshot, send an emoji reaction, commit a slide state, or notify and hide a popup. No
 * repeat body does anything, and an index outside 0 to 12 matches no switch case.
 */
package Y;

import X.AnimateDismissAction;
import X.ActionType10;
import X.CoroutineLauncher6;
import X.EmojiReaction;
import X.FeedItemData;
import X.ItemInfo4;
import X.LongPressPopupView;
import X.PopupCallback;
import X.QuoteAreaContainerView;
import X.SelectListener;
import X.SlideState;
import X.SlideStateListener2;
import X.SlideToggleView;
import X.StateSnapshot;
import X.TypingRecommendStickerBanner;
import X.ViewUtils5;

import android.animation.Animator;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.CommonFeedKeyboardAssem;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener shared by several lambdas. The caseIndex picks which
 * callback bodies run; target and argument hold the values the lambda captured.
 */
public class DispatchAnimatorListener implements Animator.AnimatorListener {
    /**
     * Set once per instance and read by every callback. For cases that do work, it also fixes the
     * runtime types that target and argument must have.
     */
    public final int caseIndex;

    /**
     * Depending on the case, this holds a View, CommonFeedKeyboardAssem,
     * TypingRecommendStickerBanner, LongPressPopupView, QuoteAreaContainerView, SelectListener or
     * SlideToggleView. It is cast unchecked inside the case's body.
     */
    public Object target; 
    /**
     * Depending on the case, this holds a Function0, FeedItemData, StateSnapshot, ActionType10,
     * ItemInfo4 or SlideState. Like target, it is public and mutable and is read only when the
     * callback fires.
     */
    public Object argument;

    /**
     * Stores the values with no validation, so a null or wrong type surfaces later as an exception
     * inside the callback that uses it.
     */
    public DispatchAnimatorListener(final Object target, final Object argument, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The case order varies between the four switches, but only the index decides the result. Each
     * matched case calls its body once and returns.
     */
    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.caseIndex) {
            case 11: {
                onAnimationStart$11((DispatchAnimatorListener)this, animator);
                return;
            }

            case 9: {
                onAnimationStart$9((DispatchAnimatorListener)this, animator);
                return;
            }

            case 7: {
                onAnimationStart$7((DispatchAnimatorListener)this, animator);
                return;
            }

            case 4: {
                onAnimationStart$4((DispatchAnimatorListener)this, animator);
                return;
            }

            case 10: {
                onAnimationStart$10((DispatchAnimatorListener)this, animator);
                return;
            }

            case 3: {
                onAnimationStart$3((DispatchAnimatorListener)this, animator);
                return;
            }

            case 8: {
                onAnimationStart$8((DispatchAnimatorListener)this, animator);
                return;
            }

            case 6: {
                onAnimationStart$6((DispatchAnimatorListener)this, animator);
                return;
            }

            case 5: {
                onAnimationStart$5((DispatchAnimatorListener)this, animator);
                return;
            }

            case 12: {
                onAnimationStart$12((DispatchAnimatorListener)this, animator);
                return;
            }

            case 1: {
                onAnimationStart$1((DispatchAnimatorListener)this, animator);
                return;
            }

            case 0: {
                onAnimationStart$0((DispatchAnimatorListener)this, animator);
                return;
            }

            case 2: {
                onAnimationStart$2((DispatchAnimatorListener)this, animator);
                return;
            }

        }
    }

    /**
     * Work on end happens only in cases 0, 1, 3, 5 and 12. Android calls onAnimationEnd after
     * onAnimationCancel as well, so these bodies also run when the animation is cancelled.
     */
    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.caseIndex) {
            case 4: {
                onAnimationEnd$4((DispatchAnimatorListener)this, animator);
                return;
            }

            case 6: {
                onAnimationEnd$6((DispatchAnimatorListener)this, animator);
                return;
            }

            case 8: {
                onAnimationEnd$8((DispatchAnimatorListener)this, animator);
                return;
            }

            case 3: {
                onAnimationEnd$3((DispatchAnimatorListener)this, animator);
                return;
            }

            case 5: {
                onAnimationEnd$5((DispatchAnimatorListener)this, animator);
                return;
            }

            case 7: {
                onAnimationEnd$7((DispatchAnimatorListener)this, animator);
                return;
            }

            case 2: {
                onAnimationEnd$2((DispatchAnimatorListener)this, animator);
                return;
            }

            case 12: {
                onAnimationEnd$12((DispatchAnimatorListener)this, animator);
                return;
            }

            case 1: {
                onAnimationEnd$1((DispatchAnimatorListener)this, animator);
                return;
            }

            case 9: {
                onAnimationEnd$9((DispatchAnimatorListener)this, animator);
                return;
            }

            case 11: {
                onAnimationEnd$11((DispatchAnimatorListener)this, animator);
                return;
            }

            case 0: {
                onAnimationEnd$0((DispatchAnimatorListener)this, animator);
                return;
            }

            case 10: {
                onAnimationEnd$10((DispatchAnimatorListener)this, animator);
                return;
            }

        }
    }

    /**
     * Only cases 2 and 4 act on cancel. Their bodies match the end bodies of cases 3 and 5 for the
     * same two popup view types, which lets the popup close on cancel but not on a normal end.
     */
    @Override
    public final void onAnimationCancel(final Animator animator) {
        switch (this.caseIndex) {
            case 11: {
                onAnimationCancel$11((DispatchAnimatorListener)this, animator);
                return;
            }

            case 5: {
                onAnimationCancel$5((DispatchAnimatorListener)this, animator);
                return;
            }

            case 12: {
                onAnimationCancel$12((DispatchAnimatorListener)this, animator);
                return;
            }

            case 4: {
                onAnimationCancel$4((DispatchAnimatorListener)this, animator);
                return;
            }

            case 0: {
                onAnimationCancel$0((DispatchAnimatorListener)this, animator);
                return;
            }

            case 3: {
                onAnimationCancel$3((DispatchAnimatorListener)this, animator);
                return;
            }

            case 1: {
                onAnimationCancel$1((DispatchAnimatorListener)this, animator);
                return;
            }

            case 8: {
                onAnimationCancel$8((DispatchAnimatorListener)this, animator);
                return;
            }

            case 7: {
                onAnimationCancel$7((DispatchAnimatorListener)this, animator);
                return;
            }

            case 2: {
                onAnimationCancel$2((DispatchAnimatorListener)this, animator);
                return;
            }

            case 10: {
                onAnimationCancel$10((DispatchAnimatorListener)this, animator);
                return;
            }

            case 9: {
                onAnimationCancel$9((DispatchAnimatorListener)this, animator);
                return;
            }

            case 6: {
                onAnimationCancel$6((DispatchAnimatorListener)this, animator);
                return;
            }

        }
    }

    /**
     * Every repeat body is empty, so repeating animators trigger nothing for any case.
     */
    @Override
    public final void onAnimationRepeat(final Animator animator) {
        switch (this.caseIndex) {
            case 4: {
                onAnimationRepeat$4((DispatchAnimatorListener)this, animator);
                return;
            }

            case 6: {
                onAnimationRepeat$6((DispatchAnimatorListener)this, animator);
                return;
            }

            case 9: {
                onAnimationRepeat$9((DispatchAnimatorListener)this, animator);
                return;
            }

            case 3: {
                onAnimationRepeat$3((DispatchAnimatorListener)this, animator);
                return;
            }

            case 1: {
                onAnimationRepeat$1((DispatchAnimatorListener)this, animator);
                return;
            }

            case 10: {
                onAnimationRepeat$10((DispatchAnimatorListener)this, animator);
                return;
            }

            case 8: {
                onAnimationRepeat$8((DispatchAnimatorListener)this, animator);
                return;
            }

            case 12: {
                onAnimationRepeat$12((DispatchAnimatorListener)this, animator);
                return;
            }

            case 7: {
                onAnimationRepeat$7((DispatchAnimatorListener)this, animator);
                return;
            }

            case 0: {
                onAnimationRepeat$0((DispatchAnimatorListener)this, animator);
                return;
            }

            case 2: {
                onAnimationRepeat$2((DispatchAnimatorListener)this, animator);
                return;
            }

            case 5: {
                onAnimationRepeat$5((DispatchAnimatorListener)this, animator);
                return;
            }

            case 11: {
                onAnimationRepeat$11((DispatchAnimatorListener)this, animator);
                return;
            }

        }
    }

    /**
     * Cases 0 to 5 and 12 do nothing on start. Any work they have happens on end or cancel.
     */
    public static final void onAnimationStart$2(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Setting pivotY to the current height makes scaling and rotation in Y happen about the bottom
     * edge. It runs before the captured function, so anything that function starts uses this
     * pivot. The height is read at start, so a view not yet laid out has height 0, which puts the
     * pivot at the top.
     */
    public static final void onAnimationStart$8(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        final View target = (View)higherOrderLambda.target;
        final View view = target;
        final Function0 function0 = (Function0)higherOrderLambda.argument;
        view.setPivotY((float)view.getHeight());
        function0.invoke();
    }

    /**
     * Case 7 first sets alpha 0.0 and visibility 0, the Android VISIBLE value, so the view is in
     * layout but transparent. It then sets the bottom pivot and runs the function, as case 8 does.
     */
    public static final void onAnimationStart$7(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        ViewUtils5.setAlpha((View)higherOrderLambda.target, 0.0f);
        ViewUtils5.setVisibility(0, (View)higherOrderLambda.target);
        final View target = (View)higherOrderLambda.target;
        final View view = target;
        final Function0 function0 = (Function0)higherOrderLambda.argument;
        view.setPivotY((float)view.getHeight());
        function0.invoke();
    }

    public static final void onAnimationStart$0(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 11 runs the same steps as case 8: bottom pivot from the current height, then the
     * captured function, with alpha and visibility left unchanged.
     */
    public static final void onAnimationStart$11(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        final View target = (View)higherOrderLambda.target;
        final View view = target;
        final Function0 function0 = (Function0)higherOrderLambda.argument;
        view.setPivotY((float)view.getHeight());
        function0.invoke();
    }

    public static final void onAnimationStart$12(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 9 repeats case 7 exactly: transparent and visible first, then the bottom pivot, then
     * the function.
     */
    public static final void onAnimationStart$9(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        ViewUtils5.setAlpha((View)higherOrderLambda.target, 0.0f);
        ViewUtils5.setVisibility(0, (View)higherOrderLambda.target);
        final View target = (View)higherOrderLambda.target;
        final View view = target;
        final Function0 function0 = (Function0)higherOrderLambda.argument;
        view.setPivotY((float)view.getHeight());
        function0.invoke();
    }

    public static final void onAnimationStart$3(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Launches in the assem's lifecycleScope, which androidx cancels when that lifecycle is
     * destroyed. It passes null, null, an AnimateDismissAction built from the assem and the
     * FeedItemData, and 3 to CoroutineLauncher6.launch. This starts when the animation starts, so
     * the action begins alongside the animation rather than after it.
     */
    public static final void onAnimationStart$6(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope((CommonFeedKeyboardAssem)higherOrderLambda.target), null, null, new AnimateDismissAction((CommonFeedKeyboardAssem)higherOrderLambda.target, (FeedItemData)higherOrderLambda.argument, null), 3);
    }

    public static final void onAnimationStart$5(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 10 matches cases 8 and 11: the pivot comes from the height read now, then the captured
     * function is invoked once.
     */
    public static final void onAnimationStart$10(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        final View target = (View)higherOrderLambda.target;
        final View view = target;
        final Function0 function0 = (Function0)higherOrderLambda.argument;
        view.setPivotY((float)view.getHeight());
        function0.invoke();
    }

    public static final void onAnimationStart$4(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationStart$1(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 0 replaces the banner's snapshot field with the captured StateSnapshot, including null,
     * only when the animation ends or is cancelled.
     */
    public static final void onAnimationEnd$0(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        ((TypingRecommendStickerBanner)higherOrderLambda.target).snapshot = (StateSnapshot)higherOrderLambda.argument;
    }

    /**
     * Cases 2, 4 and 6 to 11 do nothing on end. For cases 2 and 4, their work is on cancel
     * instead.
     */
    public static final void onAnimationEnd$6(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationEnd$4(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 5 notifies the popup callback while it is still set, then clears it, then hides the
     * view. Clearing after notifying means a second run of this body finds null and skips
     * onHidden, so the callback hears about each hide at most once.
     */
    public static final void onAnimationEnd$5(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        final PopupCallback popupCallback = ((LongPressPopupView)higherOrderLambda.target).getPopupCallback();
        if (popupCallback != null) {
            popupCallback.onHidden((ActionType10)higherOrderLambda.argument);
        }
        ((LongPressPopupView)higherOrderLambda.target).setPopupCallback((PopupCallback)null);
        // Uses 4, the Android INVISIBLE value, so the popup stops drawing but keeps its layout
        // space, unlike GONE.
        ViewUtils5.setVisibility(4, (LongPressPopupView)higherOrderLambda.target);
    }

    public static final void onAnimationEnd$11(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 12 builds a new EmojiReaction from the ItemInfo4 label exactly as read, null included,
     * and passes it to the captured SelectListener once the animation ends or is cancelled.
     */
    public static final void onAnimationEnd$12(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        final SelectListener selectListener = (SelectListener)higherOrderLambda.target;
        final String label = ((ItemInfo4)higherOrderLambda.argument).label;

        selectListener.onSelect((EmojiReaction)new EmojiReaction(label));
    }

    public static final void onAnimationEnd$10(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 1 compares the view's current state with the captured one by reference. If they already
     * match, neither the field nor the listener is touched. For example, if two animations ending
     * on the same state finish in turn, only the first one notifies.
     */
    public static final void onAnimationEnd$1(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        final SlideState currentState = ((SlideToggleView)higherOrderLambda.target).getCurrentState();
        if (currentState != (SlideState)higherOrderLambda.argument) {
            ((SlideToggleView)higherOrderLambda.target).currentState = (SlideState)higherOrderLambda.argument;
            // The field is written directly and before the listener is checked, so the state
            // changes even when no listener is registered.
            final SlideStateListener2 stateListener = ((SlideToggleView)higherOrderLambda.target).stateListener;
            if (stateListener != null) {
                stateListener.onStateChanged((SlideState)higherOrderLambda.argument);
            }
        }
    }

    public static final void onAnimationEnd$9(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationEnd$7(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationEnd$8(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationEnd$2(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 3 applies the case-5 sequence to a QuoteAreaContainerView: notify onHidden with the
     * captured action, clear the callback, and set visibility 4.
     */
    public static final void onAnimationEnd$3(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        final PopupCallback popupCallback = ((QuoteAreaContainerView)higherOrderLambda.target).getPopupCallback();
        if (popupCallback != null) {
            popupCallback.onHidden((ActionType10)higherOrderLambda.argument);
        }
        ((QuoteAreaContainerView)higherOrderLambda.target).setPopupCallback((PopupCallback)null);
        ViewUtils5.setVisibility(4, (QuoteAreaContainerView)higherOrderLambda.target);
    }

    public static final void onAnimationCancel$6(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationCancel$9(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationCancel$10(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationCancel$11(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationCancel$8(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationCancel$7(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 2 runs the same QuoteAreaContainerView hide sequence as case 3, but on cancel. Because
     * its end body is empty, the Android end call that follows a cancel does not repeat it.
     */
    public static final void onAnimationCancel$2(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        final PopupCallback popupCallback = ((QuoteAreaContainerView)higherOrderLambda.target).getPopupCallback();
        if (popupCallback != null) {
            popupCallback.onHidden((ActionType10)higherOrderLambda.argument);
        }
        ((QuoteAreaContainerView)higherOrderLambda.target).setPopupCallback((PopupCallback)null);
        ViewUtils5.setVisibility(4, (QuoteAreaContainerView)higherOrderLambda.target);
    }

    public static final void onAnimationCancel$3(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationCancel$1(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationCancel$5(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationCancel$0(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    /**
     * Case 4 is the cancel-only form of case 5's LongPressPopupView hide. A normal end leaves the
     * popup's callback and visibility unchanged.
     */
    public static final void onAnimationCancel$4(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
        final PopupCallback popupCallback = ((LongPressPopupView)higherOrderLambda.target).getPopupCallback();
        if (popupCallback != null) {
            popupCallback.onHidden((ActionType10)higherOrderLambda.argument);
        }
        ((LongPressPopupView)higherOrderLambda.target).setPopupCallback((PopupCallback)null);
        ViewUtils5.setVisibility(4, (LongPressPopupView)higherOrderLambda.target);
    }

    /**
     * Repeat callbacks arrive only from animators that repeat, and every repeat body here is
     * empty. Adding work to one would affect only instances built with that index.
     */
    public static final void onAnimationRepeat$0(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$8(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$9(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$3(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$1(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$6(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$2(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$11(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$10(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$12(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$7(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$4(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }

    public static final void onAnimationRepeat$5(final DispatchAnimatorListener higherOrderLambda, final Animator animator) {
    }
}
