/*
 * Routes hybrid-container lifecycle callbacks to a behaviour picked by the int kind given at
 * construction. target holds the object that behaviour works on, and each helper casts it to the
 * type it expects. Kind 0 reports multi-tab load start, finish and failure; kind 1 logs quiz
 * container loads and reports an invalid quiz-card preload; kind 2 reports guess-page load failure
 * details; kind 3 drives a back button for WebKitView pages. Kinds 4 to 7 set a DataChannel
 * visibility flag true on context create and false on destroy. Callbacks a kind does not handle
 * fall through to KitLinkedNode.
 */
package app.ui;

import Y.ACListenerS125S0100000_6;

import android.view.View;

import com.bytedance.android.live.PollVisibleChannel;
import com.bytedance.android.live.browser.IHybridPerformanceService;
import com.bytedance.android.live.liveinteract.match.business.event.MvpDialogVisibleChannel;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveQuizContainerOptSetting;
import com.bytedance.android.livesdk.quiz.ActQuizWidget;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.lynx.hybrid.webkit.WebKitView;

import java.util.LinkedHashMap;

import org.json.JSONException;

public class HybridPageListener extends KitLinkedNode {
    /**
     * The runtime type of target must match what the helpers for this kind cast it to, for example
     * a DataChannel for kinds 4 to 7 or a View for kind 3; otherwise the first callback that uses
     * it throws ClassCastException.
     */
    public HybridPageListener(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only WebKitView pages get the click listener; for other kit views the target view is left
     * untouched. The listener is built from the kit view and a fixed constant, and it is set on
     * the target, which must be a View.
     */
    public static final void attachBackPressListener(HybridPageListener hybridPageListener, KitView kitView) {
        if (kitView instanceof WebKitView) {
            ViewUtils5.setOnClickListener(new ACListenerS125S0100000_6(kitView, 321), (View) hybridPageListener.target);
        }
    }

    /**
     * Clears MvpDialogVisibleChannel in the shared DataChannel, and does nothing if target is
     * null. It has the same logic as hideMvpDialogOnStart and hideMvpDialogVisible, which differ
     * only in which kind calls them.
     */
    public static final void hideMvpDialogOnResume(HybridPageListener hybridPageListener, SparkContext sparkContext) {
        DataChannel dataChannel = (DataChannel) hybridPageListener.target;
        if (dataChannel != null) {
            dataChannel.put(MvpDialogVisibleChannel.class, Boolean.FALSE);
        }
    }

    public static final void hideMvpDialogOnStart(HybridPageListener hybridPageListener, SparkContext sparkContext) {
        DataChannel dataChannel = (DataChannel) hybridPageListener.target;
        if (dataChannel != null) {
            dataChannel.put(MvpDialogVisibleChannel.class, Boolean.FALSE);
        }
    }

    public static final void hideMvpDialogVisible(HybridPageListener hybridPageListener, SparkContext sparkContext) {
        DataChannel dataChannel = (DataChannel) hybridPageListener.target;
        if (dataChannel != null) {
            dataChannel.put(MvpDialogVisibleChannel.class, Boolean.FALSE);
        }
    }

    /**
     * Clears PollVisibleChannel. It is paired with showPollVisible for kind 5, so the flag is true
     * only between context create and context destroy.
     */
    public static final void hidePollVisible(HybridPageListener hybridPageListener, SparkContext sparkContext) {
        DataChannel dataChannel = (DataChannel) hybridPageListener.target;
        if (dataChannel != null) {
            dataChannel.put(PollVisibleChannel.class, Boolean.FALSE);
        }
    }

    /**
     * The three log helpers ignore their arguments and write a fixed line under the EOYQuiz tag,
     * one for each load stage.
     */
    public static final void logLoadFinish(HybridPageListener hybridPageListener, KitView kitView) {
        Logger26.info("EOYQuiz", "spark container onLoadFinish");
    }

    public static final void logLoadStart(HybridPageListener hybridPageListener, KitView kitView, String str) {
        Logger26.info("EOYQuiz", "spark container onLoadStart");
    }

    public static final void logSparkLoadFailed(HybridPageListener hybridPageListener, KitView kitView, String str, LoadError loadError) {
        Logger26.info("EOYQuiz", "spark container onLoadFailed");
    }

    /**
     * Runs only when the quiz container setting is not in downgrade mode and the entry status is
     * 0. The widget's preloadInvalidReported flag makes the performance callback, the monitor
     * status and the log fire at most once per widget, however many such events arrive. The
     * monitor status is sent with an empty JSON object as its payload.
     */
    public static final void preloadQuizCard(HybridPageListener hybridPageListener, SparkContext sparkContext, EntryHolder entryHolder) {
        if (!LiveQuizContainerOptSetting.INSTANCE.getValue().downgrade && entryHolder.status == 0) {
            ActQuizWidget actQuizWidget = (ActQuizWidget) hybridPageListener.target;
            if (!actQuizWidget.preloadInvalidReported) {
                actQuizWidget.preloadInvalidReported = true;
                ServiceLocator26.getService(IHybridPerformanceService.class).onPreloadInvalid();
                ErrorReporter18.monitorStatus(3, "ttlive_eoy_quiz_opt_monitor", MapUtilsKt.toJsonObject(new LinkedHashMap<>()));
                Logger26.info("EOYQuiz", "quiz card preload invalid");
            }
        }
    }

    /**
     * Builds one performance event for a failed guess page load. str2 becomes status_detail, and
     * every other field is a fixed string.
     */
    public static final void reportGuessPageLoadFailed(HybridPageListener hybridPageListener, KitView kitView, String str, String str2) {
        EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_game_guess_page_performance");
        // room_id stays null when the controller has no DataChannel or the channel holds no Room,
        // and that null is still passed to the builder.
        String idStr = null;
        Room room;
        DataChannel dataChannel = ((PinCardController) hybridPageListener.target).dataChannel;
        if (dataChannel != null && (room = (Room) dataChannel.get(RoomChannel.class)) != null) {
            idStr = room.getIdStr();
        }
        // putValue takes the value first and the key second throughout this method.
        builder.putValue(idStr, "room_id");
        builder.putValue("tiktok_live_interaction_game_guessing_pages_user_guessing_pin", "page_id");
        builder.putValue("load", "action");
        builder.putValue("client_fail", "status");
        builder.putValue(str2, "status_detail");
        builder.putValue("client_guess_pin_card", "source_entrance");
        builder.eventLogger();
    }

    /**
     * The room-based ids fall back to null when the holder has no room, but customTab is read
     * without a check and must be set. The three tab report helpers differ only in the event name
     * and the sixth report argument, which is 0 here and 1 for start and finish.
     */
    public static final void reportTabLoadFailed(HybridPageListener hybridPageListener, KitView kitView, String str) {
        Long ownerId;
        Room room = ((LiveRoomHolder2) hybridPageListener.target).room;
        Long roomId = room != null ? Long.valueOf(room.getId()) : null;
        Room room2 = ((LiveRoomHolder2) hybridPageListener.target).room;
        if (room2 != null) {
            ownerId = Long.valueOf(room2.getOwnerUserId());
        } else {
            ownerId = null;
        }
        // The user id comes from the global UserService, not from the holder, so it is whoever is
        // current when the callback runs.
        Long userId = UserService.getInstance().user().getCurrentUserId();
        CustomTab customTab = ((LiveRoomHolder2) hybridPageListener.target).customTab;
        MultiTabReporter.report(roomId, ownerId, userId, "multi_tab_lynx_item_load_failed", 1, 0, customTab.tabSchema, customTab.tabTitle);
    }

    public static final void reportTabLoadFinish(HybridPageListener hybridPageListener, KitView kitView) {
        Long ownerId;
        Room room = ((LiveRoomHolder2) hybridPageListener.target).room;
        Long roomId = room != null ? Long.valueOf(room.getId()) : null;
        Room room2 = ((LiveRoomHolder2) hybridPageListener.target).room;
        if (room2 != null) {
            ownerId = Long.valueOf(room2.getOwnerUserId());
        } else {
            ownerId = null;
        }
        Long userId = UserService.getInstance().user().getCurrentUserId();
        CustomTab customTab = ((LiveRoomHolder2) hybridPageListener.target).customTab;
        MultiTabReporter.report(roomId, ownerId, userId, "multi_tab_lynx_item_load_finish", 1, 1, customTab.tabSchema, customTab.tabTitle);
    }

    public static final void reportTabLoadStart(HybridPageListener hybridPageListener, KitView kitView, String str) {
        Long ownerId;
        Room room = ((LiveRoomHolder2) hybridPageListener.target).room;
        Long roomId = room != null ? Long.valueOf(room.getId()) : null;
        Room room2 = ((LiveRoomHolder2) hybridPageListener.target).room;
        if (room2 != null) {
            ownerId = Long.valueOf(room2.getOwnerUserId());
        } else {
            ownerId = null;
        }
        Long userId = UserService.getInstance().user().getCurrentUserId();
        CustomTab customTab = ((LiveRoomHolder2) hybridPageListener.target).customTab;
        MultiTabReporter.report(roomId, ownerId, userId, "multi_tab_lynx_item_load_start", 1, 1, customTab.tabSchema, customTab.tabTitle);
    }

    /**
     * Sets MvpDialogVisibleChannel to true. The OnStart and OnResume variants do the same for
     * kinds 6 and 7, and each one is undone by its matching hide helper on context destroy.
     */
    public static final void showMvpDialogVisible(HybridPageListener hybridPageListener, SparkContext sparkContext) {
        DataChannel dataChannel = (DataChannel) hybridPageListener.target;
        if (dataChannel != null) {
            dataChannel.put(MvpDialogVisibleChannel.class, Boolean.TRUE);
        }
    }

    public static final void showMvpDialogVisibleOnResume(HybridPageListener hybridPageListener, SparkContext sparkContext) {
        DataChannel dataChannel = (DataChannel) hybridPageListener.target;
        if (dataChannel != null) {
            dataChannel.put(MvpDialogVisibleChannel.class, Boolean.TRUE);
        }
    }

    public static final void showMvpDialogVisibleOnStart(HybridPageListener hybridPageListener, SparkContext sparkContext) {
        DataChannel dataChannel = (DataChannel) hybridPageListener.target;
        if (dataChannel != null) {
            dataChannel.put(MvpDialogVisibleChannel.class, Boolean.TRUE);
        }
    }

    public static final void showPollVisible(HybridPageListener hybridPageListener, SparkContext sparkContext) {
        DataChannel dataChannel = (DataChannel) hybridPageListener.target;
        if (dataChannel != null) {
            dataChannel.put(PollVisibleChannel.class, Boolean.TRUE);
        }
    }

    /**
     * Shows the target view (0 is View.VISIBLE) only when the page is a WebKitView that can go
     * back. Any other kit view, or a page with no back history, hides it (8 is View.GONE). Because
     * this runs on every render, visibility always follows the latest canGoBack result.
     */
    public static final void updateBackButtonVisibility(HybridPageListener hybridPageListener, KitView kitView) {
        if ((kitView instanceof WebKitView) && ((WebKitView) kitView).canGoBack()) {
            ViewUtils5.setVisibility(0, (View) hybridPageListener.target);
        } else {
            ViewUtils5.setVisibility(8, (View) hybridPageListener.target);
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onLoadError(KitView kitView, String str) {
        // Only kind 0 reports load errors here; every other kind defers to the base class.
        if (this.kind != 0) {
            super.onLoadError(kitView, str);
        } else {
            reportTabLoadFailed(this, kitView, str);
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onLoadErrorDetail(KitView kitView, String str, String str2) {
        // 2 - kind is zero only when kind is 2, so the guess-page report runs for kind 2 and all
        // other kinds defer to the base class. The same subtraction test is used below for kind 1
        // and kind 3.
        if (2 - this.kind != 0) {
            super.onLoadErrorDetail(kitView, str, str2);
        } else {
            reportGuessPageLoadFailed(this, kitView, str, str2);
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onLoadErrorInfo(KitView kitView, String str, LoadError loadError) {
        if (1 - this.kind != 0) {
            super.onLoadErrorInfo(kitView, str, loadError);
        } else {
            logSparkLoadFailed(this, kitView, str, loadError);
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onPageStart(KitView kitView, String str) {
        // Kind 0 reports a tab load start and kind 1 logs it. Other kinds, including 3, use the
        // base behaviour.
        switch (this.kind) {
            case 0:
                reportTabLoadStart(this, kitView, str);
                return;
            case 1:
                logLoadStart(this, kitView, str);
                return;
            default:
                super.onPageStart(kitView, str);
                return;
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onPageVisible(KitView kitView) {
        if (3 - this.kind != 0) {
            super.onPageVisible(kitView);
        } else {
            attachBackPressListener(this, kitView);
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onRender(KitView kitView) {
        // Kind 3 refreshes the back button here, so its visibility is recomputed after each
        // render.
        switch (this.kind) {
            case 0:
                reportTabLoadFinish(this, kitView);
                return;
            case 1:
                logLoadFinish(this, kitView);
                return;
            case 3:
                updateBackButtonVisibility(this, kitView);
                return;
            default:
                super.onRender(kitView);
                return;
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onContextEvent(SparkContext sparkContext, EntryHolder entryHolder) throws JSONException {
        // Only kind 1 handles context events, and it passes the entry holder to the quiz-card
        // preload check.
        if (1 - this.kind != 0) {
            super.onContextEvent(sparkContext, entryHolder);
        } else {
            preloadQuizCard(this, sparkContext, entryHolder);
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onContextCreate(SparkContext sparkContext) {
        // Kinds 4 to 7 each raise one flag on create and clear the same flag in onContextDestroy.
        // break and return behave the same here, since nothing follows the switch.
        switch (this.kind) {
            case 4:
                showMvpDialogVisible(this, sparkContext);
                break;
            case 5:
                showPollVisible(this, sparkContext);
                break;
            case 6:
                showMvpDialogVisibleOnStart(this, sparkContext);
                break;
            case 7:
                showMvpDialogVisibleOnResume(this, sparkContext);
                break;
            default:
                super.onContextCreate(sparkContext);
                return;
        }
    }

    @Override // app.ui.KitLinkedNode
    public final void onContextDestroy(SparkContext sparkContext) {
        switch (this.kind) {
            case 4:
                hideMvpDialogVisible(this, sparkContext);
                break;
            case 5:
                hidePollVisible(this, sparkContext);
                break;
            case 6:
                hideMvpDialogOnStart(this, sparkContext);
                break;
            case 7:
                hideMvpDialogOnResume(this, sparkContext);
                break;
            default:
                super.onContextDestroy(sparkContext);
                return;
        }
    }

    // Selects which callback variant this instance runs.
    public final int kind;
    /**
     * An untyped, mutable holder for the object the selected kind acts on. Its type varies by kind
     * and is checked only when a helper casts it.
     */
    public Object target;
}
