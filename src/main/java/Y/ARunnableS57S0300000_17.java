/*
 * Runs one of twenty small UI, messaging and loading actions, chosen by the kind fixed at
 * construction, using three untyped arguments that each action casts to the types it needs.
 * Callers must therefore pair each kind with arguments of the matching types in the matching
 * order, or run() fails with a ClassCastException. Most actions are bracketed by
 * TraceLogger.begin/end and pass any throwable to ExceptionFilter.handle, rethrowing it only when
 * the filter returns false. Kinds 17 and 18 re-post the same instance every 300 ms, driven by a
 * shared counter, to alternate a background. Kind 8 animates a horizontal scroll when text is
 * wider than its view.
 */
package Y;

import X.BooleanHolder;
import X.IntHolder;
import X.ValueTriple;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ExceptionFilter;
import X.LiveServiceHub;
import X.ZeroLongStateA;
import X.RoomEnterListener2;
import X.IoMainSchedulerTransformer;
import X.ViewUtils5;
import X.WidgetLoadController;
import X.WidgetLoadProcessorNode;
import X.WidgetLoadTask;
import X.AnchorRoomPresenter;
import X.BroadcastRoomController;
import X.IndexCallback5;
import X.MarqueeEndListener;
import X.ControlBarView;
import X.FrameSlotEntry;
import X.LeadsGenPresenter;
import X.SlotTracker;
import X.SlotLayoutHelper;
import X.AnchorLayoutParams;
import X.QuestionErrorHandler;
import X.QuestionCardPresenter;
import X.DisplayUtils3;
import X.EmoteUploadViewHolder;
import X.EmoteViewHolder2;
import X.GiftBannerView;
import X.PublicScreenPresenter;
import X.PublicScreenView;
import X.ChatMessage3;
import X.SlotAnimationListener;
import X.ServiceLocator26;
import X.ActivityUtils4;
import X.Logger26;
import X.ViewVisibility4;
import X.RechargeBannerParams;
import X.RechargeDialogHost;
import X.RankEntranceHolder;
import X.MessageDispatcher8;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.pin.PinMessageViewModel;
import com.bytedance.android.live.slot.FrameL3SlotWidget;
import com.bytedance.android.live.slot.FrameSlotWidget;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.broadcast.interaction.widget.mutemic.MuteMicWidget;
import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.widget.survey.widget.LightSurveyRouteWidget;
import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget;
import com.bytedance.android.livesdk.model.message.GiftGuideMessage;
import com.bytedance.android.livesdk.model.message.OperateToastMessage;
import com.bytedance.android.livesdk.model.message.PartnershipDropsUpdateMessage;
import com.bytedance.android.livesdk.qa.QAApi;
import com.bytedance.android.livesdk.qa.QuestionEx;
import com.bytedance.android.livesdk.survey.model.SurveyData;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import kotlin.jvm.functions.Function0;

/**
 * A single Runnable class that serves many call sites: the behaviour is selected by kind, and
 * arg0–arg2 carry that call site's captured values.
 */
public class ARunnableS57S0300000_17 implements Runnable {
    /**
     * Selects the branch in run(); values 0 through 19 are handled, and any other value makes
     * run() a no-op.
     */
    public final int kind;
    /**
     * The meaning and type of arg0–arg2 depend entirely on kind; these fields are mutable and are
     * read each time the action runs, not copied at construction.
     */
    public Object arg0;
    public Object arg1;
    public Object arg2;

    /**
     * Argument order differs from field order for kind: the three payload objects come first and
     * the selector comes last.
     */
    public ARunnableS57S0300000_17(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * Kind 0: when the shared boolean flag is false, switches the banner from its title/subtitle
     * icon to its left icon, then calls the completion callback; when the flag is true, nothing
     * changes and the callback is not called.
     */
    public static final void hidePointsFromZero(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("FansClubEntranceAnimator@f96f.playPointsIncreaseFromZeroAnim$pointsTranslationAnim$1$2$1");
        try {
            // The flag is a shared holder, so another party can set it before this runs to
            // suppress the switch; it is read at run time, not at post time.
            if (!((BooleanHolder) this$0.arg0).element) {
                // 8 and 0 are View.GONE and View.VISIBLE: title and subtitle icon are removed from
                // layout, the left icon is shown.
                ViewVisibility4.setVisibility(8, ((GiftBannerView) this$0.arg1).titleView);
                ViewVisibility4.setVisibility(8, ((GiftBannerView) this$0.arg1).subtitleIconView);
                ViewVisibility4.setVisibility(0, ((GiftBannerView) this$0.arg1).leftIconView);
                ((Function0) this$0.arg2).invoke();
            }
        } catch (Throwable throwable) {
            // A throwable the filter accepts is swallowed and tracing ends normally; one it
            // rejects propagates out of run(), skipping the end call below.
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("FansClubEntranceAnimator@f96f.playPointsIncreaseFromZeroAnim$pointsTranslationAnim$1$2$1");
    }

    /**
     * Kind 1: after a slot animation ends, clears the slot container, hides the widget reached
     * through the listener's target, and releases the presenter through SlotTracker.
     */
    public static final void hideSlotLayout(ARunnableS57S0300000_17 this$0) {
        SlotAnimationListener slotAnimationListener = (SlotAnimationListener) this$0.arg0;
        View view = (View) this$0.arg1;
        LeadsGenPresenter leadsGenPresenter = (LeadsGenPresenter) this$0.arg2;
        // The getClass() call throws a NullPointerException right away if the listener is null,
        // before any tracing begins.
        slotAnimationListener.getClass();
        TraceLogger.begin("FrameL3SlotWidget$2@e406.onChanged$1$onAnimationEnd$1L");
        // The clear, hide and release steps all happen only when the view is a ViewGroup; for a
        // plain View none of them happen.
        if (view instanceof ViewGroup) {
            ViewUtils5.clearViews((ViewGroup) view);
            ((FrameL3SlotWidget) ((AObserverS181S0200000_17) slotAnimationListener.target).l1).hide();
            // Passing null as the second argument releases the presenter without any extra value;
            // this runs after the views are cleared so nothing still shown depends on it.
            SlotTracker.release(leadsGenPresenter, null);
        }
        TraceLogger.end("FrameL3SlotWidget$2@e406.onChanged$1$onAnimationEnd$1L");
    }

    /**
     * Kind 2: same sequence as kind 1 for the multi-slot variant, except the presenter to release
     * is read from the FrameSlotEntry in arg2 and the widget is reached through a different
     * observer's field.
     */
    public static final void hideSlotLayoutMulti(ARunnableS57S0300000_17 this$0) {
        SlotAnimationListener slotAnimationListener = (SlotAnimationListener) this$0.arg0;
        View view = (View) this$0.arg1;
        FrameSlotEntry frameSlotEntry = (FrameSlotEntry) this$0.arg2;
        slotAnimationListener.getClass();
        TraceLogger.begin("FrameSlotWidget@b05a.showSlotMulti$1$onChanged$2$onAnimationEnd$1L");
        if (view instanceof ViewGroup) {
            ViewUtils5.clearViews((ViewGroup) view);
            ((FrameSlotWidget) ((AObserverS72S0400000_17) slotAnimationListener.target).l3).hide();
            SlotTracker.release(frameSlotEntry.presenter, null);
        }
        TraceLogger.end("FrameSlotWidget@b05a.showSlotMulti$1$onChanged$2$onAnimationEnd$1L");
    }

    /**
     * Kind 3: shows a gift guide on the fragment, taking the Long argument from the third element
     * of the triple; the first two elements are not used here.
     */
    public static final void loadGiftGuide(ARunnableS57S0300000_17 this$0) {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = (AbsAudienceInteractionFragment) this$0.arg0;
        GiftGuideMessage giftGuideMessage = (GiftGuideMessage) this$0.arg1;
        ValueTriple valueTriple = (ValueTriple) this$0.arg2;
        absAudienceInteractionFragment.getClass();
        TraceLogger.begin("AbsAudienceInteractionFragment@61ad.onGiftGuideNotify$1L");
        // The third element is cast to Long, so a triple whose third value is not a Long (or is
        // null where showGiftGuide needs a value) fails here.
        absAudienceInteractionFragment.showGiftGuide(giftGuideMessage, (Long) valueTriple.getThird());
        TraceLogger.end("AbsAudienceInteractionFragment@61ad.onGiftGuideNotify$1L");
    }

    /**
     * Kind 4: loads the survey card widget class into the fragment's widget manager and, for
     * survey version 5 only, also loads the route widget with the same survey data.
     */
    public static final void loadSurveyCard(ARunnableS57S0300000_17 this$0) {
        PortraitAudienceInteractionFragment portraitAudienceInteractionFragment = (PortraitAudienceInteractionFragment) this$0.arg0;
        Class cls = (Class) this$0.arg1;
        SurveyData surveyData = (SurveyData) this$0.arg2;
        portraitAudienceInteractionFragment.getClass();
        TraceLogger.begin("PortraitAudienceInteractionFragment@93b7.loadRealTimeSurveyCard$1L");
        RecyclableWidgetManager recyclableWidgetManager = portraitAudienceInteractionFragment.widgetManager;
        // When the fragment has no widget manager yet, nothing is loaded and the call only records
        // its trace.
        if (recyclableWidgetManager != null) {
            recyclableWidgetManager.load(R.id.s5x, cls, true, surveyData);
            // Only version 5 gets the second widget; for example, version 4 loads just the card
            // class into the first container.
            if (surveyData.surveyVersion == 5) {
                portraitAudienceInteractionFragment.widgetManager.load(R.id.m49, LightSurveyRouteWidget.class, true, surveyData);
            }
        }
        TraceLogger.end("PortraitAudienceInteractionFragment@93b7.loadRealTimeSurveyCard$1L");
    }

    /**
     * Kind 5: shows an operate toast on the audience fragment. Unlike kinds 13 to 15, the host is
     * in arg2 and the text and message are in arg0 and arg1.
     */
    public static final void showToastOnFragment(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("AbsAudienceInteractionFragment@61ad.handleToastMessage$1");
        try {
            ((AbsAudienceInteractionFragment) this$0.arg2).showOperateToast((Spannable) this$0.arg0, (OperateToastMessage) this$0.arg1);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("AbsAudienceInteractionFragment@61ad.handleToastMessage$1");
    }

    /**
     * Kind 6: runs startQuestionAnswer() under tracing and the exception filter.
     */
    public static final void startQuickQuestion(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("QuickQuestionPinCardBehavior@62d7.initView$2$1$runnable$1");
        try {
            this$0.startQuestionAnswer();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("QuickQuestionPinCardBehavior@62d7.initView$2$1$runnable$1");
    }

    /**
     * Kind 7: applies an update payload (arg2, passed through untyped) to a chat message, either
     * by taking it off the pin view model or by refreshing it on the public screen.
     */
    public static final void updatePublicScreenModel(ARunnableS57S0300000_17 this$0) {
        PublicScreenPresenter publicScreenPresenter = (PublicScreenPresenter) this$0.arg0;
        ChatMessage3 chatMessage3 = (ChatMessage3) this$0.arg1;
        Object obj = this$0.arg2;
        publicScreenPresenter.getClass();
        TraceLogger.begin("PublicScreenPresenter@c5a7.updateModel$1L");
        PinMessageViewModel pinMessageViewModel = publicScreenPresenter.pinMessageViewModel;
        // A message that is the pin model's current item, while a pin session is active or
        // pending, is removed from the pin model and is not refreshed on screen.
        if (pinMessageViewModel != null && (pinMessageViewModel.activeSession != null || pinMessageViewModel.pendingSession != null) && pinMessageViewModel.isCurrentItem(chatMessage3)) {
            publicScreenPresenter.pinMessageViewModel.removeItem(chatMessage3);
            // Tracing must be ended on this early-return path as well, or the begin above would be
            // left unbalanced.
            TraceLogger.end("PublicScreenPresenter@c5a7.updateModel$1L");
            return;
        }
        // Without a message, an attached view or an adapter, the update is dropped silently.
        if (chatMessage3 != null && publicScreenPresenter.mView != null && publicScreenPresenter.messageAdapter != null) {
            // Reference equality is used: only the exact instance held as currentMessage is
            // rebound directly with the payload.
            if (publicScreenPresenter.currentMessage == chatMessage3) {
                ((PublicScreenView) publicScreenPresenter.mView).bindMessage(chatMessage3, obj);
            } else {
                // Other messages are looked up in the list by equals(); the first match's position
                // is used for the item update.
                int index = publicScreenPresenter.messageList.indexOf(chatMessage3);
                // -1 means the message is no longer in the list, for example after it was trimmed,
                // so no item is updated.
                if (index != -1) {
                    ((PublicScreenView) publicScreenPresenter.mView).updateItem(index, obj);
                }
            }
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.updateModel$1L");
    }

    /**
     * Kind 8: runs startMarquee() under tracing and the exception filter.
     */
    public static final void startMarqueeUnified(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("IAnimationProcessor@b62a.startMarqueeForUnifiedEntrance$1");
        try {
            this$0.startMarquee();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("IAnimationProcessor@b62a.startMarqueeForUnifiedEntrance$1");
    }

    /**
     * Kind 9: opens the recharge dialog from the wallet service over the host's context, with the
     * given bundle and banner parameters.
     */
    public static final void openRechargePanel(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("DialogExceptionHandler@424.openRechargePanel$1");
        try {
            // No dialog is created when no FragmentManager can be found for the context; the true
            // flag is passed through to the lookup unchanged.
            FragmentManager fragmentManager = ActivityUtils4.getFragmentManager(((RechargeDialogHost) this$0.arg0).context, true);
            if (fragmentManager != null) {
                RechargeDialogHost rechargeDialogHost = (RechargeDialogHost) this$0.arg0;
                Bundle bundle = (Bundle) this$0.arg1;
                RechargeBannerParams rechargeBannerParams = (RechargeBannerParams) this$0.arg2;
                // The second argument to the wallet service is passed as null; the bundle and
                // banner parameters are forwarded as received.
                DialogFragment createRechargeDialogFragment = ServiceLocator26.getService(IWalletService.class).createRechargeDialogFragment(rechargeDialogHost.context, null, bundle, rechargeBannerParams);
                // The service may return no fragment, in which case nothing is shown; otherwise it
                // is shown under the "RechargeDialog" tag.
                if (createRechargeDialogFragment != null) {
                    createRechargeDialogFragment.show(fragmentManager, "RechargeDialog");
                }
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("DialogExceptionHandler@424.openRechargePanel$1");
    }

    /**
     * Kind 10: applies the anchor layout parameters to the video view through SlotLayoutHelper,
     * forwarding the callback in arg2.
     */
    public static final void zoomVideoWidget(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("VideoZoomHelper@62b7.zoomVideoWidget$1");
        try {
            SlotLayoutHelper.applyLayout((View) this$0.arg0, (AnchorLayoutParams) this$0.arg1, (Function0) this$0.arg2);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoZoomHelper@62b7.zoomVideoWidget$1");
    }

    /**
     * Kind 11: runs translateMuteMic() under tracing and the exception filter.
     */
    public static final void translateView(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("MuteMicWidget@417a.translateView$1$1");
        try {
            this$0.translateMuteMic();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("MuteMicWidget@417a.translateView$1$1");
    }

    /**
     * Kind 12: forwards a drops update to the room-enter listener, with the pin card widget's
     * context, pin card info, data channel, the message's drops id and the source label
     * "im_update".
     */
    public static final void notifyDropsUpdate(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("GamePartnershipGamePinCardWidget@3fec.onPartnershipDropsUpdateMessage$2");
        try {
            RoomEnterListener2 roomEnterListener2 = (RoomEnterListener2) this$0.arg0;
            // A null listener makes this a no-op; the widget and message in arg1 and arg2 are only
            // read once a listener exists.
            if (roomEnterListener2 != null) {
                GamePartnershipGamePinCardWidget gamePartnershipGamePinCardWidget = (GamePartnershipGamePinCardWidget) this$0.arg1;
                Context context = gamePartnershipGamePinCardWidget.context;
                String dropsId = ((PartnershipDropsUpdateMessage) this$0.arg2).dropsId;
                roomEnterListener2.onEnterRoom(context, gamePartnershipGamePinCardWidget.pinCardInfo, gamePartnershipGamePinCardWidget.dataChannel, dropsId, "im_update");
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("GamePartnershipGamePinCardWidget@3fec.onPartnershipDropsUpdateMessage$2");
    }

    /**
     * Kind 13: shows an operate toast on the live studio fragment; the host is in arg0, text in
     * arg1, message in arg2.
     */
    public static final void showToastLiveStudio(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("LiveStudioMonitorFragment@8735.handleToastMessage$1");
        try {
            ((LiveStudioMonitorFragment) this$0.arg0).showOperateToast((Spannable) this$0.arg1, (OperateToastMessage) this$0.arg2);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveStudioMonitorFragment@8735.handleToastMessage$1");
    }

    /**
     * Kind 14: same toast call as kind 13, but on a BroadcastRoomController host.
     */
    public static final void showToastCommon(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("CommonInteractionFunctionHelper@e2eb.handleToastMessage$1");
        try {
            ((BroadcastRoomController) this$0.arg0).showOperateToast((Spannable) this$0.arg1, (OperateToastMessage) this$0.arg2);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("CommonInteractionFunctionHelper@e2eb.handleToastMessage$1");
    }

    /**
     * Kind 15: same toast call as kind 13, but on an AnchorRoomPresenter host.
     */
    public static final void showToastVideo(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("VideoInteractionFunctionHelper@19c3.handleToastMessage$1");
        try {
            ((AnchorRoomPresenter) this$0.arg0).showOperateToast((Spannable) this$0.arg1, (OperateToastMessage) this$0.arg2);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoInteractionFunctionHelper@19c3.handleToastMessage$1");
    }

    /**
     * Kind 16: has the dispatcher in arg0 deliver the message in arg2 to the listener in arg1, so
     * delivery happens on whatever thread ran this Runnable.
     */
    public static final void consumeMessage(ARunnableS57S0300000_17 this$0) {
        TraceLogger.begin("Dispatcher@3195.consumeMessage$5$1");
        try {
            ((MessageDispatcher8) this$0.arg0).invokeIMListener((OnIMMessageListener) this$0.arg1, (IMessage) this$0.arg2);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("Dispatcher@3195.consumeMessage$5$1");
    }

    /**
     * Toggles the shine view between two backgrounds by the parity of the shared counter,
     * re-posting this same instance every 300 ms until the counter exceeds 3.
     */
    public final void alternateBackground() {
        int i = ((IntHolder) this.arg0).element;
        // Even counts use the first drawable, odd counts the second; a null shine view skips the
        // background but the counter still advances.
        if (i % 2 == 0) {
            View view = ((EmoteUploadViewHolder) this.arg1).shineView;
            if (view != null) {
                view.setBackgroundResource(R.drawable.dru);
            }
        } else {
            View view2 = ((EmoteUploadViewHolder) this.arg1).shineView;
            if (view2 != null) {
                view2.setBackgroundResource(R.drawable.drv);
            }
        }
        ((IntHolder) this.arg0).element++;
        // The repost happens before the stop check, so the final pass posts once more and then
        // cancels that post straight away with removeCallbacks.
        ViewUtils5.postDelayed(300L, ((EmoteUploadViewHolder) this.arg1).shineHost, this);
        // Starting from 0: runs at 0, 1, 2 and 3 set backgrounds, and after the fourth the counter
        // is 4, so the loop stops, the holder is marked done and the model's shine flag is
        // cleared.
        if (((IntHolder) this.arg0).element > 3) {
            ((EmoteUploadViewHolder) this.arg1).shineHost.removeCallbacks(this);
            ((EmoteUploadViewHolder) this.arg1).shineDone = true;
            ((EmoteModel) this.arg2).shine = false;
        }
    }

    /**
     * Kind 17: runs alternateBackground() without tracing; a throwable accepted by the filter ends
     * this pass quietly, and any other is rethrown.
     */
    public static final void runAlternateBackground(ARunnableS57S0300000_17 this$0) {
        try {
            this$0.alternateBackground();
        } catch (Throwable throwable) {
            // When the filter accepts an exception thrown before the repost, no further pass is
            // scheduled, so the shine stops where it is.
            if (ExceptionFilter.handle(throwable)) {
                return;
            }
            throw throwable;
        }
    }

    /**
     * Same alternating background loop as alternateBackground(), but for an EmoteViewHolder2, with
     * the same 300 ms period and the same stop after the counter passes 3.
     */
    public final void alternateBackgroundSecond() {
        int i = ((IntHolder) this.arg0).element;
        if (i % 2 == 0) {
            View view = ((EmoteViewHolder2) this.arg1).shineView;
            if (view != null) {
                view.setBackgroundResource(R.drawable.dru);
            }
        } else {
            View view2 = ((EmoteViewHolder2) this.arg1).shineView;
            if (view2 != null) {
                view2.setBackgroundResource(R.drawable.drv);
            }
        }
        ((IntHolder) this.arg0).element++;
        ViewUtils5.postDelayed(300L, ((EmoteViewHolder2) this.arg1).shineHost, this);
        if (((IntHolder) this.arg0).element > 3) {
            ((EmoteViewHolder2) this.arg1).shineHost.removeCallbacks(this);
            ((EmoteViewHolder2) this.arg1).shineDone = true;
            ((EmoteModel) this.arg2).shine = false;
        }
    }

    /**
     * Kind 18: runs alternateBackgroundSecond() with the same exception handling as kind 17.
     */
    public static final void runAlternateBackgroundSecond(ARunnableS57S0300000_17 this$0) {
        try {
            this$0.alternateBackgroundSecond();
        } catch (Throwable throwable) {
            if (ExceptionFilter.handle(throwable)) {
                return;
            }
            throw throwable;
        }
    }

    /**
     * Scrolls the text once across its overflow when its first line is wider than the view;
     * otherwise reports index 0 straight away to the callback.
     */
    public final void startMarquee() {
        // The log message records the first line's width against the view width, with 0 when there
        // is no layout yet.
        StringBuilder builder = StringBuilderUtils.obtain().append("Marquee ONCE - ");
        Layout layout = ((TextView) this.arg0).getLayout();
        Logger26.log("Ranking Entrance Unification",
                StringBuilderUtils.release(builder.append(layout != null ? layout.getLineWidth(0) : 0.0f).append(" - ")
                .append(((TextView) this.arg0).getWidth())));
        // A null layout (text not yet laid out) gives a line width of 0, so the overflow is zero
        // or negative and no marquee starts.
        Layout layout1 = ((TextView) this.arg0).getLayout();
        // how far the text overflows the visible width
        int overflow = (int) ((layout1 != null ? layout1.getLineWidth(0) : 0.0f) - ((TextView) this.arg0).getWidth());
        // Only a positive overflow animates; equal or narrower text, or an unmeasured view, goes
        // to the immediate callback.
        if (overflow > 0) {
            ((RankEntranceHolder) this.arg1).marqueeRunning = true;
            // In right-to-left layouts the target scroll moves left, otherwise right, by the
            // overflow, measured from marqueeView's current scroll position.
            int target = DisplayUtils3.isRtl() ? ((RankEntranceHolder) this.arg1).marqueeView.getScrollX() - overflow
                    : ((RankEntranceHolder) this.arg1).marqueeView.getScrollX() + overflow;
            // The animation starts from the text view's own scroll position and runs to the target
            // computed from marqueeView.
            ValueAnimator animator = ValueAnimator.ofInt(((TextView) this.arg0).getScrollX(), target);
            RankEntranceHolder rankEntranceHolder = (RankEntranceHolder) this.arg1;
            TextView textView = (TextView) this.arg0;
            IndexCallback5 indexCallback5 = (IndexCallback5) this.arg2;
            // Duration is overflow divided by speed in pixels per second; for example, 120 px
            // overflow at speed 60 gives 2.0 s, i.e. 2000 ms. The 1.0f keeps the division in
            // floating point.
            animator.setDuration((long) (overflow * 1.0f / rankEntranceHolder.config.marqueeSpeed * 1000L));
            // The start delay comes from the holder, so the text holds still before it scrolls.
            animator.setStartDelay(rankEntranceHolder.marqueeStartDelay);
            animator.setInterpolator(new LinearInterpolator());
            // This listener is built around the text view and receives every animated value from
            // the animator.
            animator.addUpdateListener(new AUListenerS252S0100000_17(textView, 42));
            // The end listener gets the overflow, the callback and the holder; marqueeRunning was
            // set to true above before the animation starts.
            animator.addListener(new MarqueeEndListener(overflow, indexCallback5, rankEntranceHolder));
            animator.start();
        } else {
            // The callback may be null; when present it gets index 0 because no scroll takes
            // place.
            IndexCallback5 indexCallback5 = (IndexCallback5) this.arg2;
            if (indexCallback5 != null) {
                indexCallback5.onIndex(0);
            }
        }
    }

    /**
     * Moves the mute-mic control bar toward the anchor's rectangle, centred horizontally, choosing
     * an expanded or collapsed bar from the anchor's size, and animating over 300 ms.
     */
    public final void translateMuteMic() {
        int i;
        // In fullscreen the bar collapses and animates back to its un-translated position; none of
        // the rectangle maths below applies.
        if (((AnchorLayoutParams) this.arg0).fullscreen) {
            ((ControlBarView) this.arg1).setExpanded(false);
            ((ControlBarView) this.arg1).animate().translationX(0.0f).translationY(0.0f).setDuration(300L).start();
            return;
        }
        MuteMicWidget muteMicWidget = (MuteMicWidget) this.arg2;
        // The origin is captured only while both values are 0, so later calls translate relative
        // to the bar's first measured position and not its moved one.
        if (muteMicWidget.originLeft == 0 && muteMicWidget.originTop == 0) {
            muteMicWidget.originLeft = ((ControlBarView) this.arg1).getLeft();
            ((MuteMicWidget) this.arg2).originTop = ((ControlBarView) this.arg1).getTop();
        }
        // Horizontal centre within the anchor; for example, anchor width 400, bar width 100, left
        // 50 gives (300 / 2) + 50 = 200.
        int x = ((((AnchorLayoutParams) this.arg0).width - ((ControlBarView) this.arg1).getWidth()) / 2) + ((AnchorLayoutParams) this.arg0).left;
        // An anchor narrower than 160 dp or shorter than 170 dp counts as small and gets the
        // expanded bar near its bottom edge.
        if (((AnchorLayoutParams) this.arg0).width < (int) DisplayUtils3.dpToPx(160.0f) || ((AnchorLayoutParams) this.arg0).height < (int) DisplayUtils3.dpToPx(170.0f)) {
            ((ControlBarView) this.arg1).setExpanded(true);
            AnchorLayoutParams anchorLayoutParams = (AnchorLayoutParams) this.arg0;
            // The bar sits 38 dp above the anchor's bottom when the anchor is at most 76 dp tall,
            // and 42 dp above it otherwise.
            i = anchorLayoutParams.top + anchorLayoutParams.height
                    - (int) DisplayUtils3.dpToPx(anchorLayoutParams.height <= (int) DisplayUtils3.dpToPx(76.0f) ? 38.0f : 42.0f);
        } else {
            ((ControlBarView) this.arg1).setExpanded(false);
            AnchorLayoutParams anchorLayoutParams2 = (AnchorLayoutParams) this.arg0;
            // Integer division happens before multiplying: height 950 gives (950 / 100) * 11 = 99,
            // not 104.5, so the offset is 11 % of the height rounded down to a whole hundred
            // first.
            i = anchorLayoutParams2.top + ((anchorLayoutParams2.height / 100) * 11);
        }
        ((ControlBarView) this.arg1).animate().translationX(x - ((MuteMicWidget) this.arg2).originLeft).translationY(i - ((MuteMicWidget) this.arg2).originTop).setDuration(300L).start();
    }

    /**
     * Kind 19: loads the current task, then moves straight on to the next node only when that
     * node's processor reports ready.
     */
    public static final void startLoadPhase(ARunnableS57S0300000_17 this$0) {
        WidgetLoadTask widgetLoadTask;
        TraceLogger.begin("WidgetLoadController@d8f9.startLoadPhase$1$1");
        try {
            ((WidgetLoadTask) this$0.arg0).load();
            // The next node is read after load() returns, so any change load() makes to the chain
            // is already visible here.
            WidgetLoadProcessorNode widgetLoadProcessorNode2 = ((WidgetLoadProcessorNode) this$0.arg1).next;
            // A missing next node, a node without a processor or one not ready yet ends this step
            // without processing further.
            if (widgetLoadProcessorNode2 != null && (widgetLoadTask = widgetLoadProcessorNode2.processor) != null && widgetLoadTask.isReady()) {
                ((WidgetLoadController) this$0.arg2).processNode(((WidgetLoadProcessorNode) this$0.arg1).next);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.handle(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("WidgetLoadController@d8f9.startLoadPhase$1$1");
    }

    /**
     * Starts answering a question by sending the Long stored under ZeroLongStateA in the data
     * channel, the question id and the constant 3 to QAApi.startAnswer.
     */
    public final void startQuestionAnswer() {
        Long value;
        DataChannel dataChannel = (DataChannel) this.arg0;
        // With no data channel, or no value stored under that key, no request is made.
        if (dataChannel != null && (value = (Long) dataChannel.get(ZeroLongStateA.class)) != null) {
            long longValue = value.longValue();
            // The resulting subscription is added to the presenter's disposables, with success
            // handled by a presenter-bound consumer and errors by QuestionErrorHandler.
            long questionId = ((QuestionEx) this.arg1).question.questionId;
            ((QuestionCardPresenter) this.arg2).disposables.add(((QAApi) LiveServiceHub.getService(QAApi.class)).startAnswer(longValue, questionId, 3).compose(new IoMainSchedulerTransformer<>()).subscribe(new AfS170S0100000_17((QuestionCardPresenter) this.arg2, 68), QuestionErrorHandler.INSTANCE));
        }
    }

    /**
     * Dispatches on kind; each branch returns right after its action, so exactly one action runs
     * per call.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Each case passes this instance, whose arg fields are read at the moment run() executes.
        switch (this.kind) {
            case 0:
                hidePointsFromZero(this);
                return;
            case 1:
                hideSlotLayout(this);
                return;
            case 2:
                hideSlotLayoutMulti(this);
                return;
            case 3:
                loadGiftGuide(this);
                return;
            case 4:
                loadSurveyCard(this);
                return;
            case 5:
                showToastOnFragment(this);
                return;
            case 6:
                startQuickQuestion(this);
                return;
            case 7:
                updatePublicScreenModel(this);
                return;
            case 8:
                startMarqueeUnified(this);
                return;
            case 9:
                openRechargePanel(this);
                return;
            case 10:
                zoomVideoWidget(this);
                return;
            case 11:
                translateView(this);
                return;
            case 12:
                notifyDropsUpdate(this);
                return;
            case 13:
                showToastLiveStudio(this);
                return;
            case 14:
                showToastCommon(this);
                return;
            case 15:
                showToastVideo(this);
                return;
            case 16:
                consumeMessage(this);
                return;
            case 17:
                runAlternateBackground(this);
                return;
            case 18:
                runAlternateBackgroundSecond(this);
                return;
            case 19:
                startLoadPhase(this);
                return;
            // Unknown kinds do nothing, which also makes a mis-set kind fail silently.
            default:
                return;
        }
    }

    /**
     * Prefixes the kind to Object's default text, for example
     * "7_Y.ARunnableS57S0300000_17@1a2b3c", so logged instances show which action they carry.
     */
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
