/*
 * Routes Android Animator start, end, cancel and repeat callbacks to one of 79 handler sets,
 * numbered 0 to 78 and chosen by an integer given at construction, so one listener class serves
 * many unrelated views. The constructor stores that selector and a target object. Each of the four
 * interface methods switches on the selector and calls the matching static handler with this
 * listener and the animator. Each handler casts the stored target to the type it expects and
 * changes that object's views or state, so whoever builds the listener must pair selector and
 * target correctly. Most handlers are empty; the rest mostly hide views at the end, reset alpha or
 * scale to 1, show views at the start, or invoke a callback.
 */
package Y;

import X.AnimationCompleteListener;
import X.AnimationConfig4;
import X.AvatarView6;
import X.BarrageAnimation;
import X.BarrageWidget;
import X.BaseJourneyCard;
import X.BezierInterpolator3;
import X.ChatMessageManager;
import X.ConstraintSetBuilder;
import X.DisplayUtils3;
import X.FansClubBadgeAnimator;
import X.GiftBannerView;
import X.GuideManager;
import X.ImageLoader9;
import X.LiveGiftPlayer;
import X.LiveUtilsKt;
import X.Logger26;
import X.MainThreadHandler;
import X.MarqueeView2;
import X.MessageContext3;
import X.MicVolumeIconView;
import X.ScalableTextView2;
import X.SlotAnimationListener;
import X.StrokeTextView4;
import X.SweepLightView;
import X.ViewUtils5;
import X.ViewVisibility4;
import X.ViolationCard;
import X.ViolationCard2;
import X._154m;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.publicscreen.impl.widget.GreetingAnimWidget;
import com.bytedance.android.live.slot.SlotBarrageWidget;
import com.bytedance.android.live.slot.barrage.BarrageAnimation$initHandler$1;
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastSLRDiamondsWidget;
import com.bytedance.android.livesdk.broadcast.interaction.widget.task_animation.TaskFinishAnimationWidget;
import com.bytedance.android.livesdk.liveevent.LiveEventDescCardWidget;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinDialog;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Behaves as exactly one numbered variant for its whole life, because switching_field is final.
 * The same instance can be added to any Animator, and every callback it receives goes through the
 * switch for that one variant.
 */
public class AAListenerS313S0100000_17 implements Animator.AnimatorListener {
    /**
     * Selector fixed at construction. Values 0 to 78 pick a handler in each of the four callbacks;
     * any other value reaches the default branches, so every callback becomes a no-op and the
     * target is never cast.
     */
    public final int switching_field;
    /**
     * Object the handlers act on. Its runtime type must match what the selected variant casts it
     * to, for example a GiftBannerView for case 1 or a Function0 for case 19; otherwise the cast
     * throws ClassCastException when the callback fires. The field is not final, so it can be
     * replaced after construction, and each callback reads whatever value it holds at that moment.
     */
    public Object this_inject;

    /**
     * Takes the target first and the selector second. The pair is not checked here, so a wrong
     * combination only shows up later, when the animator fires a callback whose handler casts the
     * target.
     */
    public AAListenerS313S0100000_17(Object this_inject, int switching_field) {
        this.switching_field = switching_field;
        this.this_inject = this_inject;
    }

    /**
     * Cancel handlers for cases 0 to 61 all have empty bodies, so cancelling animators that use
     * those variants does nothing in this class.
     */
    public static final void onAnimationCancel$0(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$1(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$10(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$11(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$12(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$13(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$14(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$15(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$16(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$17(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$18(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$19(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$2(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$20(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$21(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$22(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$23(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$24(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$25(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$26(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$27(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$28(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$29(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$3(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$30(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$31(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$32(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$33(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$34(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$35(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$36(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$37(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$38(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$39(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$4(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$40(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$41(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$42(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$43(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$44(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$45(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$46(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$47(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$48(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$49(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$5(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$50(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$51(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$52(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$53(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$54(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$55(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$56(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$57(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$58(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$59(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$6(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$60(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$61(AAListenerS313S0100000_17 this_, Animator it) {

    }

    /**
     * Runs the optional callback held as the target when the animation is cancelled. A null target
     * is skipped, so case 62 may be built without a callback. The end handler for case 62 has the
     * same body, so the callback runs whether the animation completes or is cut short.
     */
    public static final void onAnimationCancel$62(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * On cancel, sets ViolationCard2's area layout to alpha 0 instead of leaving it at whatever
     * alpha the interrupted animation had reached. Nothing happens if areaLayout has not been set.
     */
    public static final void onAnimationCancel$63(AAListenerS313S0100000_17 this_, Animator it) {
        ConstraintLayout constraintLayout = ((ViolationCard2) this_.this_inject).areaLayout;
        if (constraintLayout != null) {
            ViewUtils5.setConstraintLayoutAlpha(constraintLayout, 0.0f);
        }
    }

    public static final void onAnimationCancel$64(AAListenerS313S0100000_17 this_, Animator it) {

    }

    /**
     * Same optional-callback pattern as case 62; end$65 has the matching body, so case 65 reacts
     * alike to cancel and end.
     */
    public static final void onAnimationCancel$65(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * ViolationCard counterpart of case 63: on cancel, violationArea is forced to alpha 0, so a
     * cancelled fade leaves the area fully transparent rather than half visible.
     */
    public static final void onAnimationCancel$66(AAListenerS313S0100000_17 this_, Animator it) {
        ConstraintLayout constraintLayout = ((ViolationCard) this_.this_inject).violationArea;
        if (constraintLayout != null) {
            ViewUtils5.setConstraintLayoutAlpha(constraintLayout, 0.0f);
        }
    }

    public static final void onAnimationCancel$67(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$68(AAListenerS313S0100000_17 this_, Animator it) {

    }

    /**
     * Optional callback on cancel for case 69; a null target is simply skipped, and end$69 repeats
     * the same call.
     */
    public static final void onAnimationCancel$69(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationCancel$7(AAListenerS313S0100000_17 this_, Animator it) {

    }

    /**
     * Case 70 follows the same null-tolerant callback rule, with its end handler doing the same.
     */
    public static final void onAnimationCancel$70(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Advances ViolationCard2's queue of pending shows. It clears animating, then takes the next
     * queued pair; if one exists, animating is set back to true before the delayed runnable is
     * posted, so the flag stays true through the 1000 ms gap before the next show. Example: with
     * two pairs queued, this run removes one and schedules it, the next cancel or end removes the
     * second, and a third run finds the queue empty and leaves animating false.
     */
    public static final void onAnimationCancel$71(AAListenerS313S0100000_17 this_, Animator it) {
        ViolationCard2 violationCard2 = (ViolationCard2) this_.this_inject;
        violationCard2.animating = false;
        Pair<Integer, Integer> poll = violationCard2.pendingShows.poll();
        if (poll != null) {
            violationCard2.animating = true;
            // Variant 55 of ARunnableS83S0200000_17 receives the card and the polled pair. The
            // 1000 ms delay puts one second between the end of one show and the start of the next.
            MainThreadHandler.postDelayed(new ARunnableS83S0200000_17(violationCard2, poll, 55), 1000L);
        }
    }

    /**
     * Case 72 uses the same optional-callback body as cases 62, 65, 69 and 70, mirrored by end$72.
     */
    public static final void onAnimationCancel$72(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Forwards the cancel to the SweepLightView's outerListener, passing the same Animator. The
     * field is read on every callback, so a listener set or cleared during the animation takes
     * effect at the next event. Start, end and repeat for case 73 forward in the same way, which
     * makes this variant a pure relay.
     */
    public static final void onAnimationCancel$73(AAListenerS313S0100000_17 this_, Animator it) {
        Animator.AnimatorListener animatorListener = ((SweepLightView) this_.this_inject).outerListener;
        if (animatorListener != null) {
            animatorListener.onAnimationCancel(it);
        }
    }

    /**
     * Cancel handlers 74 to 78 are empty; those variants react only at the end of their
     * animations.
     */
    public static final void onAnimationCancel$74(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$75(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$76(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$77(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$78(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$8(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationCancel$9(AAListenerS313S0100000_17 this_, Animator it) {

    }

    /**
     * At the end, looks up the view with id hzc inside the target view twice. The first lookup
     * makes it non-clickable so it no longer consumes taps; the second, cast to ConstraintLayout,
     * passes visibility 8 (View.GONE). Finally it sets the static GuideManager.contentLayout flag
     * to true, a process-wide change that every later reader of that field sees. If the lookup
     * returns null, the clickable step is skipped, but the null is still passed to the visibility
     * helper.
     */
    public static final void onAnimationEnd$0(AAListenerS313S0100000_17 this_, Animator it) {
        View view = ((View) this_.this_inject).findViewById(R.id.hzc);
        if (view != null) {
            view.setClickable(false);
        }
        ViewUtils5.setConstraintLayoutVisibility(8, (ConstraintLayout) ((View) this_.this_inject).findViewById(R.id.hzc));
        GuideManager guideManager = GuideManager.INSTANCE;
        GuideManager.contentLayout = true;
    }

    /**
     * Restores the title avatar's horizontal scale to 1 after a scale animation, so later layouts
     * start from the unscaled width. end$54 does the same for the vertical scale, and together
     * they undo the whole scale effect.
     */
    public static final void onAnimationEnd$1(AAListenerS313S0100000_17 this_, Animator it) {
        AvatarView6 avatarView6 = ((GiftBannerView) this_.this_inject).titleView;
        if (avatarView6 != null) {
            ViewUtils5.setAvatarScaleX(avatarView6, 1.0f);
        }
    }

    /**
     * Hides the count text by passing visibility 8 (View.GONE) once its exit animation ends. Cases
     * 17, 22 and 51 repeat this step for countView.
     */
    public static final void onAnimationEnd$10(AAListenerS313S0100000_17 this_, Animator it) {
        StrokeTextView4 strokeTextView4 = ((GiftBannerView) this_.this_inject).countView;
        if (strokeTextView4 != null) {
            ViewUtils5.setStrokeTextVisibility(strokeTextView4, 8);
        }
    }

    /**
     * Hides the divider after the animation. Cases 20, 24 and 55 have the same body.
     */
    public static final void onAnimationEnd$11(AAListenerS313S0100000_17 this_, Animator it) {
        View view = ((GiftBannerView) this_.this_inject).dividerView;
        if (view != null) {
            ViewUtils5.setViewVisibility(8, view);
        }
    }

    public static final void onAnimationEnd$12(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Hides the coin icon at the end. Cases 2, 23 and 25 have identical bodies, so all four
     * variants behave the same at the end.
     */
    public static final void onAnimationEnd$13(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((GiftBannerView) this_.this_inject).coinIconView;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(8, imageView);
        }
    }

    public static final void onAnimationEnd$14(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Hides the fan-club badge count text and then resets its alpha to 1, so a later show starts
     * from full opacity rather than the faded value. countText is passed to both helpers without a
     * null check here.
     */
    public static final void onAnimationEnd$15(AAListenerS313S0100000_17 this_, Animator it) {
        ViewUtils5.setScalableTextVisibility(((FansClubBadgeAnimator) this_.this_inject).countText, 8);
        ViewUtils5.setScalableTextAlpha(((FansClubBadgeAnimator) this_.this_inject).countText, 1.0f);
    }

    /**
     * Hides the title avatar at the end; cases 7, 18 and 48 carry the same body.
     */
    public static final void onAnimationEnd$16(AAListenerS313S0100000_17 this_, Animator it) {
        AvatarView6 avatarView6 = ((GiftBannerView) this_.this_inject).titleView;
        if (avatarView6 != null) {
            ViewUtils5.setAvatarVisibility(avatarView6, 8);
        }
    }

    /**
     * Another countView hide, matching case 10.
     */
    public static final void onAnimationEnd$17(AAListenerS313S0100000_17 this_, Animator it) {
        StrokeTextView4 strokeTextView4 = ((GiftBannerView) this_.this_inject).countView;
        if (strokeTextView4 != null) {
            ViewUtils5.setStrokeTextVisibility(strokeTextView4, 8);
        }
    }

    /**
     * Same title-avatar hide as case 16.
     */
    public static final void onAnimationEnd$18(AAListenerS313S0100000_17 this_, Animator it) {
        AvatarView6 avatarView6 = ((GiftBannerView) this_.this_inject).titleView;
        if (avatarView6 != null) {
            ViewUtils5.setAvatarVisibility(avatarView6, 8);
        }
    }

    /**
     * Invokes the callback stored as the target. There is no null check, so case 19 requires a
     * non-null Function0; a null target throws NullPointerException when the animation ends. Cases
     * 3, 8, 9, 21, 30, 37, 41, 44 and 46 follow the same rule at the end, and case 5 at the start.
     */
    public static final void onAnimationEnd$19(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    /**
     * Coin icon hide, same as case 13.
     */
    public static final void onAnimationEnd$2(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((GiftBannerView) this_.this_inject).coinIconView;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(8, imageView);
        }
    }

    /**
     * Divider hide, same as case 11.
     */
    public static final void onAnimationEnd$20(AAListenerS313S0100000_17 this_, Animator it) {
        View view = ((GiftBannerView) this_.this_inject).dividerView;
        if (view != null) {
            ViewUtils5.setViewVisibility(8, view);
        }
    }

    /**
     * Unguarded callback at the end; the target must be a non-null Function0, as for case 19.
     */
    public static final void onAnimationEnd$21(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    /**
     * countView hide, identical to case 10.
     */
    public static final void onAnimationEnd$22(AAListenerS313S0100000_17 this_, Animator it) {
        StrokeTextView4 strokeTextView4 = ((GiftBannerView) this_.this_inject).countView;
        if (strokeTextView4 != null) {
            ViewUtils5.setStrokeTextVisibility(strokeTextView4, 8);
        }
    }

    /**
     * Coin icon hide, identical to case 13.
     */
    public static final void onAnimationEnd$23(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((GiftBannerView) this_.this_inject).coinIconView;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(8, imageView);
        }
    }

    /**
     * Divider hide, identical to case 11.
     */
    public static final void onAnimationEnd$24(AAListenerS313S0100000_17 this_, Animator it) {
        View view = ((GiftBannerView) this_.this_inject).dividerView;
        if (view != null) {
            ViewUtils5.setViewVisibility(8, view);
        }
    }

    /**
     * Coin icon hide, identical to case 13.
     */
    public static final void onAnimationEnd$25(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((GiftBannerView) this_.this_inject).coinIconView;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(8, imageView);
        }
    }

    /**
     * Hides the extra text (visibility 8) once its exit animation completes; the null check lets a
     * banner without this view end without effect.
     */
    public static final void onAnimationEnd$26(AAListenerS313S0100000_17 this_, Animator it) {
        ScalableTextView2 scalableTextView2 = ((GiftBannerView) this_.this_inject).extraTextView;
        if (scalableTextView2 != null) {
            ViewUtils5.setScalableTextVisibility(scalableTextView2, 8);
        }
    }

    public static final void onAnimationEnd$27(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationEnd$28(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationEnd$29(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Unguarded callback at the end, under the same non-null rule as case 19.
     */
    public static final void onAnimationEnd$3(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    /**
     * Case 30 invokes its Function0 target without a null check at the end; its start handler is
     * empty.
     */
    public static final void onAnimationEnd$30(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    /**
     * Hides the fan-club badge's right icon at the end. start$12 and start$34 are the handlers
     * that make it visible again.
     */
    public static final void onAnimationEnd$31(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((FansClubBadgeAnimator) this_.this_inject).rightIcon;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(8, imageView);
        }
    }

    public static final void onAnimationEnd$32(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Hides the badge's left text at the end. start$14 and start$36 set it back to visible (0).
     */
    public static final void onAnimationEnd$33(AAListenerS313S0100000_17 this_, Animator it) {
        ScalableTextView2 scalableTextView2 = ((FansClubBadgeAnimator) this_.this_inject).leftText;
        if (scalableTextView2 != null) {
            ViewUtils5.setScalableTextVisibility(scalableTextView2, 8);
        }
    }

    public static final void onAnimationEnd$34(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Hides the right icon and only then resets its alpha to 1. Because the view is already gone
     * when the alpha jumps back, the jump is never drawn, and start$53 can later show it at full
     * opacity.
     */
    public static final void onAnimationEnd$35(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((GiftBannerView) this_.this_inject).rightIconView;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(8, imageView);
        }
        ImageView imageView2 = ((GiftBannerView) this_.this_inject).rightIconView;
        if (imageView2 != null) {
            ViewUtils5.setImageViewAlpha(imageView2, 1.0f);
        }
    }

    public static final void onAnimationEnd$36(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Unguarded end callback for case 37, under the same non-null rule as case 19.
     */
    public static final void onAnimationEnd$37(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    public static final void onAnimationEnd$38(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationEnd$39(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Hides the count layout and restores the name text's alpha to 1. This undoes part of
     * start$49, which showed countLayout and set nameView and secondaryNameView to alpha 0; end$6
     * restores the secondary name.
     */
    public static final void onAnimationEnd$4(AAListenerS313S0100000_17 this_, Animator it) {
        LinearLayout linearLayout = ((GiftBannerView) this_.this_inject).countLayout;
        if (linearLayout != null) {
            ViewUtils5.setLinearLayoutVisibility(8, linearLayout);
        }
        ScalableTextView2 scalableTextView2 = ((GiftBannerView) this_.this_inject).nameView;
        if (scalableTextView2 != null) {
            ViewUtils5.setScalableTextAlpha(scalableTextView2, 1.0f);
        }
    }

    public static final void onAnimationEnd$40(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Case 41 runs its Function0 target at the end with no null check, like case 19.
     */
    public static final void onAnimationEnd$41(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    /**
     * Resets the left icon's horizontal scale to 1. end$43 resets its vertical scale, so the two
     * together leave the icon at its natural size.
     */
    public static final void onAnimationEnd$42(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((GiftBannerView) this_.this_inject).leftIconView;
        if (imageView != null) {
            ViewUtils5.setImageViewScaleX(imageView, 1.0f);
        }
    }

    /**
     * Vertical half of the left-icon scale reset paired with case 42.
     */
    public static final void onAnimationEnd$43(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((GiftBannerView) this_.this_inject).leftIconView;
        if (imageView != null) {
            ViewUtils5.setImageViewScaleY(imageView, 1.0f);
        }
    }

    /**
     * Unguarded end callback for case 44; the target must be a Function0.
     */
    public static final void onAnimationEnd$44(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    public static final void onAnimationEnd$45(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Unguarded end callback for case 46; its start handler is empty.
     */
    public static final void onAnimationEnd$46(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    /**
     * Restores the left icon's alpha to 1, then hides it with ViewVisibility4 using 8 (View.GONE).
     * The hide step sits outside the null check, so leftIconView reaches ViewVisibility4 even when
     * it is null. start$28 shows the icon again.
     */
    public static final void onAnimationEnd$47(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((GiftBannerView) this_.this_inject).leftIconView;
        if (imageView != null) {
            ViewUtils5.setImageViewAlpha(imageView, 1.0f);
        }
        ViewVisibility4.setVisibility(8, ((GiftBannerView) this_.this_inject).leftIconView);
    }

    /**
     * Title-avatar hide, same as case 16.
     */
    public static final void onAnimationEnd$48(AAListenerS313S0100000_17 this_, Animator it) {
        AvatarView6 avatarView6 = ((GiftBannerView) this_.this_inject).titleView;
        if (avatarView6 != null) {
            ViewUtils5.setAvatarVisibility(avatarView6, 8);
        }
    }

    public static final void onAnimationEnd$49(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationEnd$5(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationEnd$50(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * countView hide, identical to case 10.
     */
    public static final void onAnimationEnd$51(AAListenerS313S0100000_17 this_, Animator it) {
        StrokeTextView4 strokeTextView4 = ((GiftBannerView) this_.this_inject).countView;
        if (strokeTextView4 != null) {
            ViewUtils5.setStrokeTextVisibility(strokeTextView4, 8);
        }
    }

    /**
     * Same reset-then-hide sequence as case 47, applied to the badge container: alpha goes back to
     * 1, then visibility 8. start$40 makes it visible again.
     */
    public static final void onAnimationEnd$52(AAListenerS313S0100000_17 this_, Animator it) {
        FrameLayout frameLayout = ((GiftBannerView) this_.this_inject).badgeContainer;
        if (frameLayout != null) {
            ViewUtils5.setFrameLayoutAlpha(frameLayout, 1.0f);
        }
        ViewVisibility4.setVisibility(8, ((GiftBannerView) this_.this_inject).badgeContainer);
    }

    public static final void onAnimationEnd$53(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Vertical counterpart of case 1: the title avatar's scaleY returns to 1.
     */
    public static final void onAnimationEnd$54(AAListenerS313S0100000_17 this_, Animator it) {
        AvatarView6 avatarView6 = ((GiftBannerView) this_.this_inject).titleView;
        if (avatarView6 != null) {
            ViewUtils5.setAvatarScaleY(avatarView6, 1.0f);
        }
    }

    /**
     * Divider hide, identical to case 11.
     */
    public static final void onAnimationEnd$55(AAListenerS313S0100000_17 this_, Animator it) {
        View view = ((GiftBannerView) this_.this_inject).dividerView;
        if (view != null) {
            ViewUtils5.setViewVisibility(8, view);
        }
    }

    /**
     * When the diamonds animation ends, that view is made invisible with value 4 (View.INVISIBLE,
     * which keeps its layout space, unlike GONE). The particle view then gets
     * AnimationCompleteListener.INSTANCE as an update listener, and a new animation is loaded into
     * it through ImageLoader9 with the two named resources and a true flag, so the particle effect
     * follows the diamonds one. The load call is made even when particleAnimView is null.
     */
    public static final void onAnimationEnd$56(AAListenerS313S0100000_17 this_, Animator animation) {
        _154m diamondsView = ((BroadcastSLRDiamondsWidget) this_.this_inject).diamondsAnimView;
        if (diamondsView != null) {
            ViewUtils5.setAnimationViewVisibility(4, diamondsView);
        }
        BroadcastSLRDiamondsWidget broadcastSLRDiamondsWidget = (BroadcastSLRDiamondsWidget) this_.this_inject;
        _154m particleView = broadcastSLRDiamondsWidget.particleAnimView;
        if (particleView != null) {
            particleView.addAnimatorUpdateListener(AnimationCompleteListener.INSTANCE);
        }
        ImageLoader9.loadAnimation(broadcastSLRDiamondsWidget.particleAnimView, "tiktok_live_broadcast_demand_13", "ttlive_slr_particular.zip", true);
    }

    /**
     * Hides both the animation view and the content view once the task-finish animation ends;
     * start$57 showed them and scheduled the fade work.
     */
    public static final void onAnimationEnd$57(AAListenerS313S0100000_17 this_, Animator animator) {
        ViewVisibility4.setVisibility(8, ((TaskFinishAnimationWidget) this_.this_inject).animationView);
        ViewVisibility4.setVisibility(8, ((TaskFinishAnimationWidget) this_.this_inject).contentView);
    }

    /**
     * Restarts the auto-hide timer when the entry animation ends. Passing null to
     * removeCallbacksAndMessages drops every pending callback and message on hideHandler, so an
     * earlier hide cannot fire inside the new window. Then hideRunnable is scheduled 30000 ms (30
     * s) out, show() is called, and every listener is removed from enterAnimator. That last step
     * detaches this listener too, so a later run of enterAnimator will not repeat this sequence
     * unless listeners are added again.
     */
    public static final void onAnimationEnd$58(AAListenerS313S0100000_17 this_, Animator animation) {
        ((LiveEventDescCardWidget) this_.this_inject).hideHandler.removeCallbacksAndMessages(null);
        LiveEventDescCardWidget liveEventDescCardWidget = (LiveEventDescCardWidget) this_.this_inject;
        ViewUtils5.postDelayedOnHandler(30000L, liveEventDescCardWidget.hideHandler, liveEventDescCardWidget.hideRunnable);
        ((LiveEventDescCardWidget) this_.this_inject).show();
        ((LiveEventDescCardWidget) this_.this_inject).enterAnimator.removeAllListeners();
    }

    /**
     * Marks the mic icon ready once its animation ends. start$59 clears the flag, so
     * animationReady is false from the start to the end of each run.
     */
    public static final void onAnimationEnd$59(AAListenerS313S0100000_17 this_, Animator animation) {
        ((MicVolumeIconView) this_.this_inject).animationReady = true;
    }

    /**
     * Restores the secondary name's alpha to 1, the second half of undoing the alpha 0 set by
     * start$49.
     */
    public static final void onAnimationEnd$6(AAListenerS313S0100000_17 this_, Animator it) {
        ScalableTextView2 scalableTextView2 = ((GiftBannerView) this_.this_inject).secondaryNameView;
        if (scalableTextView2 != null) {
            ViewUtils5.setScalableTextAlpha(scalableTextView2, 1.0f);
        }
    }

    /**
     * Tears down a finished barrage animation. The steps inside the container check run only while
     * the container is still set; notifyFinished and the detach from the widget run in every case,
     * so listeners are told about the finish even after the views are gone.
     */
    public static final void onAnimationEnd$60(AAListenerS313S0100000_17 this_, Animator animation) {
        BarrageAnimation barrageAnimation = (BarrageAnimation) this_.this_inject;
        if (barrageAnimation.container != null) {
            // A positive loopDelay with a gift player present sends message 1 to the handler after
            // loopDelay ms; for example, 3000 sends it 3 s later. A value of 0 or less means no
            // loop. The check runs before the player is stopped below, so it depends only on
            // whether a player exists, not on its state.
            long j = barrageAnimation.loopDelay;
            if (j > 0 && barrageAnimation.giftPlayer != null) {
                BarrageAnimation$initHandler$1 handler = barrageAnimation.handler;
                if (handler != null) {
                    ViewUtils5.sendEmptyMessageDelayed(1, j, handler);
                }
            }
            // Both the frame container and the main score frame are hidden with 8 (View.GONE).
            // getMainScore is read through getValue(), and its value may be null, so it is checked
            // like the other views.
            FrameLayout frameContainer = barrageAnimation.getFrameContainer();
            if (frameContainer != null) {
                ViewUtils5.setFrameLayoutVisibility(8, frameContainer);
            }
            FrameLayout frameLayout = (FrameLayout) barrageAnimation.getMainScore.getValue();
            if (frameLayout != null) {
                ViewUtils5.setFrameLayoutVisibility(8, frameLayout);
            }
            // Stops playback before the state fields are reset, so the player is not left running
            // behind a hidden container.
            LiveGiftPlayer liveGiftPlayer = barrageAnimation.giftPlayer;
            if (liveGiftPlayer != null) {
                liveGiftPlayer.stop();
            }
            // battleTeamResult and secondWidth are zeroed and the scale set back to 1. end$61
            // treats a value of 0 or less in these two fields as "use the avatar's measured
            // width", so after this reset the next slide measures the avatars again.
            barrageAnimation.battleTeamResult = 0;
            barrageAnimation.secondWidth = 0;
            barrageAnimation.updateScale(1.0f);
            // Any existing config animation is cancelled and the reference dropped, so this object
            // no longer holds a config from the finished run.
            AnimationConfig4 animationConfig4 = barrageAnimation.animationConfig;
            if (animationConfig4 != null) {
                animationConfig4.cancel();
            }
            barrageAnimation.animationConfig = null;
            // Hides the content layout and clears the track's background before resetState runs
            // the remaining reset.
            ConstraintLayout contentLayout = barrageAnimation.getContentLayout();
            if (contentLayout != null) {
                ViewUtils5.setConstraintLayoutVisibility(8, contentLayout);
            }
            View trackView = barrageAnimation.getTrackView();
            if (trackView != null) {
                trackView.setBackground(null);
            }
            ((BarrageAnimation) this_.this_inject).resetState();
        }
        ((BarrageAnimation) this_.this_inject).notifyFinished();
        // Detaches the animation from its widget by passing null. A non-null barrageWidget must be
        // a SlotBarrageWidget, because it is cast to that type.
        BarrageWidget barrageWidget = ((BarrageAnimation) this_.this_inject).barrageWidget;
        if (barrageWidget != null) {
            ((SlotBarrageWidget) barrageWidget).setBarrageAnimation(null);
        }
    }

    /**
     * Starts the two-avatar phase of the barrage. Both avatars and both spacers are made visible
     * at full alpha, then each avatar gets a 1500 ms slide with a 200 ms fade-in at the start and
     * a 200 ms fade-out starting at 1300 ms, so the fade-out ends with the slide (1300 + 200 =
     * 1500). The phase is skipped only when the first avatar exists and is GONE (8); a null first
     * avatar still runs it, with each view access null-checked.
     */
    public static final void onAnimationEnd$61(AAListenerS313S0100000_17 this_, Animator animation) {
        BarrageAnimation barrageAnimation = (BarrageAnimation) this_.this_inject;
        View firstAvatarView = barrageAnimation.getFirstAvatar();
        if (firstAvatarView == null || firstAvatarView.getVisibility() != 8) {
            AvatarView6 firstAvatar = barrageAnimation.getFirstAvatar();
            if (firstAvatar != null) {
                ViewUtils5.setAvatarVisibility(firstAvatar, 0);
            }
            AvatarView6 secondAvatar = barrageAnimation.getSecondAvatar();
            if (secondAvatar != null) {
                ViewUtils5.setAvatarVisibility(secondAvatar, 0);
            }
            Space firstSpace = barrageAnimation.getFirstSpace();
            if (firstSpace != null) {
                ViewUtils5.setSpaceVisibility(firstSpace, 0);
            }
            Space secondSpace = barrageAnimation.getSecondSpace();
            if (secondSpace != null) {
                ViewUtils5.setSpaceVisibility(secondSpace, 0);
            }
            AvatarView6 firstAvatar2 = barrageAnimation.getFirstAvatar();
            if (firstAvatar2 != null) {
                ViewUtils5.setAvatarAlpha(firstAvatar2, 1.0f);
            }
            AvatarView6 secondAvatar2 = barrageAnimation.getSecondAvatar();
            if (secondAvatar2 != null) {
                ViewUtils5.setAvatarAlpha(secondAvatar2, 1.0f);
            }
            // offset is 7 dp and margin 24 dp, both converted to pixels; f is twice the margin.
            // Example, if dpToPx returns twice its input: offset 14, margin 48, f 96.
            float offset = DisplayUtils3.dpToPx(7.0f);
            float margin = DisplayUtils3.dpToPx(24.0f);
            float f = 2 * margin;
            // First avatar slides across the track, fading in and out.
            AnimationSet animationSet = new AnimationSet(true);
            View trackView = barrageAnimation.getTrackView();
            // The track width falls back to 0 without a track view. A positive battleTeamResult is
            // used as the first avatar's width; otherwise its measured width is read, and that
            // also falls back to 0.
            int measuredWidth = trackView != null ? trackView.getMeasuredWidth() : 0;
            int i = barrageAnimation.battleTeamResult;
            if (i <= 0) {
                View firstAvatarView2 = barrageAnimation.getFirstAvatar();
                i = firstAvatarView2 != null ? firstAvatarView2.getMeasuredWidth() : 0;
            }
            // f2 is the track width minus the first avatar's width. Example: a 300 px track and a
            // 40 px avatar give f2 260; in left-to-right layout the avatar slides from x offset
            // 260 to 96, and in right-to-left both ends are negated, from -260 to -96, which
            // mirrors the motion.
            float f2 = measuredWidth - i;
            TranslateAnimation translateAnimation = new TranslateAnimation((float) (DisplayUtils3.isRtl() ? -1 : 1) * f2, (float) (DisplayUtils3.isRtl() ? -1 : 1) * f, 0.0f, 0.0f);
            translateAnimation.setDuration(1500L);
            // All six interpolators in this method use the same four control values, so the slides
            // and fades follow one easing curve.
            translateAnimation.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(200L);
            alphaAnimation.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation2.setDuration(200L);
            // The 1300 ms start offset plus the 200 ms duration makes this fade-out finish at 1500
            // ms, the same moment the slide ends.
            alphaAnimation2.setStartOffset(1300L);
            alphaAnimation2.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
            // The first avatar's listener (variant 4 of SlotAnimationListener) is attached to the
            // translate animation alone, while the second avatar's listener (variant 5) is
            // attached to its whole set below.
            translateAnimation.setAnimationListener(new SlotAnimationListener(barrageAnimation, 4));
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(alphaAnimation2);
            View firstAvatarView3 = barrageAnimation.getFirstAvatar();
            if (firstAvatarView3 != null) {
                firstAvatarView3.startAnimation(animationSet);
            }
            // Second avatar slides the opposite way.
            int i2 = 1;
            AnimationSet animationSet2 = new AnimationSet(true);
            View trackView2 = barrageAnimation.getTrackView();
            int measuredWidth2 = trackView2 != null ? trackView2.getMeasuredWidth() : 0;
            int i3 = barrageAnimation.secondWidth;
            if (i3 <= 0) {
                View secondAvatarView = barrageAnimation.getSecondAvatar();
                i3 = secondAvatarView != null ? secondAvatarView.getMeasuredWidth() : 0;
            }
            // The second avatar travels the track width minus its own width, the margin and the
            // offset, clamped at 0 so a narrow track never reverses the slide. Example: track 300,
            // avatar 40, margin 48, offset 14 gives 198; a 100 px track would give -2, clamped to
            // 0.
            int max = Math.max(0, (int) ((measuredWidth2 - i3) - margin - offset));
            // i4 and i2 are both -1 in left-to-right and +1 in right-to-left. With the numbers
            // above, the second avatar moves from -14 to -198 in left-to-right layout, opposite to
            // the first avatar, and from 14 to 198 in right-to-left.
            int i4 = DisplayUtils3.isRtl() ? 1 : -1;
            if (!DisplayUtils3.isRtl()) {
                i2 = -1;
            }
            TranslateAnimation translateAnimation2 = new TranslateAnimation(i4 * offset, (float) i2 * max, 0.0f, 0.0f);
            translateAnimation2.setDuration(1500L);
            translateAnimation2.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
            AlphaAnimation alphaAnimation3 = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation3.setDuration(200L);
            alphaAnimation3.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
            AlphaAnimation alphaAnimation4 = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation4.setDuration(200L);
            alphaAnimation4.setStartOffset(1300L);
            alphaAnimation4.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
            animationSet2.addAnimation(translateAnimation2);
            animationSet2.addAnimation(alphaAnimation3);
            animationSet2.addAnimation(alphaAnimation4);
            // Unlike the first avatar, the listener here watches the whole set, so it is told when
            // all three parts are done.
            animationSet2.setAnimationListener(new SlotAnimationListener(barrageAnimation, 5));
            View secondAvatarView2 = barrageAnimation.getSecondAvatar();
            // Both return statements end the method; the second one is reached only when there is
            // no second avatar to animate.
            if (secondAvatarView2 != null) {
                secondAvatarView2.startAnimation(animationSet2);
                return;
            }
            return;
        }
    }

    /**
     * End counterpart of cancel$62: the same null-tolerant callback.
     */
    public static final void onAnimationEnd$62(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationEnd$63(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Logs the end of the card animation, then gives battleSetting focus before starting its
     * marquee scroll. The field is read twice, once as a View and once as MarqueeView2, and each
     * read is null-checked separately.
     */
    public static final void onAnimationEnd$64(AAListenerS313S0100000_17 this_, Animator it) {
        Logger26.info("LiveGrowth", "onEnd");
        View view = ((BaseJourneyCard) this_.this_inject).battleSetting;
        if (view != null) {
            view.requestFocus();
        }
        MarqueeView2 marqueeView2 = ((BaseJourneyCard) this_.this_inject).battleSetting;
        if (marqueeView2 != null) {
            marqueeView2.startScroll();
        }
    }

    /**
     * Null-tolerant end callback, paired with cancel$65.
     */
    public static final void onAnimationEnd$65(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationEnd$66(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationEnd$67(AAListenerS313S0100000_17 this_, Animator it) {
        // Case 67 runs its optional callback only at the end; its cancel handler is empty.
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Sets the violation icon's tint back to startColor at the end of its color animation, so the
     * icon ends on startColor whatever value the animation last applied.
     */
    public static final void onAnimationEnd$68(AAListenerS313S0100000_17 this_, Animator it) {
        ViolationCard violationCard = (ViolationCard) this_.this_inject;
        LiveIconView liveIconView = violationCard.violationIcon;
        if (liveIconView != null) {
            liveIconView.setIconTint(violationCard.startColor);
        }
    }

    /**
     * Null-tolerant end callback, paired with cancel$69.
     */
    public static final void onAnimationEnd$69(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Title-avatar hide, same as case 16.
     */
    public static final void onAnimationEnd$7(AAListenerS313S0100000_17 this_, Animator it) {
        AvatarView6 avatarView6 = ((GiftBannerView) this_.this_inject).titleView;
        if (avatarView6 != null) {
            ViewUtils5.setAvatarVisibility(avatarView6, 8);
        }
    }

    /**
     * Null-tolerant end callback, paired with cancel$70.
     */
    public static final void onAnimationEnd$70(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Same queue step as cancel$71: clear animating, poll the next pair, and if one exists mark
     * the card busy again and post the next show 1000 ms later.
     */
    public static final void onAnimationEnd$71(AAListenerS313S0100000_17 this_, Animator it) {
        ViolationCard2 violationCard2 = (ViolationCard2) this_.this_inject;
        violationCard2.animating = false;
        Pair<Integer, Integer> poll = violationCard2.pendingShows.poll();
        if (poll != null) {
            violationCard2.animating = true;
            MainThreadHandler.postDelayed(new ARunnableS83S0200000_17(violationCard2, poll, 55), 1000L);
        }
    }

    /**
     * Null-tolerant end callback, paired with cancel$72.
     */
    public static final void onAnimationEnd$72(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Relays the end event to outerListener, as the other case 73 handlers do for their events.
     */
    public static final void onAnimationEnd$73(AAListenerS313S0100000_17 this_, Animator it) {
        Animator.AnimatorListener animatorListener = ((SweepLightView) this_.this_inject).outerListener;
        if (animatorListener != null) {
            animatorListener.onAnimationEnd(it);
        }
    }

    /**
     * Switches the dialog from the first tab to the second once the transition ends: the first
     * tab's root view is hidden and the second's shown through LiveUtilsKt. tabState and both tabs
     * are dereferenced without checks, so they must be set before this animation ends.
     */
    public static final void onAnimationEnd$74(AAListenerS313S0100000_17 this_, Animator it) {
        LiveUtilsKt.hideView(((FansClubJoinDialog) this_.this_inject).tabState.firstTab.rootView);
        LiveUtilsKt.showView(((FansClubJoinDialog) this_.this_inject).tabState.secondTab.rootView);
    }

    /**
     * Hides the greeting widget when its animation ends; case 77 has the identical body.
     */
    public static final void onAnimationEnd$75(AAListenerS313S0100000_17 this_, Animator animator) {
        ((GreetingAnimWidget) this_.this_inject).hide();
    }

    /**
     * Clears every chat message held by the adapter reached through MaskCallbacks. Both links may
     * be null and each is checked, so a widget without a message context ends without effect. Case
     * 78 has the identical body.
     */
    public static final void onAnimationEnd$76(AAListenerS313S0100000_17 this_, Animator animation) {
        MessageContext3 messageContext3 = ((GreetingAnimWidget) this_.this_inject).MaskCallbacks;
        if (messageContext3 != null) {
            ChatMessageManager chatMessageManager = messageContext3.adapter;
            if (chatMessageManager != null) {
                chatMessageManager.clearAll();
            }
        }
    }

    /**
     * Same hide as case 75.
     */
    public static final void onAnimationEnd$77(AAListenerS313S0100000_17 this_, Animator animator) {
        ((GreetingAnimWidget) this_.this_inject).hide();
    }

    /**
     * Same message clearing as case 76.
     */
    public static final void onAnimationEnd$78(AAListenerS313S0100000_17 this_, Animator animation) {
        MessageContext3 messageContext3 = ((GreetingAnimWidget) this_.this_inject).MaskCallbacks;
        if (messageContext3 != null) {
            ChatMessageManager chatMessageManager = messageContext3.adapter;
            if (chatMessageManager != null) {
                chatMessageManager.clearAll();
            }
        }
    }

    /**
     * Unguarded end callback for case 8, under the non-null rule described at case 19.
     */
    public static final void onAnimationEnd$8(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    /**
     * Unguarded end callback for case 9, under the same rule.
     */
    public static final void onAnimationEnd$9(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    /**
     * Repeat handlers are empty for every case except 73, so repeating animators get no per-cycle
     * work from this class unless they use the relay variant.
     */
    public static final void onAnimationRepeat$0(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$1(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$10(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$11(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$12(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$13(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$14(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$15(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$16(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$17(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$18(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$19(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$2(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$20(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$21(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$22(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$23(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$24(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$25(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$26(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$27(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$28(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$29(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$3(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$30(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$31(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$32(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$33(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$34(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$35(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$36(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$37(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$38(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$39(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$4(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$40(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$41(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$42(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$43(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$44(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$45(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$46(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$47(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$48(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$49(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$5(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$50(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$51(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$52(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$53(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$54(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$55(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$56(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$57(AAListenerS313S0100000_17 this_, Animator animator) {

    }

    public static final void onAnimationRepeat$58(AAListenerS313S0100000_17 this_, Animator animator) {

    }

    public static final void onAnimationRepeat$59(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$6(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$60(AAListenerS313S0100000_17 this_, Animator animation) {

    }

    public static final void onAnimationRepeat$61(AAListenerS313S0100000_17 this_, Animator animation) {

    }

    public static final void onAnimationRepeat$62(AAListenerS313S0100000_17 this_, Animator animation) {

    }

    public static final void onAnimationRepeat$63(AAListenerS313S0100000_17 this_, Animator animation) {

    }

    public static final void onAnimationRepeat$64(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$65(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$66(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$67(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$68(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$69(AAListenerS313S0100000_17 this_, Animator animation) {

    }

    public static final void onAnimationRepeat$7(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$70(AAListenerS313S0100000_17 this_, Animator animation) {

    }

    public static final void onAnimationRepeat$71(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$72(AAListenerS313S0100000_17 this_, Animator animation) {

    }

    /**
     * Relays each repeat to outerListener, so an outer listener on a repeating sweep animation
     * sees every cycle.
     */
    public static final void onAnimationRepeat$73(AAListenerS313S0100000_17 this_, Animator it) {
        Animator.AnimatorListener animatorListener = ((SweepLightView) this_.this_inject).outerListener;
        if (animatorListener != null) {
            animatorListener.onAnimationRepeat(it);
        }
    }

    public static final void onAnimationRepeat$74(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$75(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$76(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$77(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$78(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$8(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationRepeat$9(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$0(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$1(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$10(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$11(AAListenerS313S0100000_17 this_, Animator it) {

    }

    /**
     * Makes the badge's right icon visible (0, View.VISIBLE) as the animation starts, without a
     * null check; start$34 does the same with one. end$31 hides the icon again.
     */
    public static final void onAnimationStart$12(AAListenerS313S0100000_17 this_, Animator it) {
        ViewUtils5.setImageViewVisibility(0, ((FansClubBadgeAnimator) this_.this_inject).rightIcon);
    }

    public static final void onAnimationStart$13(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Shows the badge's left text at the start without a null check; start$36 is the guarded
     * version, and end$33 hides it.
     */
    public static final void onAnimationStart$14(AAListenerS313S0100000_17 this_, Animator it) {
        ViewUtils5.setScalableTextVisibility(((FansClubBadgeAnimator) this_.this_inject).leftText, 0);
    }

    public static final void onAnimationStart$15(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$16(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$17(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$18(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$19(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$2(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$20(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$21(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$22(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$23(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$24(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$25(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$26(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Runs the optional callback when the animation starts; a null target is skipped. Case 45 has
     * the same body.
     */
    public static final void onAnimationStart$27(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Switches the banner to its left-icon layout at the start: the left icon is shown, while the
     * title avatar and badge container are set to 8 (View.GONE) so they take no space during the
     * animation. start$50 and start$40 bring those two back.
     */
    public static final void onAnimationStart$28(AAListenerS313S0100000_17 this_, Animator it) {
        ViewVisibility4.setVisibility(0, ((GiftBannerView) this_.this_inject).leftIconView);
        ViewVisibility4.setVisibility(8, ((GiftBannerView) this_.this_inject).titleView);
        ViewVisibility4.setVisibility(8, ((GiftBannerView) this_.this_inject).badgeContainer);
    }

    /**
     * Shows the fan-club content layout at the start; start$39 is the case that hides it again and
     * resets its alpha.
     */
    public static final void onAnimationStart$29(AAListenerS313S0100000_17 this_, Animator animator) {
        LinearLayout linearLayout = ((FansClubBadgeAnimator) this_.this_inject).contentLayout;
        if (linearLayout != null) {
            ViewUtils5.setLinearLayoutVisibility(0, linearLayout);
        }
    }

    public static final void onAnimationStart$3(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$30(AAListenerS313S0100000_17 this_, Animator animator) {

    }

    public static final void onAnimationStart$31(AAListenerS313S0100000_17 this_, Animator animation) {

    }

    /**
     * Works on a copy of the bottom layout's current constraints and applies the edited copy back,
     * so only the single cleared constraint changes. copyFrom has to run before the clear so that
     * the builder starts from the layout's existing state; the layout is re-read from the field
     * for applyTo.
     */
    public static final void onAnimationStart$32(AAListenerS313S0100000_17 this_, Animator animator) {
        GiftBannerView giftBannerView = (GiftBannerView) this_.this_inject;
        ConstraintLayout constraintLayout = giftBannerView.bottomLayout;
        if (constraintLayout != null) {
            // Drop the end constraint of R.id.ytv inside the bottom layout.
            ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
            constraintSetBuilder.copyFrom(constraintLayout);
            constraintSetBuilder.clearConstraint(R.id.ytv, 7);
            constraintSetBuilder.applyTo(giftBannerView.bottomLayout);
        }
    }

    public static final void onAnimationStart$33(AAListenerS313S0100000_17 this_, Animator animation) {

    }

    /**
     * Guarded form of start$12: the right icon becomes visible only if it exists.
     */
    public static final void onAnimationStart$34(AAListenerS313S0100000_17 this_, Animator animator) {
        ImageView imageView = ((FansClubBadgeAnimator) this_.this_inject).rightIcon;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(0, imageView);
        }
    }

    public static final void onAnimationStart$35(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Guarded form of start$14 for the left text.
     */
    public static final void onAnimationStart$36(AAListenerS313S0100000_17 this_, Animator animator) {
        ScalableTextView2 scalableTextView2 = ((FansClubBadgeAnimator) this_.this_inject).leftText;
        if (scalableTextView2 != null) {
            ViewUtils5.setScalableTextVisibility(scalableTextView2, 0);
        }
    }

    public static final void onAnimationStart$37(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * At the start, hides the icon layout and resets its alpha to 1, so it is gone for this
     * animation and fully opaque the next time it is shown.
     */
    public static final void onAnimationStart$38(AAListenerS313S0100000_17 this_, Animator animator) {
        LinearLayout linearLayout = ((GiftBannerView) this_.this_inject).iconLayout;
        if (linearLayout != null) {
            ViewUtils5.setLinearLayoutVisibility(8, linearLayout);
        }
        LinearLayout linearLayout2 = ((GiftBannerView) this_.this_inject).iconLayout;
        if (linearLayout2 != null) {
            ViewUtils5.setLinearLayoutAlpha(linearLayout2, 1.0f);
        }
    }

    /**
     * Same hide-and-reset for the fan-club content layout; start$29 is the case that makes it
     * visible again.
     */
    public static final void onAnimationStart$39(AAListenerS313S0100000_17 this_, Animator animator) {
        LinearLayout linearLayout = ((FansClubBadgeAnimator) this_.this_inject).contentLayout;
        if (linearLayout != null) {
            ViewUtils5.setLinearLayoutVisibility(8, linearLayout);
        }
        LinearLayout linearLayout2 = ((FansClubBadgeAnimator) this_.this_inject).contentLayout;
        if (linearLayout2 != null) {
            ViewUtils5.setLinearLayoutAlpha(linearLayout2, 1.0f);
        }
    }

    public static final void onAnimationStart$4(AAListenerS313S0100000_17 this_, Animator it) {

    }

    /**
     * Shows the badge container at the start, reversing the GONE set by start$28 or end$52.
     */
    public static final void onAnimationStart$40(AAListenerS313S0100000_17 this_, Animator animator) {
        ViewVisibility4.setVisibility(0, ((GiftBannerView) this_.this_inject).badgeContainer);
    }

    public static final void onAnimationStart$41(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$42(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$43(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$44(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Null-tolerant start callback, same body as case 27.
     */
    public static final void onAnimationStart$45(AAListenerS313S0100000_17 this_, Animator it) {
        Function0 function0 = (Function0) this_.this_inject;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onAnimationStart$46(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$47(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$48(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Prepares the count display: countLayout is shown (0), the left icon is made invisible (4) so
     * it keeps its space, and both name texts are set to alpha 0. end$4 and end$6 restore the name
     * alphas to 1, and end$4 also hides countLayout.
     */
    public static final void onAnimationStart$49(AAListenerS313S0100000_17 this_, Animator it) {
        ViewVisibility4.setVisibility(0, ((GiftBannerView) this_.this_inject).countLayout);
        ViewVisibility4.setVisibility(4, ((GiftBannerView) this_.this_inject).leftIconView);
        ScalableTextView2 scalableTextView2 = ((GiftBannerView) this_.this_inject).nameView;
        if (scalableTextView2 != null) {
            ViewUtils5.setScalableTextAlpha(scalableTextView2, 0.0f);
        }
        ScalableTextView2 scalableTextView22 = ((GiftBannerView) this_.this_inject).secondaryNameView;
        if (scalableTextView22 != null) {
            ViewUtils5.setScalableTextAlpha(scalableTextView22, 0.0f);
        }
    }

    /**
     * Invokes the Function0 target at the start with no null check, so case 5 needs a non-null
     * callback.
     */
    public static final void onAnimationStart$5(AAListenerS313S0100000_17 this_, Animator it) {
        ((Function0) this_.this_inject).invoke();
    }

    /**
     * Shows the title avatar at the start, reversing the GONE set by start$28 or the title-hiding
     * end cases.
     */
    public static final void onAnimationStart$50(AAListenerS313S0100000_17 this_, Animator it) {
        ViewVisibility4.setVisibility(0, ((GiftBannerView) this_.this_inject).titleView);
    }

    public static final void onAnimationStart$51(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$52(AAListenerS313S0100000_17 this_, Animator it) {
    }

    /**
     * Shows the right icon at the start; end$35 hides it and restores its alpha afterwards.
     */
    public static final void onAnimationStart$53(AAListenerS313S0100000_17 this_, Animator it) {
        ImageView imageView = ((GiftBannerView) this_.this_inject).rightIconView;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(0, imageView);
        }
    }

    public static final void onAnimationStart$54(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$55(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$56(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    /**
     * Shows the animation and content views, then on each start builds new 200 ms fade-in and
     * fade-out animations and a new pending runnable (variant 251, given the widget), replacing
     * whatever those fields held before. The content fades in at once, and the runnable is posted
     * on contentView through HandlerHook.viewPostDelay to run 1700 ms later.
     */
    public static final void onAnimationStart$57(AAListenerS313S0100000_17 this_, Animator animator) {
        ViewVisibility4.setVisibility(0, ((TaskFinishAnimationWidget) this_.this_inject).animationView);
        ViewVisibility4.setVisibility(0, ((TaskFinishAnimationWidget) this_.this_inject).contentView);
        TaskFinishAnimationWidget taskFinishAnimationWidget = (TaskFinishAnimationWidget) this_.this_inject;
        taskFinishAnimationWidget.fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        taskFinishAnimationWidget.fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        taskFinishAnimationWidget.fadeInAnimation.setDuration(200L);
        taskFinishAnimationWidget.fadeOutAnimation.setDuration(200L);
        taskFinishAnimationWidget.pendingRunnable = new ARunnableS102S0100000_17(taskFinishAnimationWidget, 251);
        ((TaskFinishAnimationWidget) this_.this_inject).contentView.startAnimation(((TaskFinishAnimationWidget) this_.this_inject).fadeInAnimation);
        HandlerHook.viewPostDelay(((TaskFinishAnimationWidget) this_.this_inject).contentView, ((TaskFinishAnimationWidget) this_.this_inject).pendingRunnable, 1700L);
    }

    public static final void onAnimationStart$58(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    /**
     * Clears the ready flag while the mic icon animates; end$59 sets it back.
     */
    public static final void onAnimationStart$59(AAListenerS313S0100000_17 this_, Animator it) {
        ((MicVolumeIconView) this_.this_inject).animationReady = false;
    }

    public static final void onAnimationStart$6(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$60(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    public static final void onAnimationStart$61(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    public static final void onAnimationStart$62(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    public static final void onAnimationStart$63(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    public static final void onAnimationStart$64(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$65(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$66(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$67(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$68(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$69(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    public static final void onAnimationStart$7(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$70(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$71(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$72(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    /**
     * Relays the start event to outerListener; the same relay runs for cancel, end and repeat.
     */
    public static final void onAnimationStart$73(AAListenerS313S0100000_17 this_, Animator it) {
        Animator.AnimatorListener animatorListener = ((SweepLightView) this_.this_inject).outerListener;
        if (animatorListener != null) {
            animatorListener.onAnimationStart(it);
        }
    }

    public static final void onAnimationStart$74(AAListenerS313S0100000_17 this_, Animator it) {
    }

    public static final void onAnimationStart$75(AAListenerS313S0100000_17 this_, Animator animator) {
    }

    public static final void onAnimationStart$76(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    public static final void onAnimationStart$77(AAListenerS313S0100000_17 this_, Animator animator) {
    }

    public static final void onAnimationStart$78(AAListenerS313S0100000_17 this_, Animator animation) {
    }

    public static final void onAnimationStart$8(AAListenerS313S0100000_17 this_, Animator it) {

    }

    public static final void onAnimationStart$9(AAListenerS313S0100000_17 this_, Animator it) {

    }

    // Each callback dispatches to the handler selected by switching_field.
    @Override
    public final void onAnimationCancel(Animator it) {
        // Each case calls one handler and returns right away, so exactly one handler runs per
        // callback. A selector outside 0 to 78 reaches default and returns without touching or
        // casting the target.
        switch (this.switching_field) {
            case 0:
                onAnimationCancel$0(this, it);
                return;
            case 1:
                onAnimationCancel$1(this, it);
                return;
            case 2:
                onAnimationCancel$2(this, it);
                return;
            case 3:
                onAnimationCancel$3(this, it);
                return;
            case 4:
                onAnimationCancel$4(this, it);
                return;
            case 5:
                onAnimationCancel$5(this, it);
                return;
            case 6:
                onAnimationCancel$6(this, it);
                return;
            case 7:
                onAnimationCancel$7(this, it);
                return;
            case 8:
                onAnimationCancel$8(this, it);
                return;
            case 9:
                onAnimationCancel$9(this, it);
                return;
            case 10:
                onAnimationCancel$10(this, it);
                return;
            case 11:
                onAnimationCancel$11(this, it);
                return;
            case 12:
                onAnimationCancel$12(this, it);
                return;
            case 13:
                onAnimationCancel$13(this, it);
                return;
            case 14:
                onAnimationCancel$14(this, it);
                return;
            case 15:
                onAnimationCancel$15(this, it);
                return;
            case 16:
                onAnimationCancel$16(this, it);
                return;
            case 17:
                onAnimationCancel$17(this, it);
                return;
            case 18:
                onAnimationCancel$18(this, it);
                return;
            case 19:
                onAnimationCancel$19(this, it);
                return;
            case 20:
                onAnimationCancel$20(this, it);
                return;
            case 21:
                onAnimationCancel$21(this, it);
                return;
            case 22:
                onAnimationCancel$22(this, it);
                return;
            case 23:
                onAnimationCancel$23(this, it);
                return;
            case 24:
                onAnimationCancel$24(this, it);
                return;
            case 25:
                onAnimationCancel$25(this, it);
                return;
            case 26:
                onAnimationCancel$26(this, it);
                return;
            case 27:
                onAnimationCancel$27(this, it);
                return;
            case 28:
                onAnimationCancel$28(this, it);
                return;
            case 29:
                onAnimationCancel$29(this, it);
                return;
            case 30:
                onAnimationCancel$30(this, it);
                return;
            case 31:
                onAnimationCancel$31(this, it);
                return;
            case 32:
                onAnimationCancel$32(this, it);
                return;
            case 33:
                onAnimationCancel$33(this, it);
                return;
            case 34:
                onAnimationCancel$34(this, it);
                return;
            case 35:
                onAnimationCancel$35(this, it);
                return;
            case 36:
                onAnimationCancel$36(this, it);
                return;
            case 37:
                onAnimationCancel$37(this, it);
                return;
            case 38:
                onAnimationCancel$38(this, it);
                return;
            case 39:
                onAnimationCancel$39(this, it);
                return;
            case 40:
                onAnimationCancel$40(this, it);
                return;
            case 41:
                onAnimationCancel$41(this, it);
                return;
            case 42:
                onAnimationCancel$42(this, it);
                return;
            case 43:
                onAnimationCancel$43(this, it);
                return;
            case 44:
                onAnimationCancel$44(this, it);
                return;
            case 45:
                onAnimationCancel$45(this, it);
                return;
            case 46:
                onAnimationCancel$46(this, it);
                return;
            case 47:
                onAnimationCancel$47(this, it);
                return;
            case 48:
                onAnimationCancel$48(this, it);
                return;
            case 49:
                onAnimationCancel$49(this, it);
                return;
            case 50:
                onAnimationCancel$50(this, it);
                return;
            case 51:
                onAnimationCancel$51(this, it);
                return;
            case 52:
                onAnimationCancel$52(this, it);
                return;
            case 53:
                onAnimationCancel$53(this, it);
                return;
            case 54:
                onAnimationCancel$54(this, it);
                return;
            case 55:
                onAnimationCancel$55(this, it);
                return;
            case 56:
                onAnimationCancel$56(this, it);
                return;
            case 57:
                onAnimationCancel$57(this, it);
                return;
            case 58:
                onAnimationCancel$58(this, it);
                return;
            case 59:
                onAnimationCancel$59(this, it);
                return;
            case 60:
                onAnimationCancel$60(this, it);
                return;
            case 61:
                onAnimationCancel$61(this, it);
                return;
            case 62:
                // Cases 62, 63, 65, 66 and 69 to 73 are the only ones whose cancel handlers have
                // bodies.
                onAnimationCancel$62(this, it);
                return;
            case 63:
                onAnimationCancel$63(this, it);
                return;
            case 64:
                onAnimationCancel$64(this, it);
                return;
            case 65:
                onAnimationCancel$65(this, it);
                return;
            case 66:
                onAnimationCancel$66(this, it);
                return;
            case 67:
                onAnimationCancel$67(this, it);
                return;
            case 68:
                onAnimationCancel$68(this, it);
                return;
            case 69:
                onAnimationCancel$69(this, it);
                return;
            case 70:
                onAnimationCancel$70(this, it);
                return;
            case 71:
                // Case 71 advances the ViolationCard2 queue on cancel, just as it does on end.
                onAnimationCancel$71(this, it);
                return;
            case 72:
                onAnimationCancel$72(this, it);
                return;
            case 73:
                onAnimationCancel$73(this, it);
                return;
            case 74:
                onAnimationCancel$74(this, it);
                return;
            case 75:
                onAnimationCancel$75(this, it);
                return;
            case 76:
                onAnimationCancel$76(this, it);
                return;
            case 77:
                onAnimationCancel$77(this, it);
                return;
            case 78:
                onAnimationCancel$78(this, it);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator it) {
        // Same switch shape as onAnimationCancel; the end handlers carry most of the work in this
        // class, such as hiding views, resetting alpha and scale, and running callbacks.
        switch (this.switching_field) {
            case 0:
                onAnimationEnd$0(this, it);
                return;
            case 1:
                onAnimationEnd$1(this, it);
                return;
            case 2:
                onAnimationEnd$2(this, it);
                return;
            case 3:
                onAnimationEnd$3(this, it);
                return;
            case 4:
                onAnimationEnd$4(this, it);
                return;
            case 5:
                onAnimationEnd$5(this, it);
                return;
            case 6:
                onAnimationEnd$6(this, it);
                return;
            case 7:
                onAnimationEnd$7(this, it);
                return;
            case 8:
                onAnimationEnd$8(this, it);
                return;
            case 9:
                onAnimationEnd$9(this, it);
                return;
            case 10:
                onAnimationEnd$10(this, it);
                return;
            case 11:
                onAnimationEnd$11(this, it);
                return;
            case 12:
                onAnimationEnd$12(this, it);
                return;
            case 13:
                onAnimationEnd$13(this, it);
                return;
            case 14:
                onAnimationEnd$14(this, it);
                return;
            case 15:
                onAnimationEnd$15(this, it);
                return;
            case 16:
                onAnimationEnd$16(this, it);
                return;
            case 17:
                onAnimationEnd$17(this, it);
                return;
            case 18:
                onAnimationEnd$18(this, it);
                return;
            case 19:
                onAnimationEnd$19(this, it);
                return;
            case 20:
                onAnimationEnd$20(this, it);
                return;
            case 21:
                onAnimationEnd$21(this, it);
                return;
            case 22:
                onAnimationEnd$22(this, it);
                return;
            case 23:
                onAnimationEnd$23(this, it);
                return;
            case 24:
                onAnimationEnd$24(this, it);
                return;
            case 25:
                onAnimationEnd$25(this, it);
                return;
            case 26:
                onAnimationEnd$26(this, it);
                return;
            case 27:
                onAnimationEnd$27(this, it);
                return;
            case 28:
                onAnimationEnd$28(this, it);
                return;
            case 29:
                onAnimationEnd$29(this, it);
                return;
            case 30:
                onAnimationEnd$30(this, it);
                return;
            case 31:
                onAnimationEnd$31(this, it);
                return;
            case 32:
                onAnimationEnd$32(this, it);
                return;
            case 33:
                onAnimationEnd$33(this, it);
                return;
            case 34:
                onAnimationEnd$34(this, it);
                return;
            case 35:
                onAnimationEnd$35(this, it);
                return;
            case 36:
                onAnimationEnd$36(this, it);
                return;
            case 37:
                onAnimationEnd$37(this, it);
                return;
            case 38:
                onAnimationEnd$38(this, it);
                return;
            case 39:
                onAnimationEnd$39(this, it);
                return;
            case 40:
                onAnimationEnd$40(this, it);
                return;
            case 41:
                onAnimationEnd$41(this, it);
                return;
            case 42:
                onAnimationEnd$42(this, it);
                return;
            case 43:
                onAnimationEnd$43(this, it);
                return;
            case 44:
                onAnimationEnd$44(this, it);
                return;
            case 45:
                onAnimationEnd$45(this, it);
                return;
            case 46:
                onAnimationEnd$46(this, it);
                return;
            case 47:
                onAnimationEnd$47(this, it);
                return;
            case 48:
                onAnimationEnd$48(this, it);
                return;
            case 49:
                onAnimationEnd$49(this, it);
                return;
            case 50:
                onAnimationEnd$50(this, it);
                return;
            case 51:
                onAnimationEnd$51(this, it);
                return;
            case 52:
                onAnimationEnd$52(this, it);
                return;
            case 53:
                onAnimationEnd$53(this, it);
                return;
            case 54:
                onAnimationEnd$54(this, it);
                return;
            case 55:
                onAnimationEnd$55(this, it);
                return;
            case 56:
                onAnimationEnd$56(this, it);
                return;
            case 57:
                onAnimationEnd$57(this, it);
                return;
            case 58:
                onAnimationEnd$58(this, it);
                return;
            case 59:
                onAnimationEnd$59(this, it);
                return;
            case 60:
                // Case 60 tears down the barrage views and state when its animator ends.
                onAnimationEnd$60(this, it);
                return;
            case 61:
                // Case 61 starts the two-avatar slide when its animator ends.
                onAnimationEnd$61(this, it);
                return;
            case 62:
                onAnimationEnd$62(this, it);
                return;
            case 63:
                onAnimationEnd$63(this, it);
                return;
            case 64:
                onAnimationEnd$64(this, it);
                return;
            case 65:
                onAnimationEnd$65(this, it);
                return;
            case 66:
                onAnimationEnd$66(this, it);
                return;
            case 67:
                onAnimationEnd$67(this, it);
                return;
            case 68:
                onAnimationEnd$68(this, it);
                return;
            case 69:
                onAnimationEnd$69(this, it);
                return;
            case 70:
                onAnimationEnd$70(this, it);
                return;
            case 71:
                onAnimationEnd$71(this, it);
                return;
            case 72:
                onAnimationEnd$72(this, it);
                return;
            case 73:
                onAnimationEnd$73(this, it);
                return;
            case 74:
                onAnimationEnd$74(this, it);
                return;
            case 75:
                onAnimationEnd$75(this, it);
                return;
            case 76:
                onAnimationEnd$76(this, it);
                return;
            case 77:
                onAnimationEnd$77(this, it);
                return;
            case 78:
                onAnimationEnd$78(this, it);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator it) {
        // Dispatches repeats; only case 73 reaches a handler with a body, which forwards the event
        // to the sweep view's outer listener.
        switch (this.switching_field) {
            case 0:
                onAnimationRepeat$0(this, it);
                return;
            case 1:
                onAnimationRepeat$1(this, it);
                return;
            case 2:
                onAnimationRepeat$2(this, it);
                return;
            case 3:
                onAnimationRepeat$3(this, it);
                return;
            case 4:
                onAnimationRepeat$4(this, it);
                return;
            case 5:
                onAnimationRepeat$5(this, it);
                return;
            case 6:
                onAnimationRepeat$6(this, it);
                return;
            case 7:
                onAnimationRepeat$7(this, it);
                return;
            case 8:
                onAnimationRepeat$8(this, it);
                return;
            case 9:
                onAnimationRepeat$9(this, it);
                return;
            case 10:
                onAnimationRepeat$10(this, it);
                return;
            case 11:
                onAnimationRepeat$11(this, it);
                return;
            case 12:
                onAnimationRepeat$12(this, it);
                return;
            case 13:
                onAnimationRepeat$13(this, it);
                return;
            case 14:
                onAnimationRepeat$14(this, it);
                return;
            case 15:
                onAnimationRepeat$15(this, it);
                return;
            case 16:
                onAnimationRepeat$16(this, it);
                return;
            case 17:
                onAnimationRepeat$17(this, it);
                return;
            case 18:
                onAnimationRepeat$18(this, it);
                return;
            case 19:
                onAnimationRepeat$19(this, it);
                return;
            case 20:
                onAnimationRepeat$20(this, it);
                return;
            case 21:
                onAnimationRepeat$21(this, it);
                return;
            case 22:
                onAnimationRepeat$22(this, it);
                return;
            case 23:
                onAnimationRepeat$23(this, it);
                return;
            case 24:
                onAnimationRepeat$24(this, it);
                return;
            case 25:
                onAnimationRepeat$25(this, it);
                return;
            case 26:
                onAnimationRepeat$26(this, it);
                return;
            case 27:
                onAnimationRepeat$27(this, it);
                return;
            case 28:
                onAnimationRepeat$28(this, it);
                return;
            case 29:
                onAnimationRepeat$29(this, it);
                return;
            case 30:
                onAnimationRepeat$30(this, it);
                return;
            case 31:
                onAnimationRepeat$31(this, it);
                return;
            case 32:
                onAnimationRepeat$32(this, it);
                return;
            case 33:
                onAnimationRepeat$33(this, it);
                return;
            case 34:
                onAnimationRepeat$34(this, it);
                return;
            case 35:
                onAnimationRepeat$35(this, it);
                return;
            case 36:
                onAnimationRepeat$36(this, it);
                return;
            case 37:
                onAnimationRepeat$37(this, it);
                return;
            case 38:
                onAnimationRepeat$38(this, it);
                return;
            case 39:
                onAnimationRepeat$39(this, it);
                return;
            case 40:
                onAnimationRepeat$40(this, it);
                return;
            case 41:
                onAnimationRepeat$41(this, it);
                return;
            case 42:
                onAnimationRepeat$42(this, it);
                return;
            case 43:
                onAnimationRepeat$43(this, it);
                return;
            case 44:
                onAnimationRepeat$44(this, it);
                return;
            case 45:
                onAnimationRepeat$45(this, it);
                return;
            case 46:
                onAnimationRepeat$46(this, it);
                return;
            case 47:
                onAnimationRepeat$47(this, it);
                return;
            case 48:
                onAnimationRepeat$48(this, it);
                return;
            case 49:
                onAnimationRepeat$49(this, it);
                return;
            case 50:
                onAnimationRepeat$50(this, it);
                return;
            case 51:
                onAnimationRepeat$51(this, it);
                return;
            case 52:
                onAnimationRepeat$52(this, it);
                return;
            case 53:
                onAnimationRepeat$53(this, it);
                return;
            case 54:
                onAnimationRepeat$54(this, it);
                return;
            case 55:
                onAnimationRepeat$55(this, it);
                return;
            case 56:
                onAnimationRepeat$56(this, it);
                return;
            case 57:
                onAnimationRepeat$57(this, it);
                return;
            case 58:
                onAnimationRepeat$58(this, it);
                return;
            case 59:
                onAnimationRepeat$59(this, it);
                return;
            case 60:
                onAnimationRepeat$60(this, it);
                return;
            case 61:
                onAnimationRepeat$61(this, it);
                return;
            case 62:
                onAnimationRepeat$62(this, it);
                return;
            case 63:
                onAnimationRepeat$63(this, it);
                return;
            case 64:
                onAnimationRepeat$64(this, it);
                return;
            case 65:
                onAnimationRepeat$65(this, it);
                return;
            case 66:
                onAnimationRepeat$66(this, it);
                return;
            case 67:
                onAnimationRepeat$67(this, it);
                return;
            case 68:
                onAnimationRepeat$68(this, it);
                return;
            case 69:
                onAnimationRepeat$69(this, it);
                return;
            case 70:
                onAnimationRepeat$70(this, it);
                return;
            case 71:
                onAnimationRepeat$71(this, it);
                return;
            case 72:
                onAnimationRepeat$72(this, it);
                return;
            case 73:
                onAnimationRepeat$73(this, it);
                return;
            case 74:
                onAnimationRepeat$74(this, it);
                return;
            case 75:
                onAnimationRepeat$75(this, it);
                return;
            case 76:
                onAnimationRepeat$76(this, it);
                return;
            case 77:
                onAnimationRepeat$77(this, it);
                return;
            case 78:
                onAnimationRepeat$78(this, it);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator it) {
        // Dispatches starts by the same selector. The handlers with bodies mostly make views
        // visible, reset alpha before showing, or invoke a callback.
        switch (this.switching_field) {
            case 0:
                onAnimationStart$0(this, it);
                return;
            case 1:
                onAnimationStart$1(this, it);
                return;
            case 2:
                onAnimationStart$2(this, it);
                return;
            case 3:
                onAnimationStart$3(this, it);
                return;
            case 4:
                onAnimationStart$4(this, it);
                return;
            case 5:
                onAnimationStart$5(this, it);
                return;
            case 6:
                onAnimationStart$6(this, it);
                return;
            case 7:
                onAnimationStart$7(this, it);
                return;
            case 8:
                onAnimationStart$8(this, it);
                return;
            case 9:
                onAnimationStart$9(this, it);
                return;
            case 10:
                onAnimationStart$10(this, it);
                return;
            case 11:
                onAnimationStart$11(this, it);
                return;
            case 12:
                onAnimationStart$12(this, it);
                return;
            case 13:
                onAnimationStart$13(this, it);
                return;
            case 14:
                onAnimationStart$14(this, it);
                return;
            case 15:
                onAnimationStart$15(this, it);
                return;
            case 16:
                onAnimationStart$16(this, it);
                return;
            case 17:
                onAnimationStart$17(this, it);
                return;
            case 18:
                onAnimationStart$18(this, it);
                return;
            case 19:
                onAnimationStart$19(this, it);
                return;
            case 20:
                onAnimationStart$20(this, it);
                return;
            case 21:
                onAnimationStart$21(this, it);
                return;
            case 22:
                onAnimationStart$22(this, it);
                return;
            case 23:
                onAnimationStart$23(this, it);
                return;
            case 24:
                onAnimationStart$24(this, it);
                return;
            case 25:
                onAnimationStart$25(this, it);
                return;
            case 26:
                onAnimationStart$26(this, it);
                return;
            case 27:
                onAnimationStart$27(this, it);
                return;
            case 28:
                onAnimationStart$28(this, it);
                return;
            case 29:
                onAnimationStart$29(this, it);
                return;
            case 30:
                onAnimationStart$30(this, it);
                return;
            case 31:
                onAnimationStart$31(this, it);
                return;
            case 32:
                onAnimationStart$32(this, it);
                return;
            case 33:
                onAnimationStart$33(this, it);
                return;
            case 34:
                onAnimationStart$34(this, it);
                return;
            case 35:
                onAnimationStart$35(this, it);
                return;
            case 36:
                onAnimationStart$36(this, it);
                return;
            case 37:
                onAnimationStart$37(this, it);
                return;
            case 38:
                onAnimationStart$38(this, it);
                return;
            case 39:
                onAnimationStart$39(this, it);
                return;
            case 40:
                onAnimationStart$40(this, it);
                return;
            case 41:
                onAnimationStart$41(this, it);
                return;
            case 42:
                onAnimationStart$42(this, it);
                return;
            case 43:
                onAnimationStart$43(this, it);
                return;
            case 44:
                onAnimationStart$44(this, it);
                return;
            case 45:
                onAnimationStart$45(this, it);
                return;
            case 46:
                onAnimationStart$46(this, it);
                return;
            case 47:
                onAnimationStart$47(this, it);
                return;
            case 48:
                onAnimationStart$48(this, it);
                return;
            case 49:
                onAnimationStart$49(this, it);
                return;
            case 50:
                onAnimationStart$50(this, it);
                return;
            case 51:
                onAnimationStart$51(this, it);
                return;
            case 52:
                onAnimationStart$52(this, it);
                return;
            case 53:
                onAnimationStart$53(this, it);
                return;
            case 54:
                onAnimationStart$54(this, it);
                return;
            case 55:
                onAnimationStart$55(this, it);
                return;
            case 56:
                onAnimationStart$56(this, it);
                return;
            case 57:
                // Case 57 shows the task-finish views and schedules the fade runnable when its
                // animator starts.
                onAnimationStart$57(this, it);
                return;
            case 58:
                onAnimationStart$58(this, it);
                return;
            // Case 59 marks the mic icon as not ready when its animator starts.
            case 59:
                onAnimationStart$59(this, it);
                return;
            case 60:
                onAnimationStart$60(this, it);
                return;
            case 61:
                onAnimationStart$61(this, it);
                return;
            case 62:
                onAnimationStart$62(this, it);
                return;
            case 63:
                onAnimationStart$63(this, it);
                return;
            case 64:
                onAnimationStart$64(this, it);
                return;
            case 65:
                onAnimationStart$65(this, it);
                return;
            case 66:
                onAnimationStart$66(this, it);
                return;
            case 67:
                onAnimationStart$67(this, it);
                return;
            case 68:
                onAnimationStart$68(this, it);
                return;
            case 69:
                onAnimationStart$69(this, it);
                return;
            case 70:
                onAnimationStart$70(this, it);
                return;
            case 71:
                onAnimationStart$71(this, it);
                return;
            case 72:
                onAnimationStart$72(this, it);
                return;
            case 73:
                onAnimationStart$73(this, it);
                return;
            case 74:
                onAnimationStart$74(this, it);
                return;
            case 75:
                onAnimationStart$75(this, it);
                return;
            case 76:
                onAnimationStart$76(this, it);
                return;
            case 77:
                onAnimationStart$77(this, it);
                return;
            case 78:
                onAnimationStart$78(this, it);
                return;
            default:
                return;
        }
    }
}
