/*
 * Routes the four Animator.AnimatorListener callbacks for 72 indexed behaviours through one class.
 * The constructor stores an index from 0 to 71 and an untyped target, and each callback switches
 * on that index to the static handler with the matching suffix. Each handler receives the listener
 * itself and casts target to the one type its index expects, such as a view, a view holder, a
 * Function0 callback or another animator. It then reads or changes that object's fields, so the
 * target is the only state the four handlers of an index share. When an animation is cancelled,
 * the platform calls onAnimationCancel and then onAnimationEnd, so an index whose end handler has
 * a body runs it on a cancel as well as on a normal finish. Most handlers are empty, only index 22
 * does anything on repeat, and an index outside 0 to 71 makes every callback do nothing.
 */
package anim;

import app.ui.AnchorCardView3;
import app.ui.AnchorMaskView;
import app.ui.AnimationHolder2;
import app.ui.AppearLogger;
import app.ui.AutoRtlImageView;
import app.ui.AutoWidthTextView;
import app.ui.AvatarGuideAnimator;
import app.ui.AvatarView6;
import app.ui.BattleTaskContainer;
import app.ui.BitmapImageView;
import app.ui.BottomViewsHost;
import app.ui.BreathingRingView;
import app.ui.CatchBeansScoreBarComponent;
import app.ui.CompletionCallback2;
import app.ui.ContainerHolder;
import app.ui.CountdownTextHelper;
import app.ui.CutShortAnimationView;
import app.ui.DimensionUtils2;
import app.ui.DpConverter2;
import app.ui.DraftSubmissionView;
import app.ui.DrawableUtils3;
import app.ui.EcommerceAnchorView;
import app.ui.EditPreviewStickerScene;
import app.ui.GiftHighlightView;
import app.ui.GiftIconView;
import app.ui.GiftRechargeEntranceView;
import app.ui.GuestPanelView;
import app.ui.ImageController;
import app.ui.ImageControllerBuilder;
import app.ui.InteractStrokeTextView;
import app.ui.LiveGiftFavFreqHeaderViewHolder;
import app.ui.LiveInteractServices;
import app.ui.LiveUtilsKt;
import app.ui.Logger26;
import app.ui.MainThreadHandler;
import app.ui.MarqueeView;
import app.ui.MovingReminderPopWindow;
import app.ui.OverLengthSlidingProgressBar;
import app.ui.PanelColorAnimator;
import app.ui.PauseView;
import app.ui.PhotoToolbarView;
import app.ui.PicBadgeLayout;
import app.ui.RippleCircleDrawable;
import app.ui.ScalableTextView2;
import app.ui.ScrollableTextView;
import app.ui.TextAnimationState;
import app.ui.ViewAnimationHelper;
import app.ui.ViewAttachTracker;
import app.ui.ViewHider;
import app.ui.ViewSizeUtils4;
import app.ui.ViewUtils3;
import app.ui.ViewUtils5;
import app.ui.ViewVisibility4;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.api.BattleBonusTaskShowChannel;
import com.bytedance.android.live.liveinteract.linkroom.widget.InteractCutShortWidget;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBonusTaskContainerFixedSettings;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.incentive.IncentiveBottomButtonAssem;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

// One listener class shared by many animations; switchIndex selects which handlers run.
public class SwitchAnimatorListener implements Animator.AnimatorListener {
    /**
     * Picks the handler suffix for all four callbacks. It is final, so one listener instance keeps
     * the same behaviour for its whole life. Only the values 0 to 71 have handlers.
     */
    public final int switchIndex;

    /**
     * The object each handler for this index casts and works on, and its required type depends on
     * switchIndex. For example, index 7 needs a Function0, 23 and 41 a BattleTaskContainer, 40 an
     * AnimatorSet and 54 a ValueAnimator. The field is not final and handlers read it on every
     * callback instead of caching it, so a reassignment takes effect at the next callback.
     */
    public Object target;

    /**
     * Nothing checks that target fits the index. A wrong type fails with ClassCastException only
     * when a callback fires. A null target throws NullPointerException in any handler that
     * dereferences it; only the handlers for 5, 53 and 57 test target itself for null before using
     * it.
     */
    public SwitchAnimatorListener(Object target, int i) {
        this.switchIndex = i;
        this.target = target;
    }

    /**
     * Cancel dispatch. Because the platform follows a cancel with onAnimationEnd, indices 12, 13,
     * 17 to 21, 31, 32, 65, 69 and 70 run the same work twice on a cancel, since their cancel and
     * end handlers have the same body. For 6, 8 and 10 only the cancel handler has a body, so
     * their callback runs on a cancel and never on a normal finish.
     */
    @Override
    public final void onAnimationCancel(Animator it) {
        // Each case calls the static handler with the same number and returns at once, so no case
        // falls through into the next.
        switch (switchIndex) {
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
                onAnimationCancel$71(this, it);
                return;
            // An index outside 0 to 71 lands here, and the callback ends with no effect and no
            // error.
            default:
        }
    }

    /**
     * End dispatch. It is reached when the animation finishes normally and again right after a
     * cancel, so for 5, 7, 9, 11, 15, 43, 53 and 57 this is where the stored callback runs in both
     * cases. Most end handlers hide, release or reset views, which leaves the target in the same
     * settled state however the animation stopped.
     */
    @Override
    public final void onAnimationEnd(Animator it) {
        // The same 0 to 71 mapping as the cancel switch; the suffix must match for the four
        // handlers of an index to work on the same target type.
        switch (switchIndex) {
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
                onAnimationEnd$60(this, it);
                return;
            case 61:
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
            default:
        }
    }

    /**
     * Repeat dispatch, called each time a repeating animation starts another cycle. Every repeat
     * handler except index 22 is empty, and that one only writes a log line.
     */
    @Override
    public final void onAnimationRepeat(Animator it) {
        switch (switchIndex) {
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
            default:
        }
    }

    /**
     * Start dispatch. Many start handlers put a view or flag into a state that the end or cancel
     * handler of the same index later undoes. For example, 60 shows a countdown text and its end
     * handler hides it again, and 65 shows a badge that end and cancel hide.
     */
    @Override
    public final void onAnimationStart(Animator it) {
        switch (switchIndex) {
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
                onAnimationStart$57(this, it);
                return;
            case 58:
                onAnimationStart$58(this, it);
                return;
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
            default:
        }
    }

    /**
     * Cancel handlers with empty bodies leave the target untouched; for these indices any cleanup
     * comes from the end handler, which the platform calls right after a cancel.
     */
    public static final void onAnimationCancel$0(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$1(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$2(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$3(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$4(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$5(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Index 6 invokes its Function0 target only on a cancel. Its end handler is empty, so an
     * animation that completes normally never invokes the callback.
     */
    public static final void onAnimationCancel$6(SwitchAnimatorListener listener, Animator it) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationCancel$7(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Indices 8 and 10 behave like 6: the Function0 target runs on a cancel only, and their end
     * handlers do nothing.
     */
    public static final void onAnimationCancel$8(SwitchAnimatorListener listener, Animator it) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationCancel$9(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$10(SwitchAnimatorListener listener, Animator it) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationCancel$11(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Writes state code 3 to the cutout presenter and clears dismissed. The end handler for 12
     * repeats these two writes, so a cancelled run and a finished run leave the scene in the same
     * state.
     */
    public static final void onAnimationCancel$12(SwitchAnimatorListener listener, Animator it) {
        ((EditPreviewStickerScene) listener.target).getCutoutPresenter().setStateCode(3);
        ((EditPreviewStickerScene) listener.target).dismissed = false;
    }

    /**
     * The state code is set to 2 and exiting is cleared before exitCutout(true) is called, so
     * exitCutout already sees exiting as false. On a cancel this body runs and then the identical
     * end handler runs, so exitCutout(true) is called again.
     */
    public static final void onAnimationCancel$13(SwitchAnimatorListener listener, Animator it) {
        ((EditPreviewStickerScene) listener.target).getCutoutPresenter().setStateCode(2);
        ((EditPreviewStickerScene) listener.target).exiting = false;
        ((EditPreviewStickerScene) listener.target).exitCutout(true);
    }

    public static final void onAnimationCancel$14(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$15(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$16(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Clears isMyScoreAnimating. Indices 18 and 20 clear isOpponentScoreAnimating and
     * isCountDownAnimating the same way. All three do it in both cancel and end, so the flag drops
     * however the animation stops.
     */
    public static final void onAnimationCancel$17(SwitchAnimatorListener listener, Animator it) {
        ((CatchBeansScoreBarComponent) listener.target).isMyScoreAnimating = false;
    }

    public static final void onAnimationCancel$18(SwitchAnimatorListener listener, Animator it) {
        ((CatchBeansScoreBarComponent) listener.target).isOpponentScoreAnimating = false;
    }

    /**
     * Hands the visible tip from left to right. The left tip goes to alpha 0, the right tip to
     * alpha 1 and is made visible, and then refreshCountDownView updates the countdown. Index 21
     * does the reverse.
     */
    public static final void onAnimationCancel$19(SwitchAnimatorListener listener, Animator it) {
        View leftTipView = ((CatchBeansScoreBarComponent) listener.target).leftTipView;
        // Each tip field may be null. A null check skips only its own alpha write, and the handler
        // carries on with the next step.
        if (leftTipView != null) {
            ViewUtils5.setViewAlpha(leftTipView, 0.0f);
        }
        View rightTipView = ((CatchBeansScoreBarComponent) listener.target).rightTipView;
        if (rightTipView != null) {
            ViewUtils5.setViewAlpha(rightTipView, 1.0f);
        }
        // The right tip is made visible again, since index 21 may have left it invisible.
        LiveUtilsKt.setVisible(((CatchBeansScoreBarComponent) listener.target).rightTipView);
        ((CatchBeansScoreBarComponent) listener.target).refreshCountDownView();
    }

    public static final void onAnimationCancel$20(SwitchAnimatorListener listener, Animator it) {
        ((CatchBeansScoreBarComponent) listener.target).isCountDownAnimating = false;
    }

    /**
     * Reverse of 19: the right tip is faded to alpha 0 and made invisible through
     * LiveUtilsKt.setInvisible, and the left tip is put back to full alpha.
     */
    public static final void onAnimationCancel$21(SwitchAnimatorListener listener, Animator it) {
        View rightTipView = ((CatchBeansScoreBarComponent) listener.target).rightTipView;
        if (rightTipView != null) {
            ViewUtils5.setViewAlpha(rightTipView, 0.0f);
        }
        // rightTipView is read a second time instead of reusing the local above. Both reads give
        // the same field, so this null check guards the same view.
        View hiddenTipView = ((CatchBeansScoreBarComponent) listener.target).rightTipView;
        if (hiddenTipView != null) {
            LiveUtilsKt.setInvisible(hiddenTipView);
        }
        View leftTipView = ((CatchBeansScoreBarComponent) listener.target).leftTipView;
        if (leftTipView != null) {
            ViewUtils5.setViewAlpha(leftTipView, 1.0f);
        }
    }

    /**
     * For index 22 the cancel handler only logs. Hiding the widget is left to the end handler,
     * which the platform calls next.
     */
    public static final void onAnimationCancel$22(SwitchAnimatorListener listener, Animator it) {
        Logger26.info("InteractCutShortWidget", "showLottie onAnimationCancel");
    }

    public static final void onAnimationCancel$23(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$24(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$25(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$26(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$27(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$28(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$29(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$30(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Clears both edge flags and the extra offset, then calls invalidate so the bar is redrawn.
     * Index 32 and both end handlers do the same, so whichever flag the start handler set, the bar
     * ends with neither flag set and an offset of 0.
     */
    public static final void onAnimationCancel$31(SwitchAnimatorListener listener, Animator it) {
        ((OverLengthSlidingProgressBar) listener.target).hasTrailingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).hasLeadingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).extraOffset = 0.0f;
        ((OverLengthSlidingProgressBar) listener.target).invalidate();
    }

    public static final void onAnimationCancel$32(SwitchAnimatorListener listener, Animator it) {
        ((OverLengthSlidingProgressBar) listener.target).hasTrailingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).hasLeadingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).extraOffset = 0.0f;
        ((OverLengthSlidingProgressBar) listener.target).invalidate();
    }

    public static final void onAnimationCancel$33(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$34(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$35(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$36(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$37(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$38(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$39(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$40(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$41(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$42(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$43(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$44(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$45(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$46(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$47(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$48(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$49(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$50(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$51(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$52(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$53(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$54(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$55(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$56(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$57(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$58(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$59(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$60(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$61(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$62(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$63(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$64(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Moves the badge back to translationX 0 and hides it with 8, the value of View.GONE. The
     * start handler for 65 showed it with 0, and the end handler repeats these two steps after a
     * cancel.
     */
    public static final void onAnimationCancel$65(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setBadgeTranslationX((PicBadgeLayout) listener.target, 0.0f);
        ViewUtils5.setPicBadgeVisibility((PicBadgeLayout) listener.target, 8);
    }

    public static final void onAnimationCancel$66(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$67(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationCancel$68(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Hides the target view with 8, the value of View.GONE. Index 70 is identical, and both also
     * hide the view in their end handlers.
     */
    public static final void onAnimationCancel$69(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(8, (View) listener.target);
    }

    public static final void onAnimationCancel$70(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(8, (View) listener.target);
    }

    public static final void onAnimationCancel$71(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Hides the bottom button when the animation stops, whether it finished or was cancelled; a
     * null button is skipped.
     */
    public static final void onAnimationEnd$0(SwitchAnimatorListener listener, Animator it) {
        RelationButton relationButton = ((IncentiveBottomButtonAssem) listener.target).bottomButton;
        if (relationButton != null) {
            ViewUtils5.setViewVisibility(8, relationButton);
        }
    }

    /**
     * Marks the text state as not expanded and hides its stroke cover view. Index 2 clears
     * expanded only and leaves the cover as it was. Indices 1 to 4 all cast target to
     * TextAnimationState, and 3 and 4 set the target view's background at start.
     */
    public static final void onAnimationEnd$1(SwitchAnimatorListener listener, Animator it) {
        ((TextAnimationState) listener.target).expanded = false;
        // coverView is passed on without a null check of its own, unlike most view fields read in
        // this class.
        InteractStrokeTextView strokeView = ((TextAnimationState) listener.target).coverView;
        ViewUtils5.setStrokeViewVisibility(strokeView, 8);
    }

    public static final void onAnimationEnd$2(SwitchAnimatorListener listener, Animator it) {
        ((TextAnimationState) listener.target).expanded = false;
    }

    public static final void onAnimationEnd$3(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationEnd$4(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * GiftHighlightView.animating is a static field, so it is shared by every instance of that
     * class. It is cleared before the callback runs, so the callback already sees it as false. A
     * null target skips the callback without error.
     */
    public static final void onAnimationEnd$5(SwitchAnimatorListener listener, Animator it) {
        GiftHighlightView.animating = false;
        Function0 callback = (Function0) listener.target;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void onAnimationEnd$6(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Invokes the Function0 target on end, which also follows a cancel, so it runs in both cases.
     * Indices 9, 11 and 15 do the same. Unlike 5 and 53, there is no null check here.
     */
    public static final void onAnimationEnd$7(SwitchAnimatorListener listener, Animator it) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$8(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationEnd$9(SwitchAnimatorListener listener, Animator it) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$10(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationEnd$11(SwitchAnimatorListener listener, Animator it) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$12(SwitchAnimatorListener listener, Animator it) {
        ((EditPreviewStickerScene) listener.target).getCutoutPresenter().setStateCode(3);
        ((EditPreviewStickerScene) listener.target).dismissed = false;
    }

    public static final void onAnimationEnd$13(SwitchAnimatorListener listener, Animator it) {
        ((EditPreviewStickerScene) listener.target).getCutoutPresenter().setStateCode(2);
        ((EditPreviewStickerScene) listener.target).exiting = false;
        ((EditPreviewStickerScene) listener.target).exitCutout(true);
    }

    /**
     * Hides the CutShortAnimationView target through ViewHider once its animation stops, including
     * after a cancel.
     */
    public static final void onAnimationEnd$14(SwitchAnimatorListener listener, Animator it) {
        ViewHider.hide((CutShortAnimationView) listener.target);
    }

    public static final void onAnimationEnd$15(SwitchAnimatorListener listener, Animator it) {
        ((Function0) listener.target).invoke();
    }

    public static final void onAnimationEnd$16(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationEnd$17(SwitchAnimatorListener listener, Animator it) {
        ((CatchBeansScoreBarComponent) listener.target).isMyScoreAnimating = false;
    }

    public static final void onAnimationEnd$18(SwitchAnimatorListener listener, Animator it) {
        ((CatchBeansScoreBarComponent) listener.target).isOpponentScoreAnimating = false;
    }

    public static final void onAnimationEnd$19(SwitchAnimatorListener listener, Animator it) {
        View leftTipView = ((CatchBeansScoreBarComponent) listener.target).leftTipView;
        if (leftTipView != null) {
            ViewUtils5.setViewAlpha(leftTipView, 0.0f);
        }
        View rightTipView = ((CatchBeansScoreBarComponent) listener.target).rightTipView;
        if (rightTipView != null) {
            ViewUtils5.setViewAlpha(rightTipView, 1.0f);
        }
        LiveUtilsKt.setVisible(((CatchBeansScoreBarComponent) listener.target).rightTipView);
        ((CatchBeansScoreBarComponent) listener.target).refreshCountDownView();
    }

    public static final void onAnimationEnd$20(SwitchAnimatorListener listener, Animator it) {
        ((CatchBeansScoreBarComponent) listener.target).isCountDownAnimating = false;
    }

    public static final void onAnimationEnd$21(SwitchAnimatorListener listener, Animator it) {
        View rightTipView = ((CatchBeansScoreBarComponent) listener.target).rightTipView;
        if (rightTipView != null) {
            ViewUtils5.setViewAlpha(rightTipView, 0.0f);
        }
        View hiddenTipView = ((CatchBeansScoreBarComponent) listener.target).rightTipView;
        if (hiddenTipView != null) {
            LiveUtilsKt.setInvisible(hiddenTipView);
        }
        View leftTipView = ((CatchBeansScoreBarComponent) listener.target).leftTipView;
        if (leftTipView != null) {
            ViewUtils5.setViewAlpha(leftTipView, 1.0f);
        }
    }

    /**
     * The widget is hidden only in this handler. The start handler for 22 sets the animation
     * view's visibility to 0, and this end handler logs and then calls hide() on the widget.
     */
    public static final void onAnimationEnd$22(SwitchAnimatorListener listener, Animator it) {
        Logger26.info("InteractCutShortWidget", "showLottie onAnimationEnd");
        ((InteractCutShortWidget) listener.target).hide();
    }

    /**
     * Puts a BattleTaskContainer back to idle. It brings the bottom layout to alpha 1 and hides
     * it, and stops a running progress animator. It may publish false on the data channel, then
     * restores text sizes and widths, clears progress and hides each part. Last, it resets its
     * flags and calls update(0, null).
     */
    public static final void onAnimationEnd$23(SwitchAnimatorListener listener, Animator it) {
        RelativeLayout bottomLayout = ((BattleTaskContainer) listener.target).bottomLayout;
        if (bottomLayout != null) {
            // Alpha is restored before the layout is hidden, so the next time the layout is shown
            // it starts fully opaque.
            ViewUtils5.setLayoutAlpha(bottomLayout, 1.0f);
        }

        RelativeLayout hiddenBottomLayout = ((BattleTaskContainer) listener.target).bottomLayout;
        if (hiddenBottomLayout != null) {
            ViewUtils5.setRelativeLayoutVisibility(hiddenBottomLayout, 8);
        }

        // The inner block runs only when LiveUtilsKt.isNotTrue returns false for the animator's
        // running state. When progressAnimator is null, null is passed instead of a Boolean.
        ValueAnimator runningAnimator = ((BattleTaskContainer) listener.target).progressAnimator;
        if (!LiveUtilsKt.isNotTrue(runningAnimator != null ? Boolean.valueOf(runningAnimator.isRunning()) : null)) {
            // Update listeners are removed before end(). ValueAnimator.end() jumps to the final
            // value and reports it to its update listeners, so removing them first keeps that last
            // update from reaching them.
            ValueAnimator progressAnimator = ((BattleTaskContainer) listener.target).progressAnimator;
            if (progressAnimator != null) {
                progressAnimator.removeAllUpdateListeners();
            }

            ValueAnimator endingAnimator = ((BattleTaskContainer) listener.target).progressAnimator;
            if (endingAnimator != null) {
                endingAnimator.end();
            }
        }

        // The value false goes on the data channel only when the fixed-container setting is off.
        // With the setting on, the channel keeps whatever value it held.
        if (!LiveMatchBonusTaskContainerFixedSettings.INSTANCE.isEnable()) {
            DataChannel dataChannel = ((BattleTaskContainer) listener.target).dataChannel;
            if (dataChannel != null) {
                dataChannel.put(BattleBonusTaskShowChannel.class, false);
            }
        }

        // The three title texts are each set to the same size, 13.0 in unit code 1. Each one is
        // skipped on its own when its field is null.
        ScalableTextView2 timeTitleText = ((BattleTaskContainer) listener.target).timeTitleText;
        if (timeTitleText != null) {
            timeTitleText.setTextSize(1, 13.0f);
        }
        ScalableTextView2 countdownTitleText = ((BattleTaskContainer) listener.target).countdownTitleText;
        if (countdownTitleText != null) {
            countdownTitleText.setTextSize(1, 13.0f);
        }
        ScalableTextView2 hintTitleText = ((BattleTaskContainer) listener.target).hintTitleText;
        if (hintTitleText != null) {
            hintTitleText.setTextSize(1, 13.0f);
        }
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT. The container, the constraint
        // content and the settle layout widths all get it.
        ViewGroup containerGroup = ((BattleTaskContainer) listener.target).containerGroup;
        if (containerGroup != null) {
            ViewSizeUtils4.setLayoutWidth(-2, containerGroup);
        }
        ConstraintLayout constraintContent = ((BattleTaskContainer) listener.target).constraintContent;
        if (constraintContent != null) {
            ViewSizeUtils4.setLayoutWidth(-2, constraintContent);
        }
        LinearLayout settleLayout = ((BattleTaskContainer) listener.target).settleLayout;
        if (settleLayout != null) {
            ViewSizeUtils4.setLayoutWidth(-2, settleLayout);
        }
        CardView cardView = ((BattleTaskContainer) listener.target).cardView;
        if (cardView != null) {
            ViewUtils5.setCardVisibility(cardView, 8);
        }
        AutoRtlImageView waveAnim = ((BattleTaskContainer) listener.target).waveAnim;
        if (waveAnim != null) {
            ViewUtils5.setRtlImageVisibility(waveAnim, 8);
        }
        // Progress is set to 0 before the maximum is set to 100, so the progress value lies within
        // range whatever the old maximum was.
        ProgressBar progressBar = ((BattleTaskContainer) listener.target).progressBar;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        ProgressBar maxProgressBar = ((BattleTaskContainer) listener.target).progressBar;
        if (maxProgressBar != null) {
            maxProgressBar.setMax(100);
        }
        // pendingReset is set between hiding the constraint content and hiding the settle layout.
        // taskStarted and settleFlag are cleared only after every view has been hidden, right
        // before update(0, null) runs with both flags false.
        ConstraintLayout hiddenContent = ((BattleTaskContainer) listener.target).constraintContent;
        if (hiddenContent != null) {
            ViewUtils5.setConstraintVisibility(8, hiddenContent);
        }
        ((BattleTaskContainer) listener.target).pendingReset = true;
        LinearLayout hiddenSettleLayout = ((BattleTaskContainer) listener.target).settleLayout;
        if (hiddenSettleLayout != null) {
            ViewUtils5.setLinearVisibility(8, hiddenSettleLayout);
        }
        ViewGroup hiddenContainer = ((BattleTaskContainer) listener.target).containerGroup;
        if (hiddenContainer != null) {
            ViewUtils5.setGroupVisibility(8, hiddenContainer);
        }
        GiftIconView sideView = ((BattleTaskContainer) listener.target).sideView;
        if (sideView != null) {
            ViewUtils5.setGiftIconVisibility(sideView, 8);
        }
        ConstraintLayout bottomConstraint = ((BattleTaskContainer) listener.target).bottomConstraint;
        if (bottomConstraint != null) {
            ViewUtils5.setConstraintVisibility(8, bottomConstraint);
        }
        ((BattleTaskContainer) listener.target).taskStarted = false;
        ((BattleTaskContainer) listener.target).settleFlag = false;
        ((BattleTaskContainer) listener.target).update(0, null);
    }

    /**
     * Hides both marquee rows when the animation ends. Index 25 runs the same body at start
     * instead.
     */
    public static final void onAnimationEnd$24(SwitchAnimatorListener listener, Animator it) {
        View topView = ((MarqueeView) listener.target).topView;
        if (topView != null) {
            ViewUtils5.setViewVisibility(8, topView);
        }
        View bottomView = ((MarqueeView) listener.target).bottomView;
        if (bottomView != null) {
            ViewUtils5.setViewVisibility(8, bottomView);
        }
    }

    public static final void onAnimationEnd$25(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * End half of a pair with the start handler for 26. The item list gets height px(dp(40)),
     * scaleY 1 and visibility 0, which undoes the height 0, scaleY 0 and visibility 8 set at
     * start. Both halves show the expanding container and call requestLayout so the new height is
     * measured.
     */
    public static final void onAnimationEnd$26(SwitchAnimatorListener listener, Animator it) {
        ((DraftSubmissionView) listener.target).getDraftSubmissionItemList().getLayoutParams().height = DimensionUtils2.px(DpConverter2.dp(40));
        ViewUtils5.setItemListScaleY(((DraftSubmissionView) listener.target).getDraftSubmissionItemList(), 1.0f);
        ViewUtils5.setExpandingVisibility(0, ((DraftSubmissionView) listener.target).getExpandingListContainer());
        ViewUtils5.setDraftItemVisibility(((DraftSubmissionView) listener.target).getDraftSubmissionItemList(), 0);
        ((DraftSubmissionView) listener.target).getDraftSubmissionItemList().requestLayout();
    }

    /**
     * Passes the target view to ViewUtils3.releaseView when the animation stops. Indices 46, 48,
     * 50 and 51 do the same with views taken from a PhotoToolbarView.
     */
    public static final void onAnimationEnd$27(SwitchAnimatorListener listener, Animator it) {
        ViewUtils3.releaseView((View) listener.target);
    }

    public static final void onAnimationEnd$28(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationEnd$29(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Restores an AnimationHolder2 after its transition. It hides the image and text and puts
     * their alpha back to 1, so a later show starts opaque. It then sets the background view to a
     * fixed drawable resource, shows the content view and gives it a newly built image controller.
     */
    public static final void onAnimationEnd$30(SwitchAnimatorListener listener, Animator it) {
        ImageView imageView = ((AnimationHolder2) listener.target).imageView;
        if (imageView != null) {
            ViewUtils5.setImageVisibility(8, imageView);
        }

        ScalableTextView2 textView = ((AnimationHolder2) listener.target).textView;
        if (textView != null) {
            ViewUtils5.setScalableTextVisibility(textView, 8);
        }

        ImageView shownImageView = ((AnimationHolder2) listener.target).imageView;
        if (shownImageView != null) {
            ViewUtils5.setImageAlpha(shownImageView, 1.0f);
        }

        ScalableTextView2 shownTextView = ((AnimationHolder2) listener.target).textView;
        if (shownTextView != null) {
            ViewUtils5.setTextAlpha(shownTextView, 1.0f);
        }

        View backgroundView = ((AnimationHolder2) listener.target).backgroundView;
        if (backgroundView != null) {
            backgroundView.setBackgroundResource(R.drawable.dwc);
        }

        GiftIconView contentView = ((AnimationHolder2) listener.target).contentView;
        if (contentView != null) {
            ViewUtils5.setGiftIconVisibility(contentView, 0);
        }

        // autoPlay is set on the builder before build(), so the controller it returns carries that
        // setting. When there is no builder, setController receives null.
        AnimationHolder2 holder = (AnimationHolder2) listener.target;
        BitmapImageView contentImage = holder.contentView;
        if (contentImage != null) {
            ImageControllerBuilder animState = holder.animState;
            ImageController controller;
            if (animState != null) {
                animState.autoPlay = true;
                controller = animState.build();
            } else {
                controller = null;
            }

            contentImage.setController(controller);
        }
    }

    /**
     * Same reset as the cancel handler for 31; after a cancel it runs a second time and leaves the
     * same state.
     */
    public static final void onAnimationEnd$31(SwitchAnimatorListener listener, Animator it) {
        ((OverLengthSlidingProgressBar) listener.target).hasTrailingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).hasLeadingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).extraOffset = 0.0f;
        ((OverLengthSlidingProgressBar) listener.target).invalidate();
    }

    public static final void onAnimationEnd$32(SwitchAnimatorListener listener, Animator it) {
        ((OverLengthSlidingProgressBar) listener.target).hasTrailingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).hasLeadingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).extraOffset = 0.0f;
        ((OverLengthSlidingProgressBar) listener.target).invalidate();
    }

    public static final void onAnimationEnd$33(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationEnd$34(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationEnd$35(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * When the animation ends, the value of animationProgress is written to the translationZ of
     * rootLayout's parent. Nothing happens if rootLayout or its parent is null.
     */
    public static final void onAnimationEnd$36(SwitchAnimatorListener listener, Animator it) {
        View rootLayout = ((GiftRechargeEntranceView) listener.target).rootLayout;
        if (rootLayout != null) {
            ViewParent parent = rootLayout.getParent();
            if (parent != null) {
                ((View) parent).setTranslationZ(((GiftRechargeEntranceView) listener.target).animationProgress);
            }
        }
    }

    /**
     * Chains a second effect: when this animation ends, startBreathing() is called on the ring
     * view.
     */
    public static final void onAnimationEnd$37(SwitchAnimatorListener listener, Animator it) {
        ((BreathingRingView) listener.target).startBreathing();
    }

    /**
     * Sets the paint colour to 0, which as an ARGB int is fully transparent, then invalidateSelf()
     * asks for a redraw so the change appears.
     */
    public static final void onAnimationEnd$38(SwitchAnimatorListener listener, Animator it) {
        ((RippleCircleDrawable) listener.target).paint.setColor(0);
        ((RippleCircleDrawable) listener.target).invalidateSelf();
    }

    public static final void onAnimationEnd$39(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Restarts nothing directly. It builds an AnimatorSetRunnable from the target set and the
     * value 205 and posts it to MainThreadHandler with a delay of 1000, so the follow-up work runs
     * later on that handler.
     */
    public static final void onAnimationEnd$40(SwitchAnimatorListener listener, Animator it) {
        MainThreadHandler.postDelayed(new AnimatorSetRunnable((AnimatorSet) listener.target, 205), 1000L);
    }

    /**
     * Calls updateSettleCard on the container once the animation is over, including after a
     * cancel.
     */
    public static final void onAnimationEnd$41(SwitchAnimatorListener listener, Animator it) {
        ((BattleTaskContainer) listener.target).updateSettleCard();
    }

    public static final void onAnimationEnd$42(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Writes a log line and then invokes the Function0 target. The log comes first, so it is
     * written even if the callback throws.
     */
    public static final void onAnimationEnd$43(SwitchAnimatorListener listener, Animator it) {
        Logger26.info("AgreeApplyGuideAnimator", "call doOnEnd");
        ((Function0) listener.target).invoke();
    }

    /**
     * Resets the scroll of the tip text when the animation stops; a null tip view is skipped.
     */
    public static final void onAnimationEnd$44(SwitchAnimatorListener listener, Animator it) {
        ScrollableTextView tipTextView = ((MatchCountDownAssem) listener.target).tipTextView;
        if (tipTextView != null) {
            tipTextView.resetScroll();
        }
    }

    /**
     * Restores a MatchCountDownAssem at end. It hides the icon and countdown text, puts their
     * alpha back to 1, replaces the root background, shows the time view and gives it a newly
     * built clock controller. When the match service is enabled, it also posts delayedRunnable on
     * the time view with a delay of 5000.
     */
    public static final void onAnimationEnd$45(SwitchAnimatorListener listener, Animator it) {
        ImageView iconView = ((MatchCountDownAssem) listener.target).iconView;
        if (iconView != null) {
            ViewUtils5.setImageVisibility(8, iconView);
        }

        AutoWidthTextView countdownTextView = ((MatchCountDownAssem) listener.target).countdownTextView;
        if (countdownTextView != null) {
            ViewUtils5.setCountdownTextVisibility(countdownTextView, 8);
        }

        ImageView shownIconView = ((MatchCountDownAssem) listener.target).iconView;
        if (shownIconView != null) {
            ViewUtils5.setImageAlpha(shownIconView, 1.0f);
        }

        // countdownTextView is read here as a plain View. ViewAttachTracker.clearTagged runs on it
        // before its alpha is set back to 1.
        View countdownView = ((MatchCountDownAssem) listener.target).countdownTextView;
        if (countdownView != null) {
            ViewAttachTracker.clearTagged(countdownView);
            countdownView.setAlpha(1.0f);
        }

        View rootLayout = ((MatchCountDownAssem) listener.target).rootLayout;
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(R.drawable.dwc);
        }

        GiftIconView timeTextView = ((MatchCountDownAssem) listener.target).timeTextView;
        if (timeTextView != null) {
            ViewUtils5.setGiftIconVisibility(timeTextView, 0);
        }

        // The delayed post happens only when the match service reports enabled and the time view
        // exists; otherwise this handler does not schedule delayedRunnable.
        if (LiveInteractServices.getLiveMatchService().isMatchEnabled()) {
            MatchCountDownAssem assem = (MatchCountDownAssem) listener.target;
            GiftIconView delayedTextView = assem.timeTextView;
            if (delayedTextView != null) {
                HandlerHook.viewPostDelay(delayedTextView, assem.delayedRunnable, 5000L);
            }
        }

        LiveIconView liveIcon = ((MatchCountDownAssem) listener.target).liveIcon;
        if (liveIcon != null) {
            ViewUtils5.setIconVisibility(liveIcon, 8);
        }

        MatchCountDownAssem countDownAssem = (MatchCountDownAssem) listener.target;
        // The same timeTextView field, read here as a BitmapImageView, receives the clock
        // controller. autoPlay is set on the builder before build(), and null is passed when
        // clockAnimation is null.
        BitmapImageView clockImage = countDownAssem.timeTextView;
        if (clockImage != null) {
            ImageControllerBuilder clockAnimation = countDownAssem.clockAnimation;
            ImageController controller;
            if (clockAnimation != null) {
                clockAnimation.autoPlay = true;
                controller = clockAnimation.build();
            } else {
                controller = null;
            }

            clockImage.setController(controller);
        }
    }

    /**
     * Releases the fixed-region scroll view that the start handler for 49 makes visible. Indices
     * 47 and 48 act the same way on the collapsed toolbar container, which 50 also releases.
     */
    public static final void onAnimationEnd$46(SwitchAnimatorListener listener, Animator it) {
        ViewUtils3.releaseView(((PhotoToolbarView) listener.target).getFixedRegionScrollView());
    }

    public static final void onAnimationEnd$47(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationEnd$48(SwitchAnimatorListener listener, Animator it) {
        ViewUtils3.releaseView(((PhotoToolbarView) listener.target).getCollapsedToolbarViewContainer());
    }

    public static final void onAnimationEnd$49(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationEnd$50(SwitchAnimatorListener listener, Animator it) {
        ViewUtils3.releaseView(((PhotoToolbarView) listener.target).getCollapsedToolbarViewContainer());
    }

    /**
     * Releases the slide-guide touch icon and the text view, and only then sets slideGuideView to
     * null.
     */
    public static final void onAnimationEnd$51(SwitchAnimatorListener listener, Animator it) {
        ViewUtils3.releaseView(((PhotoToolbarView) listener.target).getSlideGuideTouchIcon());
        ViewUtils3.releaseView(((PhotoToolbarView) listener.target).getSlideGuideTextView());
        ((PhotoToolbarView) listener.target).slideGuideView = null;
    }

    /**
     * Logs the end of the appear animation and at once starts the disappear animation on the same
     * PanelColorAnimator, so the two play back to back.
     */
    public static final void onAnimationEnd$52(SwitchAnimatorListener listener, Animator it) {
        AppearLogger.logEvent("appearAnimation onAnimationEnd");
        ((PanelColorAnimator) listener.target).playDisappearAnimation();
    }

    /**
     * Invokes the Function0 target if there is one; a null target is skipped without error.
     */
    public static final void onAnimationEnd$53(SwitchAnimatorListener listener, Animator it) {
        Function0 callback = (Function0) listener.target;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Removes every update listener from the ValueAnimator held as target, which is not
     * necessarily the animator passed in as it.
     */
    public static final void onAnimationEnd$54(SwitchAnimatorListener listener, Animator it) {
        ((ValueAnimator) listener.target).removeAllUpdateListeners();
    }

    /**
     * Hides the target ViewGroup with 8, the value of View.GONE. Index 68 does the same, and 59
     * shows a ViewGroup with 0 at start.
     */
    public static final void onAnimationEnd$55(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setGroupVisibility(8, (ViewGroup) listener.target);
    }

    /**
     * Hands the target view to ViewAnimationHelper.hideViewIfEnabled, so whether the view is
     * actually hidden is up to that helper.
     */
    public static final void onAnimationEnd$56(SwitchAnimatorListener listener, Animator it) {
        ViewAnimationHelper.hideViewIfEnabled((View) listener.target);
    }

    /**
     * Runs the CompletionCallback2 target if there is one. Because end also follows a cancel, it
     * runs either way.
     */
    public static final void onAnimationEnd$57(SwitchAnimatorListener listener, Animator it) {
        CompletionCallback2 callback = (CompletionCallback2) listener.target;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Hides the anchor pause container when it exists. Indices 63 and 64 hide the pause containers
     * of other target types the same way.
     */
    public static final void onAnimationEnd$58(SwitchAnimatorListener listener, Animator it) {
        ConstraintLayout anchorPauseContainer = ((AnchorMaskView) listener.target).getAnchorPauseContainer();
        if (anchorPauseContainer != null) {
            ViewHider.hide(anchorPauseContainer);
        }
    }

    public static final void onAnimationEnd$59(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Hides the countdown text that the start handler for 60 made visible; a null text view is
     * skipped.
     */
    public static final void onAnimationEnd$60(SwitchAnimatorListener listener, Animator it) {
        TuxTextView countdownText = ((CountdownTextHelper) listener.target).countdownText;
        if (countdownText != null) {
            ViewUtils5.setViewVisibility(8, countdownText);
        }
    }

    /**
     * Hides the view and then sets its alpha back to 1, so after a fade-out the view is gone but
     * opaque for the next show. Index 62 does the same but leaves the view visible.
     */
    public static final void onAnimationEnd$61(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(8, (View) listener.target);
        ViewUtils5.setViewAlpha((View) listener.target, 1.0f);
    }

    public static final void onAnimationEnd$62(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(0, (View) listener.target);
        ViewUtils5.setViewAlpha((View) listener.target, 1.0f);
    }

    /**
     * First switches the PauseView off through setVisibilityOpt(false), then hides the cover view
     * and the pause container where they exist.
     */
    public static final void onAnimationEnd$63(SwitchAnimatorListener listener, Animator it) {
        ((PauseView) listener.target).setVisibilityOpt(false);
        AvatarView6 pauseCoverView = ((PauseView) listener.target).pauseCoverView;
        if (pauseCoverView != null) {
            ViewHider.hide(pauseCoverView);
        }

        LinearLayout pauseContainer = ((PauseView) listener.target).getPauseContainer();
        if (pauseContainer != null) {
            ViewHider.hide(pauseContainer);
        }
    }

    public static final void onAnimationEnd$64(SwitchAnimatorListener listener, Animator it) {
        ConstraintLayout pauseContainer = ((BottomViewsHost) listener.target).getPauseContainer();
        if (pauseContainer != null) {
            ViewHider.hide(pauseContainer);
        }
    }

    public static final void onAnimationEnd$65(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setBadgeTranslationX((PicBadgeLayout) listener.target, 0.0f);
        ViewUtils5.setPicBadgeVisibility((PicBadgeLayout) listener.target, 8);
    }

    /**
     * Refreshes the guest panel with updateState(null, true) once the animation is over.
     */
    public static final void onAnimationEnd$66(SwitchAnimatorListener listener, Animator it) {
        ((GuestPanelView) listener.target).updateState(null, true);
    }

    /**
     * animating is cleared before the overlay is looked at, so the flag drops even when
     * overlayGroup is null.
     */
    public static final void onAnimationEnd$67(SwitchAnimatorListener listener, Animator it) {
        ((GuestPanelView) listener.target).animating = false;
        ViewGroup overlayGroup = ((GuestPanelView) listener.target).overlayGroup;
        if (overlayGroup != null) {
            ViewHider.hide(overlayGroup);
        }
    }

    public static final void onAnimationEnd$68(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setGroupVisibility(8, (ViewGroup) listener.target);
    }

    public static final void onAnimationEnd$69(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(8, (View) listener.target);
    }

    public static final void onAnimationEnd$70(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(8, (View) listener.target);
    }

    /**
     * Sets the header view gone through LiveUtilsKt.setGone when its animation stops.
     */
    public static final void onAnimationEnd$71(SwitchAnimatorListener listener, Animator it) {
        LiveUtilsKt.setGone(((LiveGiftFavFreqHeaderViewHolder) listener.target).headerView);
    }

    /**
     * Repeat handlers have empty bodies for every index except 22.
     */
    public static final void onAnimationRepeat$0(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$1(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$2(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$3(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$4(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$5(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$6(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$7(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$8(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$9(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$10(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$11(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$12(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$13(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$14(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$15(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$16(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$17(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$18(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$19(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$20(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$21(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * The only repeat handler with a body; it logs each new cycle and changes no state.
     */
    public static final void onAnimationRepeat$22(SwitchAnimatorListener listener, Animator it) {
        Logger26.info("InteractCutShortWidget", "showLottie onAnimationRepeat");
    }

    public static final void onAnimationRepeat$23(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$24(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$25(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$26(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$27(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$28(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$29(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$30(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$31(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$32(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$33(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$34(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$35(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$36(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$37(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$38(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$39(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$40(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$41(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$42(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$43(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$44(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$45(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$46(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$47(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$48(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$49(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$50(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$51(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$52(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$53(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$54(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$55(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$56(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$57(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$58(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$59(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$60(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$61(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$62(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$63(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$64(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$65(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$66(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$67(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$68(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$69(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$70(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationRepeat$71(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Start handlers with empty bodies change nothing when the animation begins.
     */
    public static final void onAnimationStart$0(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$1(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$2(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * At start, sets the target view's background to startIcon, creating that drawable from a
     * resource the first time it is needed.
     */
    public static final void onAnimationStart$3(SwitchAnimatorListener listener, Animator it) {
        TextAnimationState state = (TextAnimationState) listener.target;
        // The start background is loaded lazily the first time it is needed
        if (state.startIcon == null) {
            View targetView = state.targetView;
            // This test only decides whether loading is tried. If the view has no context,
            // startIcon stays null and the background set below is null.
            if (targetView != null && targetView.getContext() != null) {
                TextAnimationState currentState = (TextAnimationState) listener.target;
                View currentView = currentState.targetView;
                Context context;
                // Reads targetView and its context again and throws IllegalArgumentException if
                // either is null at this point.
                if (currentView == null || (context = currentView.getContext()) == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                currentState.startIcon = DrawableUtils3.getDrawable(context, R.drawable.dwa);
            }
        }

        TextAnimationState updatedState = (TextAnimationState) listener.target;
        View view = updatedState.targetView;
        if (view != null) {
            view.setBackground(updatedState.startIcon);
        }
    }

    /**
     * Index 4 puts endIcon on the target view at start, the counterpart of startIcon in index 3.
     * endIcon is used as it is, with no lazy load.
     */
    public static final void onAnimationStart$4(SwitchAnimatorListener listener, Animator it) {
        View view = ((TextAnimationState) listener.target).targetView;
        if (view != null) {
            view.setBackground(((TextAnimationState) listener.target).endIcon);
        }
    }

    public static final void onAnimationStart$5(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$6(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$7(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$8(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$9(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$10(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$11(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Removes all listeners from the scene's cutoutAnimator as soon as this animation starts; a
     * null cutoutAnimator is skipped.
     */
    public static final void onAnimationStart$12(SwitchAnimatorListener listener, Animator it) {
        Animator cutoutAnimator = ((EditPreviewStickerScene) listener.target).cutoutAnimator;
        if (cutoutAnimator != null) {
            cutoutAnimator.removeAllListeners();
        }
    }

    /**
     * Before the animation for index 13 runs, beforeImage gets visibility 4, the value of
     * View.INVISIBLE, and its alpha and both scales go back to 1. It therefore waits hidden at
     * full size and full opacity.
     */
    public static final void onAnimationStart$13(SwitchAnimatorListener listener, Animator it) {
        SmartImageView beforeImage = ((EditPreviewStickerScene) listener.target).beforeImage;
        ViewUtils5.setSmartImageVisibility(4, beforeImage);
        SmartImageView alphaImage = ((EditPreviewStickerScene) listener.target).beforeImage;
        ViewUtils5.setSmartImageAlpha(alphaImage, 1.0f);
        SmartImageView scaleXImage = ((EditPreviewStickerScene) listener.target).beforeImage;
        ViewUtils5.setSmartImageScaleX(scaleXImage, 1.0f);
        SmartImageView scaleYImage = ((EditPreviewStickerScene) listener.target).beforeImage;
        ViewUtils5.setSmartImageScaleY(scaleYImage, 1.0f);
    }

    public static final void onAnimationStart$14(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$15(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Makes the holder's image view visible at start; a null view is skipped, and no other handler
     * for index 16 has a body.
     */
    public static final void onAnimationStart$16(SwitchAnimatorListener listener, Animator it) {
        ImageView imageView = ((ContainerHolder) listener.target).imageView;
        if (imageView != null) {
            LiveUtilsKt.setVisible(imageView);
        }
    }

    public static final void onAnimationStart$17(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$18(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$19(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$20(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$21(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Logs the start and sets the animation view's visibility to 0, the value of View.VISIBLE, if
     * the view exists.
     */
    public static final void onAnimationStart$22(SwitchAnimatorListener listener, Animator it) {
        Logger26.info("InteractCutShortWidget", "showLottie onAnimationStart");
        CutShortAnimationView animationView = ((InteractCutShortWidget) listener.target).animationView;
        if (animationView != null) {
            ViewUtils5.setLottieVisibility(0, animationView);
        }
    }

    public static final void onAnimationStart$23(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$24(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Same body as the end handler for 24, but run when the animation begins, so both marquee rows
     * are hidden from its first frame.
     */
    public static final void onAnimationStart$25(SwitchAnimatorListener listener, Animator it) {
        View topView = ((MarqueeView) listener.target).topView;
        if (topView != null) {
            ViewUtils5.setViewVisibility(8, topView);
        }
        View bottomView = ((MarqueeView) listener.target).bottomView;
        if (bottomView != null) {
            ViewUtils5.setViewVisibility(8, bottomView);
        }
    }

    /**
     * Start half of the pair for 26: the list is collapsed to height 0 and scaleY 0 with
     * visibility 8 while the expanding container is shown. requestLayout makes the zero height
     * take effect before the animation changes it.
     */
    public static final void onAnimationStart$26(SwitchAnimatorListener listener, Animator it) {
        ((DraftSubmissionView) listener.target).getDraftSubmissionItemList().getLayoutParams().height = 0;
        ViewUtils5.setItemListScaleY(((DraftSubmissionView) listener.target).getDraftSubmissionItemList(), 0.0f);
        ViewUtils5.setExpandingVisibility(0, ((DraftSubmissionView) listener.target).getExpandingListContainer());
        ViewUtils5.setDraftItemVisibility(((DraftSubmissionView) listener.target).getDraftSubmissionItemList(), 8);
        ((DraftSubmissionView) listener.target).getDraftSubmissionItemList().requestLayout();
    }

    public static final void onAnimationStart$27(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Stores the current System.currentTimeMillis() value in lastShowTime at the moment the
     * popup's animation starts.
     */
    public static final void onAnimationStart$28(SwitchAnimatorListener listener, Animator it) {
        ((MovingReminderPopWindow) listener.target).lastShowTime = System.currentTimeMillis();
    }

    /**
     * Shows the target view with 0, the value of View.VISIBLE, at start; index 33 does the same.
     */
    public static final void onAnimationStart$29(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(0, (View) listener.target);
    }

    public static final void onAnimationStart$30(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Marks trailing items as present and leading items as absent, resets the extra offset and
     * redraws. Index 32 does the reverse, and the end and cancel handlers of both clear both
     * flags.
     */
    public static final void onAnimationStart$31(SwitchAnimatorListener listener, Animator it) {
        ((OverLengthSlidingProgressBar) listener.target).hasLeadingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).hasTrailingItems = true;
        ((OverLengthSlidingProgressBar) listener.target).extraOffset = 0.0f;
        ((OverLengthSlidingProgressBar) listener.target).invalidate();
    }

    public static final void onAnimationStart$32(SwitchAnimatorListener listener, Animator it) {
        ((OverLengthSlidingProgressBar) listener.target).hasLeadingItems = true;
        ((OverLengthSlidingProgressBar) listener.target).hasTrailingItems = false;
        ((OverLengthSlidingProgressBar) listener.target).extraOffset = 0.0f;
        ((OverLengthSlidingProgressBar) listener.target).invalidate();
    }

    public static final void onAnimationStart$33(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(0, (View) listener.target);
    }

    /**
     * Makes the promotion flow view visible with 0 at start; index 35 does the same on an
     * EcommerceAnchorView.
     */
    public static final void onAnimationStart$34(SwitchAnimatorListener listener, Animator it) {
        ViewVisibility4.setVisibilityValue(0, ((AnchorCardView3) listener.target).getAnchorPromotionFlowFromXml());
    }

    public static final void onAnimationStart$35(SwitchAnimatorListener listener, Animator it) {
        ViewVisibility4.setVisibilityValue(0, ((EcommerceAnchorView) listener.target).getAnchorPromotionFlowFromXml());
    }

    public static final void onAnimationStart$36(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$37(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$38(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * -1 has every bit set, which as an ARGB colour int is opaque white. Index 38 sets the colour
     * to 0 at end.
     */
    public static final void onAnimationStart$39(SwitchAnimatorListener listener, Animator it) {
        ((RippleCircleDrawable) listener.target).paint.setColor(-1);
    }

    public static final void onAnimationStart$40(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$41(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Makes clickTarget clickable when the animation begins; a null target view is skipped.
     */
    public static final void onAnimationStart$42(SwitchAnimatorListener listener, Animator it) {
        View clickTarget = ((AvatarGuideAnimator) listener.target).clickTarget;
        if (clickTarget != null) {
            clickTarget.setClickable(true);
        }
    }

    public static final void onAnimationStart$43(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$44(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$45(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$46(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Shows the collapsed toolbar container at start; indices 48 and 50 release it at end.
     */
    public static final void onAnimationStart$47(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(0, ((PhotoToolbarView) listener.target).getCollapsedToolbarViewContainer());
    }

    public static final void onAnimationStart$48(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Shows the fixed-region scroll view at start; index 46 releases it at end.
     */
    public static final void onAnimationStart$49(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setViewVisibility(0, ((PhotoToolbarView) listener.target).getFixedRegionScrollView());
    }

    public static final void onAnimationStart$50(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$51(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$52(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$53(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$54(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$55(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$56(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$57(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$58(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Shows the target ViewGroup with 0 at start, the counterpart of the hide in 55 and 68.
     */
    public static final void onAnimationStart$59(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setGroupVisibility(0, (ViewGroup) listener.target);
    }

    /**
     * Shows the countdown text at start; the end handler for 60 hides it again.
     */
    public static final void onAnimationStart$60(SwitchAnimatorListener listener, Animator it) {
        TuxTextView countdownText = ((CountdownTextHelper) listener.target).countdownText;
        if (countdownText != null) {
            ViewUtils5.setViewVisibility(0, countdownText);
        }
    }

    public static final void onAnimationStart$61(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$62(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$63(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$64(SwitchAnimatorListener listener, Animator it) {

    }

    /**
     * Makes the badge visible with 0 at start. The end and cancel handlers move it back to
     * translationX 0 and hide it.
     */
    public static final void onAnimationStart$65(SwitchAnimatorListener listener, Animator it) {
        ViewUtils5.setPicBadgeVisibility((PicBadgeLayout) listener.target, 0);
    }

    public static final void onAnimationStart$66(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$67(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$68(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$69(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$70(SwitchAnimatorListener listener, Animator it) {

    }

    public static final void onAnimationStart$71(SwitchAnimatorListener listener, Animator it) {

    }
}
