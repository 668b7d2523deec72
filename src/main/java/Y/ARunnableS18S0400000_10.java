/*
 * Runnable that holds up to four untyped references and, chosen by the tag $t, runs one of five
 * jobs. Tag 0 reports a failed video play with extra ad and network metrics. Tag 1 opens a detail
 * panel from a player. Tag 2 posts a follow-up runnable for a rendered first frame. Tag 3 sets up
 * a chat tip's expand or close icon, and tag 4 reports a play failure through a handler's
 * reporter. Each static run$N casts l0 to l3 back to the types its tag expects, so the
 * constructor's argument order must match the tag. Tags 0 and 4 build the same error JSON, send it
 * as a play_error event and log it under aweme_media_play_error_log.
 */
package Y;

import X.AdAlarmReporter;
import X.AdEventFactory2;
import X.AdEventTracker3;
import X.AdUtils2;
import X.AwemeTypeChecker3;
import X.CellVideoWidget;
import X.ChatTopTipView;
import X.EventLogger24;
import X.EventLogger4;
import X.EventReporter36;
import X.EventTracker43;
import X.ExceptionFilter;
import X.FileUtils4;
import X.FilePathWrapper;
import X.FirstFrameInfo;
import X.HashUtils;
import X.MainHandlerProvider3;
import X.NetworkMonitor;
import X.NetworkMonitor2;
import X.NetworkQualityInfo;
import X.PageInfo4;
import X.PlayError;
import X.PlayErrorReporter;
import X.PlayFailedHandler;
import X.PlayerDetailActions;
import X.PlayerLogHelper;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.ViewUtils5;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.feed.controller.I18nPlayerController;
import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.aweme.utils.JsonParseUtils;
import com.ss.android.ugc.aweme.video.VideoBitRateABManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS18S0400000_10 implements Runnable {
    /**
     * Fixed at construction; values 0 to 4 select a job, and any other value makes run return
     * without doing anything.
     */
    public final int $t;
    /**
     * l0 to l3 carry the job's inputs as plain Objects; their meaning depends on $t, and a wrong
     * combination only fails at the cast inside the job.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    // $t selects which of the merged bodies runs
    @Override
    public final void run() {
        switch(this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            default:
                return;
        }
    }

    /**
     * Inputs: l0 controller, l1 error, l2 video, l3 page info. The same error JSON feeds a perf
     * event, ad counters, network-gated error-rate counters and a final log entry.
     */
    public static final void run$0(ARunnableS18S0400000_10 this$0) {
        I18nPlayerController controller = (I18nPlayerController) this$0.l0;
        PlayError error = (PlayError) this$0.l1;
        Video video = (Video) this$0.l2;
        PageInfo4 pageInfo = (PageInfo4) this$0.l3;
        TraceLogger.begin("I18nPlayerController@62e.doOnPlayFailed$1L");
        JSONObject jsonObj = new JSONObject();
        // Stays null if building the payload throws JSONException, so the play_error event below
        // is then sent without a JSON body.
        JSONObject jsonObj2 = null;
        try {
            jsonObj.put("sourceId", error.sourceId);
            jsonObj.put("errorCode", error.errorCode);
            jsonObj.put("errorExtra", error.errorExtra);
            NetworkQualityInfo networkQualityInfo = NetworkMonitor2.networkQualityInfo;
            jsonObj.put("netWorkQuality", networkQualityInfo.getQuality().toString());
            jsonObj.put("netWorkSpeed", (int) networkQualityInfo.getSpeed());
            jsonObj.put("playUrl", JsonParseUtils.toJson(video.getProperPlayAddr()));
            jsonObj.put("playUrlIsLowBr", video.isLowBr());
            jsonObj.put("video_duration", video.getDuration());
            PlayerLogHelper.appendCommonParams(jsonObj);
            Object obj = error.extraInfo;
            if (obj != null) {
                jsonObj.put("extraInfo", obj.toString());
            }
            // The file entry is the cache directory path, a slash and the hash of the bit-rated
            // ratio URI, so a cache dir /c with hash h gives /c/h; if the directory cannot be
            // resolved the entry is the empty string.
            File file = FileUtils4.getDirFile(FileUtils4.getCachePath());
            video.getProperPlayAddr();
            String filePath;
            if (file == null) {
                filePath = "";
            } else {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append(file.getPath());
                newBuilder.append("/");
                String bitRatedRatioUri = video.getPlayAddr().getBitRatedRatioUri();
                newBuilder.append(HashUtils.hash(bitRatedRatioUri));
                String buildString = StringBuilderUtils.buildString(newBuilder);
                filePath = new FilePathWrapper(buildString).toString();
            }
            jsonObj.put("file", filePath);
            // The event gets a separate copy made by a JSON string round trip, which leaves
            // jsonObj unchanged for the counters and log below.
            jsonObj2 = new JSONObject(ViewUtils5.toJsonString(jsonObj));
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        }
        MobClick mobClick = MobClick.obtain();
        mobClick.setEventName("play_error");
        mobClick.setLabelName("perf_monitor");
        mobClick.setJsonObject(jsonObj2);
        EventTracker43.onEvent(mobClick);
        // Ad pages get a fresh copy with item id, creative id and, for topview items, is_topview;
        // any exception there replaces it with an empty object so both ad counters still fire.
        if (AwemeTypeChecker3.isAdAweme(pageInfo)) {
            try {
                jsonObj2 = new JSONObject(ViewUtils5.toJsonString(jsonObj));
                jsonObj2.put("aweme_id", pageInfo.getAweme().getAid());
                jsonObj2.put("creative_id", pageInfo.getAweme().getAwemeRawAd().getCreativeId());
                if (AdUtils2.isTopView(pageInfo.getAweme())) {
                    jsonObj2.put("is_topview", true);
                }
            } catch (Exception e2) {
                jsonObj2 = new JSONObject();
            }
            CopyOnWriteArrayList<Runnable> pendingTasks = EventReporter36.pendingTasks;
            EventLogger24.reportCount("aweme_ad_media_play_error_rate", 1, jsonObj2);
            EventLogger24.reportCount("aweme_ad_media_play_error", 1, jsonObj2);
            Aweme aweme = pageInfo.getAweme();
            // Only a non-null item that is also ad traffic notifies the ad tracker and sends the
            // draw_ad play_failed event.
            if (aweme != null && AwemeExtKt.isAdTraffic(aweme)) {
                AdEventTracker3.getInstance().onPlayFailed(controller.getContext(), aweme);
                AdEventFactory2.create("draw_ad", "play_failed", aweme.getAwemeRawAd()).send();
            }
        }
        controller.getContext();
        boolean networkAvailable;
        // Any exception from the availability check counts as offline, which skips the error-rate
        // counters and alarm; the final log line runs either way.
        try {
            networkAvailable = NetworkMonitor.instance.isAvailable();
        } catch (Exception e4) {
            networkAvailable = false;
        }
        if (networkAvailable) {
            CopyOnWriteArrayList<Runnable> pendingTasks = EventReporter36.pendingTasks;
            EventLogger24.reportCount("aweme_media_error_rate", 1, jsonObj);
            // Sends an alarm count plus an ad_alarm event with reason fail_to_play; group_id is
            // added only when the page has an item.
            if (AwemeTypeChecker3.isAdForAlarmReport(pageInfo)) {
                AdAlarmReporter.report(1, 1, pageInfo.getAweme());
                JSONObject jsonObj3 = new JSONObject();
                try {
                    jsonObj3.put("alarm_reason", "fail_to_play");
                    if (pageInfo.getAweme() != null) {
                        jsonObj3.put("group_id", pageInfo.getAweme().getAid());
                    }
                } catch (Exception e3) {
                    ViewUtils5.logException(e3);
                }
                MobClick mobClick2 = MobClick.obtain();
                mobClick2.setEventName("ad_alarm");
                mobClick2.setLabelName("homepage_hot");
                mobClick2.setJsonObject(jsonObj3);
                EventTracker43.onEvent(mobClick2);
            }
            // The counter name follows the bit-rate experiment: aweme_media_bitrated_error_rate
            // when useBitRate() is true, otherwise aweme_media_original_error_rate.
            EventLogger24.reportCount(!VideoBitRateABManager.INSTANCE.useBitRate() ? "aweme_media_original_error_rate" : "aweme_media_bitrated_error_rate", 1, jsonObj);
        }
        EventLogger4.logEvent("aweme_media_play_error_log", "play_error", jsonObj);
        TraceLogger.end("I18nPlayerController@62e.doOnPlayFailed$1L");
    }

    /**
     * Inputs: l0 player, l1 actions, l2 item, l3 widget; the panel opens with the player's
     * context, fragment and event type plus the widget's data center.
     */
    public static final void run$1(ARunnableS18S0400000_10 this$0) {
        PlayerController playerController = (PlayerController) this$0.l0;
        PlayerDetailActions detailActions = (PlayerDetailActions) this$0.l1;
        Aweme aweme = (Aweme) this$0.l2;
        CellVideoWidget cellVideoWidget = (CellVideoWidget) this$0.l3;
        TraceLogger.begin("PlayerController@7763.initCommerceCard$1L");
        Context context = playerController.getContext();
        Fragment fragment = playerController.fragment;
        String mEventType = playerController.mEventType;
        detailActions.openPanel(context, fragment, cellVideoWidget.getDataCenter(), aweme, mEventType);
        TraceLogger.end("PlayerController@7763.initCommerceCard$1L");
    }

    /**
     * Does no work of its own beyond handing player, item, first-frame info and panel to another
     * runnable with tag 4, posted through runOnHandler with the handler from MainHandlerProvider3.
     */
    public static final void run$2(ARunnableS18S0400000_10 this$0) {
        PlayerController playerController = (PlayerController) this$0.l0;
        Aweme aweme = (Aweme) this$0.l1;
        FirstFrameInfo firstFrameInfo = (FirstFrameInfo) this$0.l2;
        IBaseListFragmentPanel panel = (IBaseListFragmentPanel) this$0.l3;
        TraceLogger.begin("PlayerController@7763.onRenderFirstFramePost$1L");
        ViewUtils5.runOnHandler(MainHandlerProvider3.getHandler(), new ARunnableS50S0300000_10(playerController, aweme, firstFrameInfo, panel, 4));
        TraceLogger.end("PlayerController@7763.onRenderFirstFramePost$1L");
    }

    /**
     * Throwables that ExceptionFilter marks ignorable are swallowed; others are rethrown, and then
     * the TraceLogger.end call below is not reached.
     */
    public static final void run$3(ARunnableS18S0400000_10 this$0) {
        TraceLogger.begin("ChatTopTip@22df.setupExpandAndCloseButton$1$1");
        try {
            this$0.setupExpandAndCloseButton();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ChatTopTip@22df.setupExpandAndCloseButton$1$1");
    }

    /**
     * Same error policy as tag 3: only throwables that ExceptionFilter marks ignorable are
     * swallowed.
     */
    public static final void run$4(ARunnableS18S0400000_10 this$0) {
        TraceLogger.begin("HandlePlayFailedBiz@79ba.doOnPlayFailed$1");
        try {
            this$0.handlePlayFailed();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("HandlePlayFailedBiz@79ba.doOnPlayFailed$1");
    }

    /**
     * Chooses between two states by line count: a null text view or text of at most two lines gets
     * a close icon, while longer text is collapsed and gets an expand icon. l2 and l3 therefore
     * mean the close icon and close callback in one branch and the expand icon and expand callback
     * in the other. Example: a four-line tip takes the expand branch, is capped to two lines and
     * shows the chevron.
     */
    public final void setupExpandAndCloseButton() {
        TextView textView = (TuxTextView) this.l0;
        if (textView == null || textView.getLineCount() <= 2) {
            ChatTopTipView chatTopTipView = (ChatTopTipView) this.l1;
            TuxIconView closeIcon = (TuxIconView) this.l2;
            TextView tvContent = (TuxTextView) this.l0;
            Function1 mCloseFunc = (Function1) this.l3;
            if (tvContent != null) {
                // Link movement lets clickable spans in the short tip respond to taps.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
            closeIcon.setIconRes(R.raw.icon_x_mark_small);
            ViewUtils5.setVisibility(closeIcon, 0);
            // A click on the close icon runs a listener built from the tip view and the close
            // callback.
            ViewUtils5.setOnClickListener(closeIcon, new ACListenerS110S0200000_10(chatTopTipView, mCloseFunc, 34));
            return;
        }
        ChatTopTipView chatTopTipView = (ChatTopTipView) this.l1;
        TuxIconView expandIcon = (TuxIconView) this.l2;
        TextView tvContent2 = (TuxTextView) this.l0;
        Function1 mExpandFunc = (Function1) this.l3;
        if (tvContent2 != null) {
            tvContent2.setMaxLines(2);
            // Clearing the movement method in the collapsed state stops link spans in the
            // truncated text from reacting to taps.
            tvContent2.setMovementMethod(null);
        }
        expandIcon.setIconRes(R.raw.icon_chevron_down_fill);
        ViewUtils5.setVisibility(expandIcon, 0);
        // The expand listener receives the icon, the text view, the tip view and the expand
        // callback.
        ViewUtils5.setOnClickListener(expandIcon, new ACListenerS41S0400000_10(expandIcon, tvContent2, chatTopTipView, mExpandFunc, 1));
    }

    /**
     * Inputs: l0 error, l1 video, l2 handler, l3 page info. It builds the same payload as tag 0,
     * but the handler's reporter receives jsonObj itself, not the copy, and this method has no ad
     * or network branches of its own.
     */
    public final void handlePlayFailed() {
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObj2;
        try {
            jsonObj.put("sourceId", ((PlayError) l0).sourceId);
            jsonObj.put("errorCode", ((PlayError) l0).errorCode);
            jsonObj.put("errorExtra", ((PlayError) l0).errorExtra);
            NetworkQualityInfo networkQualityInfo = NetworkMonitor2.networkQualityInfo;
            jsonObj.put("netWorkQuality", networkQualityInfo.getQuality().toString());
            jsonObj.put("netWorkSpeed", (int) networkQualityInfo.getSpeed());
            jsonObj.put("playUrl", JsonParseUtils.toJson(((Video) l1).getProperPlayAddr()));
            jsonObj.put("playUrlIsLowBr", ((Video) l1).isLowBr());
            jsonObj.put("video_duration", ((Video) l1).getDuration());
            PlayerLogHelper.appendCommonParams(jsonObj);
            Object obj = ((PlayError) l0).extraInfo;
            if (obj != null) {
                jsonObj.put("extraInfo", obj.toString());
            }
            File file = FileUtils4.getDirFile(FileUtils4.getCachePath());
            ((Video) l1).getProperPlayAddr();
            String filePath;
            if (file == null) {
                filePath = "";
            } else {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append(file.getPath());
                newBuilder.append('/');
                String bitRatedRatioUri = ((Video) l1).getPlayAddr().getBitRatedRatioUri();
                newBuilder.append(HashUtils.hash(bitRatedRatioUri));
                String buildString = StringBuilderUtils.buildString(newBuilder);
                filePath = new FilePathWrapper(buildString).toString();
            }
            jsonObj.put("file", filePath);
            jsonObj2 = new JSONObject(ViewUtils5.toJsonString(jsonObj));
        } catch (JSONException e) {
            ViewUtils5.logException(e);
            jsonObj2 = null;
        }
        // When the copy failed, the event is sent with a null body, while the reporter and the log
        // still get jsonObj.
        MobClick mobClick = MobClick.obtain();
        mobClick.setEventName("play_error");
        mobClick.setLabelName("perf_monitor");
        mobClick.setJsonObject(jsonObj2);
        EventTracker43.onEvent(mobClick);
        ((PlayErrorReporter) ((PlayFailedHandler) l2).playErrorReporter.getValue()).reportPlayError((PageInfo4) l3, jsonObj);
        EventLogger4.logEvent("aweme_media_play_error_log", "play_error", jsonObj);
    }

    @Override
    public String toString() {
        // Prefixes the tag, so a tag-4 instance prints 4_ followed by Object's class-name@hash
        // text.
        return this.$t + "_" + super.toString();
    }

    /**
     * Argument order is shuffled: the first argument lands in l2, the second and third in l0 and
     * l1, the fourth in l3. So new (a, b, c, d, 0) yields l0=b, l1=c, l2=a, l3=d; for tag 0 that
     * means passing video, controller, error, page info.
     */
    public ARunnableS18S0400000_10(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$t = i;
        this.l0 = obj2;
        this.l1 = obj3;
        this.l2 = obj;
        this.l3 = obj4;
    }
}
