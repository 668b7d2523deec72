/*
 * Runs start and end side effects for two live-preview animations, selected by kind: kind 0
 * targets the go-live guide card widget and acts only at animation start, kind 1 targets the AI
 * summary widget and acts at both start and end. Both start paths set the animated view to
 * startTranslationY and log translationY. The guide path also records the show time in a sliding
 * window kept in a key-value store, forwards a popup panel URL taken from the anchor point's
 * schema, and sends two show events. The summary end path cancels any pending summary task and,
 * when the room carries an AI summary, posts a new one 80 ms later on the main thread.
 */
package anim;

import app.ui.AiSummaryContent;
import app.ui.EventLogBuilder;
import app.ui.GoLiveGuideStrategy;
import app.ui.LiveEventFactory;
import app.ui.LiveUtilsKt;
import app.ui.Logger26;
import app.ui.MainThreadHandler;
import app.ui.PreviewLiveContextData;
import app.ui.ResultFailure;
import app.ui.Result2;
import app.ui.ServiceLocator12;
import app.ui.StringBuilderUtils;
import app.ui.SummaryUpdateType;
import app.ui.TextFadeInStep;
import app.ui.UriParamReader;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.host.IHostStrategy;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LivePreviewAiSummaryNewWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideCardWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.openlive.GoLiveGuideVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.LiveAiSummary;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

import webcast.api.room.PreviewGoLiveAnchorPoint;

public class LivePreviewAnimatorListener
    extends AnimatorListenerAdapter
{
    // Selects which start and end callbacks this listener runs.
    public final int kind;
    /**
     * Guide card widget when kind is 0, AI summary widget when kind is 1; each helper casts it
     * back to that type.
     */
    public Object target;
    /**
     * Translation given to the animated view at the moment the animation starts.
     */
    public float startTranslationY;
    /**
     * Only written into the log messages by the start paths.
     */
    public float translationY;

    public LivePreviewAnimatorListener(Object obj, float f, float f1, int i)
    {
        kind = i;
        target = obj;
        startTranslationY = f;
        translationY = f1;
    }

    public static final void refreshAiSummaryTask(LivePreviewAnimatorListener listener, Animator it)
    {
        LivePreviewAiSummaryNewWidget widget = (LivePreviewAiSummaryNewWidget) listener.target;
        // The old task is removed from the main handler before the field is overwritten below, so
        // the replaced task cannot still run later.
        AiSummaryRunnable pendingTask = widget.pendingHideTask;
        if (pendingTask != null)
        {
            MainThreadHandler.getHandler().removeCallbacks(pendingTask);
        }
        widget.pendingHideTask = null;
        AiSummaryContent content = widget.summaryContainer;
        if (content != null)
        {
            // Releases the current summary content before a new task is built for it.
            content.release();
        }
        PreviewLiveContextData state = ((LivePreviewAiSummaryNewWidget) listener.target).getFeedItemState();
        if (state != null)
        {
            LiveRoomStruct roomStruct = state.roomStruct;
            if (roomStruct != null)
            {
                LiveAiSummary liveAiSummary = roomStruct.getLiveAiSummary();
                if (liveAiSummary != null)
                {
                    LivePreviewAiSummaryNewWidget livepreviewaisummarynewwidget = (LivePreviewAiSummaryNewWidget) listener.target;
                    TextFadeInStep fadeInStep = null;
                    // A fade-in step is passed only when the card style is NEW_TEXT; for any other
                    // style the task receives null.
                    if (livepreviewaisummarynewwidget.cardStyle.getValue() == SummaryUpdateType.NEW_TEXT)
                    {
                        fadeInStep = new TextFadeInStep(livepreviewaisummarynewwidget);
                    }
                    // Storing the task in pendingHideTask before posting lets the next end event
                    // cancel it; it runs about 80 ms after this callback.
                    AiSummaryRunnable task = livepreviewaisummarynewwidget.pendingHideTask = new AiSummaryRunnable(livepreviewaisummarynewwidget, liveAiSummary, fadeInStep, 3);
                    ViewUtils5.postDelayed(80L, MainThreadHandler.getHandler(), task);
                }
            }
        }
    }

    public static final void startAiSummaryAnimation(LivePreviewAnimatorListener listener, Animator it)
    {
        View view = ((LivePreviewAiSummaryNewWidget) listener.target).getView();
        if (view != null)
        {
            ViewUtils5.setTranslationY(view, listener.startTranslationY);
        }
        view = ((LivePreviewAiSummaryNewWidget) listener.target).getView();
        if (view != null)
        {
            float f;
            // Compact layout starts the view fully transparent (alpha 0); any other layout shows
            // it at full opacity (alpha 1).
            if (((LivePreviewAiSummaryNewWidget) listener.target).isCompactLayout())
            {
                f = 0.0F;
            } else
            {
                f = 1.0F;
            }
            ViewUtils5.setAlpha(view, f);
        }
        Logger26.logWarn("ttlive_preview_ai_summary", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("translation bottomTips to show guide translationY:").append(listener.translationY)));
    }

    public static final void startGuideAnimation(LivePreviewAnimatorListener listener, Animator it)
    {
        ViewGroup tipsContainer = ((GoLiveGuideCardWidget) listener.target).tipsContainer;
        if (tipsContainer != null)
        {
            ViewUtils5.setGroupTranslationY(tipsContainer, listener.startTranslationY);
        }
        ((GoLiveGuideCardWidget) listener.target).lastShownTime = SystemClock.uptimeMillis();
        // The show-history update below needs both the view model and a configured strategy, and
        // is skipped without either.
        GoLiveGuideVM guideVm = (GoLiveGuideVM) ((GoLiveGuideCardWidget) listener.target).guideVmDelegate.getValue();
        if (guideVm != null)
        {
            GoLiveGuideStrategy strategy = GoLiveGuideVM.guideConfig;
            if (strategy != null)
            {
                long recordWindow = strategy.showRecordWindow;
                // A negative window turns recording off; a window of 0 keeps only entries stamped
                // at this exact millisecond.
                if (recordWindow >= 0L)
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    try
                    {
                        // Keep only show times that are still inside the window, then add this one.
                        ArrayList<String> showTimes = new ArrayList<>();
                        List<String> previousShowTimes = GoLiveGuideVM.showTimestamps;
                        if (previousShowTimes != null)
                        {
                            for (String s : previousShowTimes)
                            {
                                // Example: with a window of 60000, now at 100000 and stored
                                // entries 30000 and 50000, 50000 stays (age 50000) and 30000 is
                                // dropped (age 70000), then 100000 is appended.
                                if (uptimeMillis - CastLongProtector.parseLong(s) <= recordWindow)
                                {
                                    showTimes.add(s);
                                }
                            }
                        }
                        showTimes.add(String.valueOf(uptimeMillis));
                        // The static list and the stored array both get the filtered list; an
                        // exception thrown before this line leaves both unchanged, and any
                        // exception in the block is only logged.
                        GoLiveGuideVM.showTimestamps = showTimes;
                        ((Keva) guideVm.kevaDelegate.getValue())
                                .storeStringArray(GoLiveGuideVM.getShowTimesKey(), showTimes.toArray(new String[0]));
                    }
                    catch (Exception e)
                    {
                        ViewUtils5.logException(e);
                    }
                }
            }
        }
        GoLiveGuideCardWidget golivegUideCardWidget = (GoLiveGuideCardWidget) listener.target;
        // Failures while parsing the URI or JSON are caught here, so the show events below are
        // still sent.
        try
        {
            String schema = golivegUideCardWidget.anchorPoint.schema;
            Unit unit;
            // Only a non-empty schema is parsed; its source_params query value is read as JSON,
            // and popup_panel_url, defaulting to an empty string, is handed to the host strategy
            // service.
            if (LiveUtilsKt.hasText(schema) && schema != null)
            {
                String sourceParams = UriParamReader.getParam(UriProtector.parse(schema), "source_params");
                if (sourceParams != null)
                {
                    String popupPanelUrl = new JSONObject(sourceParams).optString("popup_panel_url", "");
                    ServiceLocator12.get(IHostStrategy.class).setPopupPanelUrl(popupPanelUrl);
                }
                unit = Unit.INSTANCE;
            } else
            {
                unit = null;
            }
            Result2.constructor_impl(unit);
        }
        catch (Throwable e)
        {
            Result2.constructor_impl(new ResultFailure(e));
        }
        PreviewLiveContextData state = ((GoLiveGuideCardWidget) listener.target).getFeedItemState();
        PreviewGoLiveAnchorPoint anchorPoint = ((GoLiveGuideCardWidget) listener.target).anchorPoint;
        String textType = anchorPoint.textType;
        String availableTextTypeSet = anchorPoint.availableTextTypeSet;
        int i = anchorPoint.style;
        // The first show event is sent only when the feed state and its room are both present.
        if (state != null)
        {
            LiveRoomStruct roomStruct = state.roomStruct;
            if (roomStruct != null)
            {
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_start_golive_button_show");
                event.putValue(state.enterFrom, "enter_from");
                Aweme aweme = state.aweme;
                event.putValue(aweme != null ? aweme.getRequestId() : null, "request_id");
                event.putValue(roomStruct.id, "room_id");
                event.putValue(roomStruct.getAnchorId(), "anchor_id");
                event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
                GoLiveGuideStrategy guideStrategy = GoLiveGuideVM.guideConfig;
                event.putValue(guideStrategy != null ? Long.valueOf(guideStrategy.delayShowTime) : null, "delay_duration");
                event.putValue(i, "style_id");
                event.putValue(textType, "text_type");
                event.putValue(availableTextTypeSet, "available_text_type_set");
                event.send();
            }
        }
        // Re-reads state and anchor point and sends a second show event with the same fields as
        // the first plus a fixed entrance name; it too is skipped without a room.
        PreviewLiveContextData entranceState = ((GoLiveGuideCardWidget) listener.target).getFeedItemState();
        PreviewGoLiveAnchorPoint entranceAnchorPoint = ((GoLiveGuideCardWidget) listener.target).anchorPoint;
        String entranceTextType = entranceAnchorPoint.textType;
        String entranceAvailableTextTypeSet = entranceAnchorPoint.availableTextTypeSet;
        int entranceStyle = entranceAnchorPoint.style;
        if (entranceState != null)
        {
            LiveRoomStruct roomStruct = entranceState.roomStruct;
            if (roomStruct != null)
            {
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_live_entrance_show");
                event.putValue(entranceState.enterFrom, "enter_from");
                Aweme aweme = entranceState.aweme;
                event.putValue(aweme != null ? aweme.getRequestId() : null, "request_id");
                event.putValue(roomStruct.id, "room_id");
                event.putValue(roomStruct.getAnchorId(), "anchor_id");
                event.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
                GoLiveGuideStrategy guideStrategy = GoLiveGuideVM.guideConfig;
                event.putValue(guideStrategy != null ? Long.valueOf(guideStrategy.delayShowTime) : null, "delay_duration");
                event.putValue(entranceStyle, "style_id");
                event.putValue(entranceTextType, "text_type");
                event.putValue("golive_button", "live_entrance_name");
                event.putValue(entranceAvailableTextTypeSet, "available_text_type_set");
                event.send();
            }
        }
        Logger26.logWarn(((GoLiveGuideCardWidget) listener.target).logTag, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("translation bottomTips to show guide translationY:").append(listener.translationY)));
    }

    @Override
    public final void onAnimationEnd(final Animator it)
    {
        // 1 - kind is 0 only when kind is 1, so only the AI summary listener acts at end; kind 0
        // gives 1 and kind 2 gives -1, both reaching the adapter default.
        switch (1 - kind)
        {
        case 0:
            refreshAiSummaryTask(LivePreviewAnimatorListener.this, it);
            return;
        }
        super.onAnimationEnd(it);
    }

    @Override
    public final void onAnimationStart(final Animator it)
    {
        // Kind 0 runs the guide start path, kind 1 the AI summary start path, and any other value
        // the adapter default.
        switch (kind)
        {
        default:
            super.onAnimationStart(it);
            return;
        case 0:
            startGuideAnimation(LivePreviewAnimatorListener.this, it);
            return;
        case 1:
            startAiSummaryAnimation(LivePreviewAnimatorListener.this, it);
            break;
        }
    }

}
