/*
 * Serves as one View.OnTouchListener for many screens: the integer given at construction selects
 * one of twenty-five static handlers, and the object in l0 is cast inside that handler to the
 * class it expects. Most handlers follow a few patterns: they record the down point on the target,
 * classify a finished gesture as a tap or a downward swipe to hide a guide, let or stop a parent
 * intercepting the gesture, forward events through callbacks on an input view, or feed gesture
 * detectors and a velocity tracker. A handler that returns true consumes the event, so the view's
 * own onTouchEvent is not run; false lets the view go on handling it. The type and target must be
 * passed as a matching pair, or the handler's cast fails with a ClassCastException when it is
 * reached.
 */
package Y;

import app.ui.CreativeToolsPreloadCoreLayoutFiles;
import app.ui.RouteSetting;
import app.ui.DpConverter2;
import app.ui.ScreenUtils3;
import app.ui.DimensionUtils2;
import app.ui.ShareVideoToTakoItem;
import app.ui.ImageItemView;
import app.ui.TakoInputView;
import app.ui.NestedTouchView;
import app.ui.SelectionHandle;
import app.ui.HandleTouchListener;
import app.ui.BottomPanel;
import app.ui.ServiceLocator31;
import app.ui.SheetHelper;

import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import com.bytedance.android.livesdk.game.broadcast.fragment.GamePhoneCameraScannerFragment;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.detail.prefab.ShootAssem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment;
import com.ss.android.ugc.aweme.popularfeed.ui.PopularFeedToFYPAssem;
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenteSubPageAssem;
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadService;
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedToFYPAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoNewImageAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.list.TakoAnswerImageListItemAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.second.TakoSecondLevelQuestionnaireInputItemCell;
import com.ss.android.ugc.aweme.tako.botpage.components.video.videogeneration.TakoVideoGenerationCoverAssem;
import com.ss.android.ugc.aweme.tako.otherpage.entitysug.TakoEntityInfoSheetFragment;
import com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;
import com.ss.android.ugc.aweme.topicfeed.ui.TopicFeedToFYPAssem;
import com.ss.android.ugc.aweme.upvote.detail.input.IRepostMentionAbility;
import com.ss.android.ugc.aweme.upvote.detail.input.RepostInputFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ATListenerS441S0100000_19 implements View.OnTouchListener {
    // Selects which of the touch handlers below runs
    public final int $t;
    /**
     * Target of the selected handler; its expected class is fixed by $t and is only checked when a
     * handler casts it, so any object is accepted here.
     */
    public Object l0;

    /**
     * Stores the pair without checks; a type outside 0 to 24 makes onTouch return false for every
     * event, so the listener then does nothing.
     */
    public ATListenerS441S0100000_19(Object target, int type) {
        super();
        this.$t = type;
        this.l0 = target;
    }

    /**
     * Runs the layout preload at most once per ShootAssem: the flag lives on the target and is set
     * before the conditions are tested, so if preloading is off or the setting does not equal 2 on
     * the first touch, it is never tried again on later touches. Returns false so the touch still
     * reaches the view.
     */
    public static final boolean onTouch$2(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final ShootAssem shootAssem2;
        shootAssem2 = (ShootAssem) ATListenerS441S0100000_19.l0;
        if (!shootAssem2.layoutPreloaded) {
            shootAssem2.layoutPreloaded = true;
            if (CreativeToolsPreloadCoreLayoutFiles.isPreloadEnabled()
                    && ((Number) RouteSetting.setting.getValue()).intValue() == 2)
                ServiceManager.get()
                        .getService(ILayoutPreloadService.class)
                        .preloadLayoutFiles();
        }
        return false;
    }

    /**
     * On ACTION_DOWN (0) stores the touch point, in the view's own coordinates, on the image item
     * view; other actions are ignored, and false leaves the gesture to the view.
     */
    public static final boolean onTouch$8(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final ImageItemView imageItemView;
        if (motionEvent.getAction() == 0) {
            imageItemView = (ImageItemView) ATListenerS441S0100000_19.l0;
            imageItemView.downX = motionEvent.getX();
            imageItemView.downY = motionEvent.getY();
        }
        return false;
    }

    /**
     * On each ACTION_MOVE (2) restarts the waiting-list timeout, so dragging counts as activity;
     * the null check covers a missing event. Returning true for every action consumes the whole
     * gesture, so the view's own onTouchEvent, and any click handling that depends on it, never
     * runs.
     */
    public static final boolean onTouch$12(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final TakoWaitingListActivity takoWaitingListActivity;
        if (motionEvent != null && motionEvent.getAction() == 2) {
            takoWaitingListActivity = (TakoWaitingListActivity) ATListenerS441S0100000_19.l0;
            takoWaitingListActivity.outTimer.reset(null);
        }
        return true;
    }

    /**
     * On each ACTION_MOVE (2) asks the content view model to hide the input keyboard, so dragging
     * the content dismisses it; false lets the view still scroll or click normally.
     */
    public static final boolean onTouch$13(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final TakoContentAssem takoContentAssem;
        if (motionEvent.getAction() == 2) {
            takoContentAssem = (TakoContentAssem) ATListenerS441S0100000_19.l0;
            takoContentAssem.getContentViewModel().setShowInputKeyboard(false);
        }
        return false;
    }

    /**
     * On ACTION_DOWN stores the x coordinate in heightRatio and the y coordinate in cornerRadius
     * of the sheet fragment; other actions are ignored.
     */
    public static final boolean onTouch$15(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final TakoEntityInfoSheetFragment takoEntityInfoSheetFragment;
        if (motionEvent.getAction() == 0) {
            takoEntityInfoSheetFragment = (TakoEntityInfoSheetFragment) ATListenerS441S0100000_19.l0;
            takoEntityInfoSheetFragment.heightRatio = motionEvent.getX();
            takoEntityInfoSheetFragment.cornerRadius = motionEvent.getY();
        }
        return false;
    }

    /**
     * Stores the down point in initialOffset (x) and bottomOffset (y), then on ACTION_UP decides
     * whether the gesture was a downward swipe or a tap and in both cases logs it and hides the
     * guide. Upward swipes and sideways moves beyond touchSlop do nothing. Every action returns
     * true, so this view consumes the whole gesture.
     */
    public static final boolean onTouch$16(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        float x;
        float y;
        TopicFeedToFYPAssem topicFeedToFYPAssem;
        float bottomOffset;
        float abs;
        float absX;
        x = motionEvent.getX();
        y = motionEvent.getY();
        final int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                topicFeedToFYPAssem = (TopicFeedToFYPAssem) ATListenerS441S0100000_19.l0;
                bottomOffset = topicFeedToFYPAssem.bottomOffset;
                // A finger moved down by more than touchSlop counts as a swipe: with touchSlop 8,
                // a down at y 100 and an up at y 120 give 100 - 120 = -20, which is below -8, so
                // "slide_down" is logged.
                if ((bottomOffset - y) < (-topicFeedToFYPAssem.touchSlop)) {
                    topicFeedToFYPAssem.logReturnGuide("slide_down");
                    ((TopicFeedToFYPAssem) ATListenerS441S0100000_19.l0).hideGuide();
                } else {
                    // Only when the vertical move is within touchSlop in both directions is the
                    // horizontal move tested, so a tap needs both distances under touchSlop.
                    abs = Math.abs(bottomOffset - y);
                    TopicFeedToFYPAssem topicFeedToFYPAssem3 = (TopicFeedToFYPAssem) ATListenerS441S0100000_19.l0;
                    if (abs < topicFeedToFYPAssem3.touchSlop) {
                        absX = Math.abs(topicFeedToFYPAssem3.initialOffset - x);
                        TopicFeedToFYPAssem topicFeedToFYPAssem2 = (TopicFeedToFYPAssem) ATListenerS441S0100000_19.l0;
                        if (absX < topicFeedToFYPAssem2.touchSlop) {
                            topicFeedToFYPAssem2.logReturnGuide("click_shadow");
                            ((TopicFeedToFYPAssem) ATListenerS441S0100000_19.l0).hideGuide();
                        }
                    }
                }
                return true;
            }
            return true;
        }
        // ACTION_DOWN lands here; these two fields must be set before the matching ACTION_UP,
        // since the up branch measures against them.
        topicFeedToFYPAssem = (TopicFeedToFYPAssem) ATListenerS441S0100000_19.l0;
        topicFeedToFYPAssem.initialOffset = x;
        topicFeedToFYPAssem.bottomOffset = y;
        return true;
    }

    /**
     * Works like onTouch$16, but the down point is kept in guideOffset (x) and fadeOffset (y) and
     * the result is sent with sendReturnGuideEvent before the guide is hidden. Each action returns
     * true, so the gesture is consumed.
     */
    public static final boolean onTouch$18(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        float x;
        float y;
        PopularFeedToFYPAssem popularFeedToFYPAssem;
        float fadeOffset;
        float abs;
        float absX;
        x = motionEvent.getX();
        y = motionEvent.getY();
        final int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                popularFeedToFYPAssem = (PopularFeedToFYPAssem) ATListenerS441S0100000_19.l0;
                fadeOffset = popularFeedToFYPAssem.fadeOffset;
                // Downward swipe test: fadeOffset minus the up y is below -touchSlop only when the
                // finger ended more than touchSlop lower than it started.
                if ((fadeOffset - y) < (-popularFeedToFYPAssem.touchSlop)) {
                    popularFeedToFYPAssem.sendReturnGuideEvent("slide_down");
                    ((PopularFeedToFYPAssem) ATListenerS441S0100000_19.l0).hideGuide();
                } else {
                    // Tap test: both the vertical and the horizontal distance from the down point
                    // must be under touchSlop for "click_shadow" to be sent.
                    abs = Math.abs(fadeOffset - y);
                    PopularFeedToFYPAssem popularFeedToFYPAssem3 = (PopularFeedToFYPAssem) ATListenerS441S0100000_19.l0;
                    if (abs < popularFeedToFYPAssem3.touchSlop) {
                        absX = Math.abs(popularFeedToFYPAssem3.guideOffset - x);
                        PopularFeedToFYPAssem popularFeedToFYPAssem2 = (PopularFeedToFYPAssem) ATListenerS441S0100000_19.l0;
                        if (absX < popularFeedToFYPAssem2.touchSlop) {
                            popularFeedToFYPAssem2.sendReturnGuideEvent("click_shadow");
                            ((PopularFeedToFYPAssem) ATListenerS441S0100000_19.l0).hideGuide();
                        }
                    }
                }
                return true;
            }
            return true;
        }
        // ACTION_DOWN records the start point that the ACTION_UP branch compares against.
        popularFeedToFYPAssem = (PopularFeedToFYPAssem) ATListenerS441S0100000_19.l0;
        popularFeedToFYPAssem.guideOffset = x;
        popularFeedToFYPAssem.fadeOffset = y;
        return true;
    }

    /**
     * Relays a gesture on the input view to another touch target while canStealTouchEvent is set.
     * ACTION_DOWN first runs requestFocusAction and then keeps a copy of the down event in
     * pendingTouchEvent; moves and the up are passed through as they are; the up and every other
     * masked action end the relay by clearing pendingTouchEvent and the flag. This handler never
     * sets the flag, so nothing is forwarded unless it is already true. Returns false so the view
     * handles the event too.
     */
    public static final boolean onTouch$21(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        TakoInputView takoInputView;
        MotionEvent motionEvent2;
        Function0<Unit> function0;
        TakoInputView takoInputView2;
        // Focus is requested on every ACTION_DOWN, before the switch, whether or not forwarding is
        // later enabled.
        if (motionEvent.getActionMasked() == 0) {
            takoInputView = (TakoInputView) ATListenerS441S0100000_19.l0;
            function0 = takoInputView.clickConfig.requestFocusAction;
            if (function0 != null) {
                function0.invoke();
            }
        }
        switch (motionEvent.getActionMasked()) {
            case 0:
                takoInputView2 = (TakoInputView) ATListenerS441S0100000_19.l0;
                // The copy keeps the original down time but takes the current uptime as its event
                // time, and is always typed ACTION_DOWN.
                takoInputView2.pendingTouchEvent = MotionEvent.obtain(
                        motionEvent.getDownTime(), SystemClock.uptimeMillis(),
                        0, motionEvent.getX(), motionEvent.getY(),
                        motionEvent.getPressure(), motionEvent.getSize(),
                        motionEvent.getMetaState(), motionEvent.getXPrecision(),
                        motionEvent.getYPrecision(), motionEvent.getDeviceId(),
                        motionEvent.getEdgeFlags());
                break;
            // ACTION_UP is forwarded unchanged, then the state is reset so the next gesture starts
            // with no pending event and no relay.
            case 1:
                takoInputView = (TakoInputView) ATListenerS441S0100000_19.l0;
                boolean canStealTouchEvent = takoInputView.canStealTouchEvent;
                if (canStealTouchEvent) {
                    Function1 touchTargetForwarder = takoInputView.clickConfig.touchTargetForwarder;
                    if (touchTargetForwarder != null) {
                        touchTargetForwarder.invoke(motionEvent);
                    }
                }
                takoInputView2 = (TakoInputView) ATListenerS441S0100000_19.l0;
                takoInputView2.pendingTouchEvent = null;
                takoInputView2.canStealTouchEvent = false;
                break;
            // ACTION_MOVE only forwards; it leaves the state in place so the relay goes on until
            // the gesture ends.
            case 2:
                takoInputView = (TakoInputView) ATListenerS441S0100000_19.l0;
                canStealTouchEvent = takoInputView.canStealTouchEvent;
                if (canStealTouchEvent) {
                    Function1 touchTargetForwarder2 = takoInputView.clickConfig.touchTargetForwarder;
                    if (touchTargetForwarder2 != null) {
                        touchTargetForwarder2.invoke(motionEvent);
                    }
                }
                break;
            // Covers ACTION_CANCEL and also multi-touch actions such as a second finger going
            // down, so a second pointer ends the relay as well.
            default:
                takoInputView = (TakoInputView) ATListenerS441S0100000_19.l0;
                canStealTouchEvent = takoInputView.canStealTouchEvent;
                if (canStealTouchEvent) {
                    Function1 touchTargetForwarder3 = takoInputView.clickConfig.touchTargetForwarder;
                    if (touchTargetForwarder3 != null) {
                        // Forwards the gesture end as a cancel event
                        motionEvent2 = MotionEvent.obtain(motionEvent.getDownTime(),
                                motionEvent.getEventTime(), 3, motionEvent.getX(), motionEvent.getY(),
                                motionEvent.getPressure(), motionEvent.getSize(), motionEvent.getMetaState(),
                                motionEvent.getXPrecision(), motionEvent.getYPrecision(),
                                motionEvent.getDeviceId(), motionEvent.getEdgeFlags());
                        // The synthesized event keeps the original down time, event time and
                        // position and changes only the action to ACTION_CANCEL (3).
                        touchTargetForwarder3.invoke(motionEvent2);
                    }
                }
                // The state is cleared even when no forwarder is set, so a stale pending event
                // never carries into the next gesture.
                takoInputView2 = (TakoInputView) ATListenerS441S0100000_19.l0;
                takoInputView2.pendingTouchEvent = null;
                takoInputView2.canStealTouchEvent = false;
                break;
        }
        return false;
    }

    /**
     * Relays a gesture like onTouch$21, but gated on wasFocused and with each forwarded event
     * built by offsetTouchEvent with the action to give it. ACTION_DOWN always stores such an
     * event in offsetDownEvent, even when nothing is forwarded. Returns false so the view keeps
     * handling the touch.
     */
    public static final boolean onTouch$22(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        TakoInputView takoInputView;
        Function1 touchTargetForwarder;
        MotionEvent offsetTouchEvent;
        boolean xPrecision;
        TakoInputView takoInputView2;
        switch (motionEvent.getActionMasked()) {
            // The down event is stored, not forwarded, whatever the value of wasFocused.
            case 0:
                takoInputView = (TakoInputView) ATListenerS441S0100000_19.l0;
                takoInputView.offsetDownEvent = takoInputView.offsetTouchEvent(motionEvent, 0);
                break;
            // ACTION_UP forwards an event built with action 1, then clears offsetDownEvent and
            // wasFocused so the next gesture starts unfocused.
            case 1:
                takoInputView = (TakoInputView) ATListenerS441S0100000_19.l0;
                xPrecision = takoInputView.wasFocused;
                if (xPrecision) {
                    touchTargetForwarder = takoInputView.clickConfig.touchTargetForwarder;
                    if (touchTargetForwarder != null) {
                        offsetTouchEvent = takoInputView.offsetTouchEvent(motionEvent, 1);
                        touchTargetForwarder.invoke(offsetTouchEvent);
                    }
                }
                takoInputView2 = (TakoInputView) ATListenerS441S0100000_19.l0;
                takoInputView2.offsetDownEvent = null;
                takoInputView2.wasFocused = false;
                break;
            // ACTION_MOVE forwards an event built with action 2 and keeps the state for the rest
            // of the gesture.
            case 2:
                takoInputView = (TakoInputView) ATListenerS441S0100000_19.l0;
                xPrecision = takoInputView.wasFocused;
                if (xPrecision) {
                    touchTargetForwarder = takoInputView.clickConfig.touchTargetForwarder;
                    if (touchTargetForwarder != null) {
                        offsetTouchEvent = takoInputView.offsetTouchEvent(motionEvent, 2);
                        touchTargetForwarder.invoke(offsetTouchEvent);
                    }
                }
                break;
            // ACTION_CANCEL and multi-touch actions are all forwarded as action 3 (cancel) and
            // reset the state like an up.
            default:
                takoInputView = (TakoInputView) ATListenerS441S0100000_19.l0;
                xPrecision = takoInputView.wasFocused;
                if (xPrecision) {
                    touchTargetForwarder = takoInputView.clickConfig.touchTargetForwarder;
                    if (touchTargetForwarder != null) {
                        offsetTouchEvent = takoInputView.offsetTouchEvent(motionEvent, 3);
                        touchTargetForwarder.invoke(offsetTouchEvent);
                    }
                }
                takoInputView2 = (TakoInputView) ATListenerS441S0100000_19.l0;
                takoInputView2.offsetDownEvent = null;
                takoInputView2.wasFocused = false;
                break;
        }
        return false;
    }

    /**
     * Decides on ACTION_DOWN which area of the repost input screen was touched and stores it in
     * touchArea; on ACTION_UP or ACTION_CANCEL acts on that stored area. The close icon closes the
     * bottom panel, sets closedByIcon and dismisses; the area above the panels and the repost
     * panel dismiss; the area above the mention list hides it; the input panel does nothing. Every
     * action returns true, so the view consumes the whole gesture.
     */
    public static final boolean onTouch$0(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        RepostInputFragment repostInputFragment;
        IRepostMentionAbility mentionAbility;
        BottomPanel bottomPanel;
        String str2;
        switch (motionEvent.getAction()) {
            case 0:
                repostInputFragment = (RepostInputFragment) ATListenerS441S0100000_19.l0;
                final float x = motionEvent.getX();
                final float y = motionEvent.getY();
                // "close_icon" is the fallback: it stays only when none of the branches below
                // matches, which is the area to the right of closeIconLeft and between
                // outSideBottom and closeIconBottom.
                str2 = "close_icon";
                mentionAbility = repostInputFragment.getMentionAbility();
                boolean mentionShowing = mentionAbility != null ? mentionAbility.isMentionPanelShowing() : false;
                View panelView = repostInputFragment.panelView;
                int panelTop;
                if (panelView != null) {
                    // A missing panel view makes panelTop 0, so every limit below is measured from
                    // the top of the screen.
                    panelTop = (int) panelView.getY();
                } else {
                    panelTop = 0;
                }
                bottomPanel = repostInputFragment.bottomPanel;
                // Worked example, if the 76 offset came to 228 pixels and the 48 offset to 144:
                // with panelTop 1500 and a bottom panel 300 high, outSideBottom is 972 and
                // closeIconBottom 1272; on a 1080-wide screen closeIconLeft is 936. A touch at
                // (1000, 1100) stays "close_icon"; at (500, 1100) it becomes "repost_panel"; at
                // (500, 900) "out_side".
                int outSideBottom = panelTop - (bottomPanel != null ? bottomPanel.getPanelHeight() : 0)
                        - DimensionUtils2.toPx(DpConverter2.dp(76));
                Context context2 = repostInputFragment.getContext();
                int closeIconLeft = (context2 != null ? ScreenUtils3.getScreenWidth(context2) : 0)
                        - DimensionUtils2.toPx(DpConverter2.dp(48));
                int closeIconBottom = panelTop - DimensionUtils2.toPx(DpConverter2.dp(76));
                // While the mention list is showing, only the height above panelTop minus the 220
                // offset counts as outside; every other point, including the close icon area, is
                // taken as the input panel.
                if (mentionShowing) {
                    if (y > 0.0F && y < panelTop - DimensionUtils2.toPx(DpConverter2.dp(220))) {
                        str2 = "mention_out_side";
                    } else {
                        str2 = "input_panel";
                    }
                } else if (y > 0.0F && y < outSideBottom) {
                    str2 = "out_side";
                } else if (!(y > outSideBottom) || !(y < closeIconBottom) || !(x > closeIconLeft)) {
                    // Outside the close icon area at the top right of the panel
                    if (!(y > panelTop)) {
                        str2 = "repost_panel";
                    } else {
                        str2 = "input_panel";
                    }
                }
                // The area is stored on the fragment because the decision is made on the down
                // event and carried out on the later up or cancel.
                repostInputFragment.touchArea = str2;
                return true;
            // ACTION_CANCEL is handled like ACTION_UP, so a cancelled gesture still closes or
            // dismisses according to where it began.
            case 1:
            case 3:
                repostInputFragment = (RepostInputFragment) ATListenerS441S0100000_19.l0;
                if ("close_icon".equals(repostInputFragment.touchArea)) {
                    bottomPanel = repostInputFragment.bottomPanel;
                    if (bottomPanel != null) {
                        bottomPanel.onClose();
                    }
                    repostInputFragment.closedByIcon = true;
                    repostInputFragment.dismiss();
                } else if ("out_side".equals(repostInputFragment.touchArea)
                        || "repost_panel".equals(repostInputFragment.touchArea)) {
                    repostInputFragment.dismiss();
                } else if ("mention_out_side".equals(repostInputFragment.touchArea)) {
                    mentionAbility = repostInputFragment.getMentionAbility();
                    if (mentionAbility != null) {
                        mentionAbility.hideMentionPanel();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Same as onTouch$12: each ACTION_MOVE restarts the timeout on the waiting-list activity, and
     * true is returned for every action, so the gesture is consumed.
     */
    public static final boolean onTouch$10(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final TakoWaitingListActivity takoWaitingListActivity;
        if (motionEvent != null && motionEvent.getAction() == 2) {
            takoWaitingListActivity = (TakoWaitingListActivity) ATListenerS441S0100000_19.l0;
            takoWaitingListActivity.outTimer.reset(null);
        }
        return true;
    }

    /**
     * Reacts only to ACTION_OUTSIDE (4): the event is handed with the handle to its
     * HandleTouchListener, and true is returned even when no listener is set; every other action
     * returns false, so the view handles it.
     */
    public static final boolean onTouch$1(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final SelectionHandle selectionHandle;
        final HandleTouchListener handleTouchListener;
        selectionHandle = (SelectionHandle) ATListenerS441S0100000_19.l0;
        final int actionMasked = motionEvent.getActionMasked();
        if (4 == actionMasked) {
            handleTouchListener = selectionHandle.handleTouchListener;
            if (handleTouchListener != null) {
                handleTouchListener.onHandleTouch(selectionHandle, motionEvent);
            }
            return true;
        }
        return false;
    }

    /**
     * Same as onTouch$12: each ACTION_MOVE restarts the timeout, and every action returns true.
     */
    public static final boolean onTouch$11(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final TakoWaitingListActivity takoWaitingListActivity;
        if (motionEvent != null && motionEvent.getAction() == 2) {
            takoWaitingListActivity = (TakoWaitingListActivity) ATListenerS441S0100000_19.l0;
            takoWaitingListActivity.outTimer.reset(null);
        }
        return true;
    }

    /**
     * Same as onTouch$13: each ACTION_MOVE hides the input keyboard through the content view
     * model, and false is returned.
     */
    public static final boolean onTouch$14(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final TakoContentAssem takoContentAssem;
        if (motionEvent.getAction() == 2) {
            takoContentAssem = (TakoContentAssem) ATListenerS441S0100000_19.l0;
            takoContentAssem.getContentViewModel().setShowInputKeyboard(false);
        }
        return false;
    }

    /**
     * Offers the event to the fragment's primary gesture detector, then the secondary one, then
     * the scale detector; the first that reports it handled ends the chain, so later detectors do
     * not see that event. Missing detectors are skipped, and when none handles it the view's own
     * onTouchEvent decides the result.
     */
    public static final boolean onTouch$17(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final GamePhoneCameraScannerFragment gamePhoneCameraScannerFragment;
        gamePhoneCameraScannerFragment = (GamePhoneCameraScannerFragment)
                ATListenerS441S0100000_19.l0;
        final GestureDetector gestureDetector = gamePhoneCameraScannerFragment.primaryGestureDetector;
        if (gestureDetector != null && gestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        final GestureDetector gestureDetector2 =
                ((GamePhoneCameraScannerFragment) ATListenerS441S0100000_19.l0).secondaryGestureDetector;
        if (gestureDetector2 != null && gestureDetector2.onTouchEvent(motionEvent)) {
            return true;
        }
        final ScaleGestureDetector scaleGestureDetector =
                ((GamePhoneCameraScannerFragment) ATListenerS441S0100000_19.l0).scaleGestureDetector;
        if (scaleGestureDetector != null && scaleGestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        return view.onTouchEvent(motionEvent);
    }

    /**
     * Decides whether the sheet may be dragged while the music list is touched. On ACTION_MOVE, if
     * the list can still scroll up (it is not at its top), sheet dragging is turned off so the
     * move scrolls the list; ACTION_UP and ACTION_CANCEL turn dragging back on. Moves with the
     * list at its top leave the current setting as it is, and ACTION_DOWN changes nothing. Always
     * returns false.
     */
    public static final boolean onTouch$19(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final FriendsTextPublishKeyboardFragment friendsTextPublishKeyboardFragment;
        View svPublishMusicList;
        String pageId;
        switch (motionEvent.getAction()) {
            case 1:
            case 3:
                break;
            case 2:
                friendsTextPublishKeyboardFragment = (FriendsTextPublishKeyboardFragment) ATListenerS441S0100000_19.l0;
                svPublishMusicList = friendsTextPublishKeyboardFragment.svPublishMusicList;
                if (svPublishMusicList != null && svPublishMusicList.canScrollVertically(-1)) {
                    pageId = TuxSheet._pnsPageId;
                    SheetHelper.setSheetDraggable(
                            (FriendsTextPublishKeyboardFragment) ATListenerS441S0100000_19.l0, false);
                }
                return false;
            default:
                return false;
        }
        // Only ACTION_UP and ACTION_CANCEL reach here, through the break, so dragging is turned
        // back on once each gesture ends.
        pageId = TuxSheet._pnsPageId;
        SheetHelper.setSheetDraggable((FriendsTextPublishKeyboardFragment) ATListenerS441S0100000_19.l0, true);
        return false;
    }

    /**
     * On ACTION_DOWN stores the touch point in offsetX and offsetY of the share item; other
     * actions are ignored and false is returned.
     */
    public static final boolean onTouch$20(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final ShareVideoToTakoItem shareVideoToTakoItem;
        if (motionEvent.getAction() == 0) {
            shareVideoToTakoItem = (ShareVideoToTakoItem) ATListenerS441S0100000_19.l0;
            shareVideoToTakoItem.offsetX = motionEvent.getX();
            shareVideoToTakoItem.offsetY = motionEvent.getY();
        }
        return false;
    }

    /**
     * Keeps the parent from taking over a mostly vertical drag longer than pageLimit. ACTION_DOWN
     * stores the start point; each ACTION_MOVE sets the parent's intercept permission again from
     * the current distances, so the choice can change during the drag; ACTION_UP and ACTION_CANCEL
     * give interception back. Always returns false.
     */
    public static final boolean onTouch$3(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    // Example: a down at (100, 200) and a move to (110, 260) with pageLimit 30
                    // give absX 10 and absY 60, so interception is blocked; a move to (160, 220)
                    // gives 60 and 20 and lets the parent intercept.
                    float absX = Math.abs(x - ((SeriesCenteSubPageAssem) ATListenerS441S0100000_19.l0).downX);
                    float absY = Math.abs(y - ((SeriesCenteSubPageAssem) ATListenerS441S0100000_19.l0).downY);
                    // Vertical drags past the limit keep the parent from intercepting
                    if (absY > absX && absY > ((SeriesCenteSubPageAssem) ATListenerS441S0100000_19.l0).pageLimit) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                if (action != 3) {
                    return false;
                }
            }
            // Reached by ACTION_UP and ACTION_CANCEL only, since other actions return above.
            view.getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            ((SeriesCenteSubPageAssem) ATListenerS441S0100000_19.l0).downX = motionEvent.getX();
            ((SeriesCenteSubPageAssem) ATListenerS441S0100000_19.l0).downY = motionEvent.getY();
        }
        return false;
    }

    /**
     * Measures the vertical speed of a drag on the paid content panel. ACTION_DOWN clears the
     * tracker, each ACTION_MOVE adds to it, and ACTION_UP turns the samples into a velocity in
     * pixels per second. Cancels leave the tracker untouched. Always returns false.
     */
    public static final boolean onTouch$4(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                ((PaidContentVideoPanel) ATListenerS441S0100000_19.l0).velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = ((PaidContentVideoPanel) ATListenerS441S0100000_19.l0).velocityTracker.getYVelocity();
                // Screen y grows downward, so a negative velocity is upward: -1500 counts as a
                // fling up, 800 in either direction counts as no fling.
                final boolean flingUp = yVelocity < -1000;
                final boolean flingDown = yVelocity > 1000;
                if (flingUp || flingDown) {
                    // Any fling, up or down, opens login and register when the user is not logged
                    // in; a logged-in downward fling does nothing.
                    if (!ServiceLocator31.getAccountService().isLogin()) {
                        ((PaidContentVideoPanel) ATListenerS441S0100000_19.l0).showLoginAndRegister();
                        return false;
                    }
                    if (flingUp) {
                        ((PaidContentVideoPanel) ATListenerS441S0100000_19.l0).expandPanel(Boolean.TRUE);
                    }
                }
            } else if (action == 2) {
                ((PaidContentVideoPanel) ATListenerS441S0100000_19.l0).velocityTracker.addMovement(motionEvent);
            }
        } else {
            ((PaidContentVideoPanel) ATListenerS441S0100000_19.l0).velocityTracker.clear();
        }
        return false;
    }

    public static final boolean onTouch$5(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final TakoNewImageAssem takoNewImageAssem;
        if (motionEvent.getAction() == 0) {
            takoNewImageAssem = (TakoNewImageAssem) ATListenerS441S0100000_19.l0;
            takoNewImageAssem.offsetX = motionEvent.getX();
            takoNewImageAssem.offsetY = motionEvent.getY();
        }
        return false;
    }

    /**
     * Lets NestedTouchView keep the gesture: ACTION_DOWN stops that view's parent (not the touched
     * view's parent) from intercepting, and ACTION_UP or ACTION_CANCEL allows it again. Moves
     * change nothing; a missing parent is skipped. Returns false.
     */
    public static final boolean onTouch$23(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final NestedTouchView customView;
        final ViewParent parent;
        final int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                customView = (NestedTouchView) ATListenerS441S0100000_19.l0;
                parent = customView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        } else {
            customView = (NestedTouchView) ATListenerS441S0100000_19.l0;
            parent = customView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }

    /**
     * Works like onTouch$16, with the down point in downX and downY and the result sent with
     * sendReturnGuideEvent. A downward move beyond touchSlop counts as "slide_down"; a move under
     * touchSlop on both axes counts as "click_shadow"; both hide the guide. Every action returns
     * true.
     */
    public static final boolean onTouch$24(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        float y;
        StemFeedToFYPAssem stemFeedToFYPAssem;
        float downY;
        float abs;
        float absX;
        float x = motionEvent.getX();
        y = motionEvent.getY();
        final int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                stemFeedToFYPAssem = (StemFeedToFYPAssem) ATListenerS441S0100000_19.l0;
                downY = stemFeedToFYPAssem.downY;
                // With touchSlop 10, a down at y 300 and an up at y 315 give -15, below -10, so
                // this is a downward swipe.
                if ((downY - y) < (-stemFeedToFYPAssem.touchSlop)) {
                    stemFeedToFYPAssem.sendReturnGuideEvent("slide_down");
                    ((StemFeedToFYPAssem) ATListenerS441S0100000_19.l0).hideGuide();
                } else {
                    abs = Math.abs(downY - y);
                    StemFeedToFYPAssem stemFeedToFYPAssem3 = (StemFeedToFYPAssem) ATListenerS441S0100000_19.l0;
                    if (abs < stemFeedToFYPAssem3.touchSlop) {
                        absX = Math.abs(stemFeedToFYPAssem3.downX - x);
                        StemFeedToFYPAssem stemFeedToFYPAssem2 = (StemFeedToFYPAssem) ATListenerS441S0100000_19.l0;
                        if (absX < stemFeedToFYPAssem2.touchSlop) {
                            stemFeedToFYPAssem2.sendReturnGuideEvent("click_shadow");
                            ((StemFeedToFYPAssem) ATListenerS441S0100000_19.l0).hideGuide();
                        }
                    }
                }
                return true;
            }
            return true;
        }
        // ACTION_DOWN sets the reference point that the ACTION_UP branch uses.
        stemFeedToFYPAssem = (StemFeedToFYPAssem) ATListenerS441S0100000_19.l0;
        stemFeedToFYPAssem.downX = x;
        stemFeedToFYPAssem.downY = y;
        return true;
    }

    /**
     * On ACTION_DOWN stores the x coordinate in startWidthRatio and the y coordinate in
     * endWidthRatio of the list item; other actions are ignored.
     */
    public static final boolean onTouch$6(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final TakoAnswerImageListItemAssem takoAnswerImageListItemAssem;
        if (motionEvent.getAction() == 0) {
            takoAnswerImageListItemAssem = (TakoAnswerImageListItemAssem) ATListenerS441S0100000_19.l0;
            takoAnswerImageListItemAssem.startWidthRatio = motionEvent.getX();
            takoAnswerImageListItemAssem.endWidthRatio = motionEvent.getY();
        }
        return false;
    }

    /**
     * Acts only while the touched view can scroll up or down; a view that cannot scroll either way
     * changes nothing, even on ACTION_UP. Every such event blocks interception on the parent of
     * the cell's itemView, and ACTION_UP or ACTION_CANCEL then allows it again, so the gesture
     * ends with the parent able to intercept. Returns false.
     */
    public static final boolean onTouch$7(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        ViewParent parent2;
        ViewParent parent;
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            parent2 = ((TakoSecondLevelQuestionnaireInputItemCell) ATListenerS441S0100000_19.l0)
                    .itemView
                    .getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                parent = ((TakoSecondLevelQuestionnaireInputItemCell) ATListenerS441S0100000_19.l0)
                        .itemView
                        .getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * On ACTION_DOWN stores the x coordinate in coverRatio and the y coordinate in spareRatio of
     * the cover; other actions are ignored.
     */
    public static final boolean onTouch$9(
            final ATListenerS441S0100000_19 ATListenerS441S0100000_19,
            final View view,
            final MotionEvent motionEvent) {
        final TakoVideoGenerationCoverAssem takoVideoGenerationCoverAssem;
        if (motionEvent.getAction() == 0) {
            takoVideoGenerationCoverAssem = (TakoVideoGenerationCoverAssem) ATListenerS441S0100000_19.l0;
            takoVideoGenerationCoverAssem.coverRatio = motionEvent.getX();
            takoVideoGenerationCoverAssem.spareRatio = motionEvent.getY();
        }
        return false;
    }

    /**
     * Sends each event to the handler matching $t and returns that handler's result; any other
     * value of $t returns false, which leaves every event to the view.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.$t) {
            case 0:
                return ATListenerS441S0100000_19.onTouch$0(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 1:
                return ATListenerS441S0100000_19.onTouch$1(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 2:
                return ATListenerS441S0100000_19.onTouch$2(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 3:
                return ATListenerS441S0100000_19.onTouch$3(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 4:
                return ATListenerS441S0100000_19.onTouch$4(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 5:
                return ATListenerS441S0100000_19.onTouch$5(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 6:
                return ATListenerS441S0100000_19.onTouch$6(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 7:
                return ATListenerS441S0100000_19.onTouch$7(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 8:
                return ATListenerS441S0100000_19.onTouch$8(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 9:
                return ATListenerS441S0100000_19.onTouch$9(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 10:
                return ATListenerS441S0100000_19.onTouch$10(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 11:
                return ATListenerS441S0100000_19.onTouch$11(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 12:
                return ATListenerS441S0100000_19.onTouch$12(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 13:
                return ATListenerS441S0100000_19.onTouch$13(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 14:
                return ATListenerS441S0100000_19.onTouch$14(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 15:
                return ATListenerS441S0100000_19.onTouch$15(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 16:
                return ATListenerS441S0100000_19.onTouch$16(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 17:
                return ATListenerS441S0100000_19.onTouch$17(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 18:
                return ATListenerS441S0100000_19.onTouch$18(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 19:
                return ATListenerS441S0100000_19.onTouch$19(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 20:
                return ATListenerS441S0100000_19.onTouch$20(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 21:
                return ATListenerS441S0100000_19.onTouch$21(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 22:
                return ATListenerS441S0100000_19.onTouch$22(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 23:
                return ATListenerS441S0100000_19.onTouch$23(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            case 24:
                return ATListenerS441S0100000_19.onTouch$24(
                        (ATListenerS441S0100000_19) this, view, motionEvent);
            default:
                return false;
        }
    }
}
