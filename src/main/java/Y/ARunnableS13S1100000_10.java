/*
 * A single Runnable carries one object and one string and, when run, does one of 25 small jobs
 * chosen by the integer tag $t. The jobs include sending player events to listener maps, writing
 * offline scores, sending analytics events, starting a download service, showing toasts, updating
 * cover state and classifying scroll speed with a model. The constructors store the tag, the
 * object (target) and the string (text). run() switches on the tag and casts target to the type
 * that case expects, so each tag must be paired with a matching object or run() throws
 * ClassCastException. Most cases wrap their work in TraceLogger.begin/end and rethrow only
 * throwables that ExceptionFilter does not mark as ignorable.
 */
package Y;

import app.ui.ResultFailure;
import app.ui.Result2;
import app.ui.FastScrollMode;
import app.ui.FlagHolderNardoo;
import app.ui.PreloadSettings;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.DebugSwitch2;
import app.ui.ParamsBuilder;
import app.ui.PredictResult2;
import app.ui.PlayerMeasurement;
import app.ui.PlayerListener4;
import app.ui.SearchPlayerMeasurement;
import app.ui.MonitorEntry;
import app.ui.CoverStateStore;
import app.ui.FeatureFlagHolder12;
import app.ui.ViewUtils5;
import app.ui.ToastBuilder2;
import app.ui.ModelRunnerProvider;
import app.ui.AiModelHandle;
import app.ui.CloudResult;
import app.ui.FeedStatisticsChecker;
import app.ui.OfflineVideoManager;
import app.ui.FeedCacheWriter;
import app.ui.ComboViewHelper;
import app.ui.Logger26;
import app.ui.ToastBuilder6;
import app.ui.EventTracker43;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;
import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel;
import com.ss.android.ugc.aweme.im.saas.host.impl.feed.invitation.JoinGroupBottomButtonAssem;
import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class ARunnableS13S1100000_10 implements Runnable {
    /**
     * Picks the case that run() executes and prefixes toString(). Values outside 0 to 24 make
     * run() a no-op.
     */
    public final /* synthetic */ int $t;
    /**
     * The object each case works on. Its runtime type depends on $t: for example Aweme for tags 4
     * and 12, Map for 2 and 13, JSONObject for 14 and 21, and CoverStateStore for 19 and 20.
     */
    public Object target;
    /**
     * The string argument passed along with target. Depending on the tag it is a play id, an aid,
     * an event name, an Intent action, toast text or a pending-animation tag.
     */
    public String text;

    /**
     * The list becomes target and the string becomes text. Only those two values and the tag are
     * kept.
     */
    public ARunnableS13S1100000_10(FeedCacheWriter writer, List list, String str, int i) {
        this.$t = i;
        this.target = list;
        this.text = str;
    }

    public ARunnableS13S1100000_10(Object obj, String str, int i) {
        this.$t = i;
        this.target = obj;
        this.text = str;
    }

    /**
     * Takes the event name first and the JSON payload second, which is the order that
     * logV3WithSchedule and the tag-14 case read them in.
     */
    public ARunnableS13S1100000_10(String str, JSONObject jSONObject, int i) {
        this.$t = i;
        if (14 - i != 0) {
            this.text = str;
            this.target = jSONObject;
            return;
        }
        this.text = str;
        this.target = jSONObject;
    }

    /**
     * Casts provider to SearchPlayerMeasurement and calls onAnyPlaying on every registered
     * listener with the provider's eventType and the play id. An ignorable throwable from one
     * listener ends the loop, so later listeners miss that event. Any other throwable propagates
     * and skips the matching TraceLogger.end call.
     */
    public static final void dispatchGeneralPlaying(Object provider, String playId) {
        TraceLogger.begin("GeneralPlayerSourceProvider@9a26.onAnyPlaying$$inlined$dispatchIfNeed$1");
        try {
            for (PlayerListener4 playerListener4 : ((SearchPlayerMeasurement) provider).listeners.values()) {
                playerListener4.onAnyPlaying(((SearchPlayerMeasurement) provider).eventType, playId);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GeneralPlayerSourceProvider@9a26.onAnyPlaying$$inlined$dispatchIfNeed$1");
    }

    /**
     * Works the same way as dispatchGeneralPlaying, but calls onAnyRenderFirstFrame on each
     * listener of the SearchPlayerMeasurement.
     */
    public static final void dispatchGeneralRenderFirstFrame(Object provider, String playId) {
        TraceLogger.begin("GeneralPlayerSourceProvider@9a26.onAnyRenderFirstFrame$$inlined$dispatchIfNeed$1");
        try {
            for (PlayerListener4 playerListener4 : ((SearchPlayerMeasurement) provider).listeners.values()) {
                playerListener4.onAnyRenderFirstFrame(((SearchPlayerMeasurement) provider).eventType, playId);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GeneralPlayerSourceProvider@9a26.onAnyRenderFirstFrame$$inlined$dispatchIfNeed$1");
    }

    /**
     * Runs the "smart_video_prerender" model synchronously on the Aweme in target, reads its "lt"
     * score and records FAST or SLOW for the key in text. A missing model, a null result, a null
     * score map or a missing "lt" entry each return early and leave the map unchanged. Failures
     * are captured as a ResultFailure and rethrown only when DebugSwitch2.isDebug is set.
     */
    public final void checkSmartFastOrSlow() {
        try {
            Aweme aweme = (Aweme) this.target;
            String str = this.text;
            Object result;
            try {
                // The model takes a PredictResult2 wrapper, not the Aweme itself, so the video is
                // attached to a fresh wrapper for each call.
                PredictResult2 predictResult2 = new PredictResult2();
                predictResult2.aweme = aweme;
                AiModelHandle model = ModelRunnerProvider.getInstance().getModel("smart_video_prerender");
                if (model == null) {
                    return;
                }
                CloudResult runSync = model.runSync(predictResult2);
                if (runSync == null) {
                    return;
                }
                Map<String, Float> cloudData = runSync.scores;
                if (cloudData == null) {
                    return;
                }
                Float f = cloudData.get("lt");
                if (f == null) {
                    return;
                }
                // The comparison is inclusive. With a threshold of 0.5, a score of 0.5 records
                // FAST and a score of 0.49 records SLOW. A later run for the same text overwrites
                // the earlier mode.
                PreloadSettings.speedTypes.put(str, f.floatValue() >= ((Number) FlagHolderNardoo.threshold.getValue()).floatValue() ? FastScrollMode.FAST : FastScrollMode.SLOW);
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                Result2.constructor_impl(result);
            }
            // In non-debug builds a failure ends here silently. The early returns above skip this
            // check entirely.
            Throwable error = Result2.exceptionOrNull_impl(result);
            if (error != null && DebugSwitch2.isDebug) {
                throw error;
            }
        } catch (Throwable th2) {
            // sneakyThrow lets a checked throwable leave this method even though it declares none.
            throw sneakyThrow(th2);
        }
    }

    /**
     * target must map keys to Number values, and text is shared by every row written. For each
     * entry the value becomes a float score and is saved for the pair of text and entry key. An
     * empty map writes nothing, and a non-Number value throws ClassCastException partway through,
     * after earlier entries were already saved.
     */
    public final void updateScoresByAid() {
        Map map = (Map) this.target;
        String str = this.text;
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str2 = (String) entry.getKey();
            float floatValue = ((Number) entry.getValue()).floatValue();
            OfflineVideoManager offlineVideoManager = OfflineVideoManager.INSTANCE;
            offlineVideoManager.getClass();
            // Argument order is score, then text, then the entry key.
            OfflineVideoManager.getDao().updateScore(floatValue, str, str2);
        }
    }

    /**
     * Sends a "click_live_play_button" event with the entry page from text, the video's aweme type
     * and a fixed from_page.
     */
    public final void logClickLivePlayBtn() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", this.text);
        Aweme aweme = (Aweme) this.target;
        // A null Aweme is allowed here and records a null aweme_type instead of failing.
        paramsBuilder.putObject(aweme != null ? Integer.valueOf(aweme.getAwemeType()) : null, "aweme_type");
        paramsBuilder.putSanitized("from_page", "graphic_detail");
        // The params go through filterAd together with the Aweme, and the returned builder's
        // params are what gets sent. The Aweme is re-read from target rather than from the local
        // variable.
        EventTracker43.trackEventAll("click_live_play_button", ((ParamsBuilder) FeatureFlagHolder12.instance.filterAd((Aweme) this.target, paramsBuilder)).params);
    }

    /**
     * Sends a "real_time_sequence_coverage" event built from the MonitorEntry in target, with text
     * as the path. Both sequence lists are flattened to strings by ViewUtils5.listToString, and
     * the size, total time and first-flag fields are copied unchanged.
     */
    public final void postSequenceStatistic() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("path", this.text);
        paramsBuilder.putSanitized("sequence", ViewUtils5.listToString(((MonitorEntry) this.target).sequence));
        paramsBuilder.putInt(((MonitorEntry) this.target).sequenceAllSize, "sequence_all_size");
        paramsBuilder.putLong(((MonitorEntry) this.target).sequenceAllTime, "sequence_all_time");
        paramsBuilder.putSanitized("filter_sequence", ViewUtils5.listToString(((MonitorEntry) this.target).filterSequence));
        paramsBuilder.putObject(((MonitorEntry) this.target).isFirst, "is_first");
        EventTracker43.trackEventAll("real_time_sequence_coverage", paramsBuilder.params);
    }

    /**
     * Forwards the tag to the store inside a trace section. No exception filter is applied, so any
     * throwable from onDone escapes and TraceLogger.end is not reached.
     */
    public static final void onCoverDone(CoverStateStore store, String tag) {
        TraceLogger.begin("VideoCoverPreloader$init$2@eba0.onDone$1L");
        store.onDone(tag);
        TraceLogger.end("VideoCoverPreloader$init$2@eba0.onDone$1L");
    }

    /**
     * Works like onCoverDone, but marks the tag as playing.
     */
    public static final void onCoverPlaying(CoverStateStore store, String tag) {
        TraceLogger.begin("VideoCoverPreloader$init$3@eb9f.onPlaying$1L");
        store.onPlaying(tag);
        TraceLogger.end("VideoCoverPreloader$init$3@eb9f.onPlaying$1L");
    }

    /**
     * Only an Exception from logV3 is caught and logged. The JSON is still dispatched to listeners
     * afterwards, so a logging failure does not stop listeners from seeing the event. An Error
     * propagates.
     */
    public static final void logV3WithSchedule(String str, JSONObject jSONObject) {
        TraceLogger.begin("LiveHostMonitorAndLog@bdce.logV3WithSchedule$1L");
        try {
            AppLogNewUtils.logV3(jSONObject, str, false);
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
        EventTracker43.dispatchToListenersJson(str, jSONObject);
        TraceLogger.end("LiveHostMonitorAndLog@bdce.logV3WithSchedule$1L");
    }

    /**
     * Works like the general dispatchers, but the provider is a PlayerMeasurement and each
     * listener gets onAnyPlayStop.
     */
    public static final void dispatchFeedPlayStop(Object provider, String playId) {
        TraceLogger.begin("FeedPlayerSourceProvider@35b7.onAnyPlayStop$$inlined$dispatchIfNeed$1");
        try {
            for (PlayerListener4 playerListener4 : ((PlayerMeasurement) provider).listeners.values()) {
                playerListener4.onAnyPlayStop(((PlayerMeasurement) provider).eventType, playId);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedPlayerSourceProvider@35b7.onAnyPlayStop$$inlined$dispatchIfNeed$1");
    }

    /**
     * The feed-side counterpart of dispatchGeneralPlaying. It reads listeners and eventType from a
     * PlayerMeasurement.
     */
    public static final void dispatchFeedPlaying(Object provider, String playId) {
        TraceLogger.begin("FeedPlayerSourceProvider@35b7.onAnyPlaying$$inlined$dispatchIfNeed$1");
        try {
            for (PlayerListener4 playerListener4 : ((PlayerMeasurement) provider).listeners.values()) {
                playerListener4.onAnyPlaying(((PlayerMeasurement) provider).eventType, playId);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedPlayerSourceProvider@35b7.onAnyPlaying$$inlined$dispatchIfNeed$1");
    }

    /**
     * The feed-side counterpart of dispatchGeneralRenderFirstFrame.
     */
    public static final void dispatchFeedRenderFirstFrame(Object provider, String playId) {
        TraceLogger.begin("FeedPlayerSourceProvider@35b7.onAnyRenderFirstFrame$$inlined$dispatchIfNeed$1");
        try {
            for (PlayerListener4 playerListener4 : ((PlayerMeasurement) provider).listeners.values()) {
                playerListener4.onAnyRenderFirstFrame(((PlayerMeasurement) provider).eventType, playId);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedPlayerSourceProvider@35b7.onAnyRenderFirstFrame$$inlined$dispatchIfNeed$1");
    }

    /**
     * Tells the AutoScrollComponent that playback of the given play id finished. Ignorable
     * throwables are swallowed, and other throwables propagate and skip the trace end.
     */
    public static final void onAutoScrollPlayCompleted(Object component, String playId) {
        TraceLogger.begin("AutoScrollComponent@e5d4.eventInit$1$1");
        try {
            ((AutoScrollComponent) component).onPlayCompleted(playId);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AutoScrollComponent@e5d4.eventInit$1$1");
    }

    /**
     * Builds an explicit Intent for DownloadNotificationService, with text as its action, and
     * starts it through ViewUtils5.startService. Every throwable is swallowed, including a failed
     * cast of context, so a failure leaves no trace beyond the closed trace section.
     */
    public static final void autoRefreshUnsuccessDownloadTask(Object context, String action) {
        TraceLogger.begin("DownloadReceiver@6dd4.autoRefreshUnsuccessDownloadTask$1");
        try {
            Intent intent = new Intent((Context) context, DownloadNotificationService.class);
            intent.setAction(action);
            ViewUtils5.startService((Context) context, intent);
        } catch (Throwable unused) {
        }
        TraceLogger.end("DownloadReceiver@6dd4.autoRefreshUnsuccessDownloadTask$1");
    }

    /**
     * The code is identical to autoRefreshUnsuccessDownloadTask. The service can only tell the two
     * requests apart by the action string the caller supplies.
     */
    public static final void forceStopAllDownloadTask(Object context, String action) {
        TraceLogger.begin("DownloadReceiver@6dd4.forceStopAllDownloadTask$1");
        try {
            Intent intent = new Intent((Context) context, DownloadNotificationService.class);
            intent.setAction(action);
            ViewUtils5.startService((Context) context, intent);
        } catch (Throwable unused) {
        }
        TraceLogger.end("DownloadReceiver@6dd4.forceStopAllDownloadTask$1");
    }

    @Override
    public String toString() {
        // For tag 12 this yields "12_" followed by Object.toString(), which makes the chosen case
        // visible in logs.
        return this.$t + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$t) {
            case 0:
                dispatchGeneralPlaying(this.target, this.text);
                return;
            case 1:
                dispatchGeneralRenderFirstFrame(this.target, this.text);
                return;
            case 2:
                // Tag 2 wraps updateScoresByAid in its own trace section and filter. A
                // non-ignorable throwable skips the trace end.
                TraceLogger.begin("OfflineModeDBManager@97fc.updateScoresByAid$1");
                try {
                    updateScoresByAid();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("OfflineModeDBManager@97fc.updateScoresByAid$1");
                return;
            case 3:
                // Tag 3 delegates straight to PlayerController without a trace section or filter,
                // so any throwable reaches the executor.
                PlayerController.reportPlayCompleted((PlayerController) this.target, this.text);
                return;
            case 4:
                TraceLogger.begin("PostModeLogUtil@6651.logClickLivePlayBtn$1");
                try {
                    logClickLivePlayBtn();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("PostModeLogUtil@6651.logClickLivePlayBtn$1");
                return;
            case 5:
                onAutoScrollPlayCompleted(this.target, this.text);
                return;
            case 6:
                autoRefreshUnsuccessDownloadTask(this.target, this.text);
                return;
            case 7:
                forceStopAllDownloadTask(this.target, this.text);
                return;
            case 8:
                TraceLogger.begin("SequenceCoverageStatisticProxy@cb53.sequenceStatisticImpl$1$post$1");
                try {
                    postSequenceStatistic();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("SequenceCoverageStatisticProxy@cb53.sequenceStatisticImpl$1$post$1");
                return;
            case 9:
                BaseListFragmentPanel baseListFragmentPanel = (BaseListFragmentPanel) this.target;
                String str = this.text;
                // Dereferences the panel so that a null target fails here, before the trace
                // section opens.
                baseListFragmentPanel.getClass();
                TraceLogger.begin("BaseListFragmentPanel@112.onFirstDataLoaded$1L");
                Aweme currentAweme = baseListFragmentPanel.getCurrentAweme();
                // When no current video exists, a placeholder is built with the panel's awemeInfo
                // aid and marked as not playable, so the aid comparison below still has something
                // to match.
                if (currentAweme == null) {
                    currentAweme = new Aweme();
                    currentAweme.setAid(baseListFragmentPanel.awemeInfo.getAid());
                    currentAweme.setCanPlay(false);
                }
                // Binds only when text equals the current aid. TextUtils.equals treats two nulls
                // as equal, so a null text matches a null aid.
                if (TextUtils.equals(str, currentAweme.getAid())) {
                    baseListFragmentPanel.bindAweme(currentAweme, true);
                }
                TraceLogger.end("BaseListFragmentPanel@112.onFirstDataLoaded$1L");
                return;
            case 10:
                TraceLogger.begin("SimplifyPlayerOnReadyForDisplayHelper@ae8e.onReadyForDisplay$1");
                try {
                    OnPreRenderListener onPreRenderListener = (OnPreRenderListener) this.target;
                    // A null listener is skipped. Tags 10 and 11 both accept a null target.
                    if (onPreRenderListener != null) {
                        onPreRenderListener.onPreRenderReady(this.text);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("SimplifyPlayerOnReadyForDisplayHelper@ae8e.onReadyForDisplay$1");
                return;
            case 11:
                TraceLogger.begin("SimplifyPlayerImpl@37de.initPlayer$1$onVideoSecondFrame$1");
                try {
                    OnUIPlayListener onUIPlayListener = (OnUIPlayListener) this.target;
                    if (onUIPlayListener != null) {
                        onUIPlayListener.onVideoSecondFrame(this.text);
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("SimplifyPlayerImpl@37de.initPlayer$1$onVideoSecondFrame$1");
                return;
            case 12:
                TraceLogger.begin("MiloFastScrollJudgeManager@ce65.checkAndRunSmartFastOrSlowToMilo$1");
                try {
                    checkSmartFastOrSlow();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("MiloFastScrollJudgeManager@ce65.checkAndRunSmartFastOrSlowToMilo$1");
                return;
            case 13:
                TraceLogger.begin("ColdCacheReportUtils@940c.reportEvent$1");
                try {
                    // Tag 13 sends an event named by text with the Map in target as its
                    // parameters.
                    EventTracker43.trackEventAll(this.text, (Map) this.target);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("ColdCacheReportUtils@940c.reportEvent$1");
                return;
            case 14:
                TraceLogger.begin("HighRecScoreCacheTrace@de57.asyncReportEvent$1");
                try {
                    // Tag 14 reads text as the event name and the JSONObject as the payload,
                    // matching the constructor's argument order.
                    EventTracker43.trackText2ImageJson(this.text, (JSONObject) this.target);
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("HighRecScoreCacheTrace@de57.asyncReportEvent$1");
                return;
            case 15:
                TraceLogger.begin("FypFeedFetchOpt@ccf9.checkStatisticsInfo$1");
                try {
                    List list = (List) this.target;
                    String str2 = this.text;
                    // A failure inside FeedStatisticsChecker.check is captured as a ResultFailure
                    // and goes no further, so the outer filter only sees throwables from the casts
                    // above.
                    try {
                        FeedStatisticsChecker.check(str2, list);
                        Result2.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        Result2.constructor_impl(new ResultFailure(th));
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("FypFeedFetchOpt@ccf9.checkStatisticsInfo$1");
                return;
            case 16:
                TraceLogger.begin("JoinGroupBottomButtonAssem@c7e7.showToast$1");
                try {
                    // The toast uses the host context of the assem in target and shows text as its
                    // message.
                    ToastBuilder6 toastBuilder6 = new ToastBuilder6(((JoinGroupBottomButtonAssem) this.target).getHostContext());
                    toastBuilder6.setText(this.text);
                    toastBuilder6.show();
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("JoinGroupBottomButtonAssem@c7e7.showToast$1");
                return;
            case 17:
                TraceLogger.begin("ProfileEditFragment@18c.onYouTubeError$1");
                try {
                    // The social link view is hidden and the message shown only while the
                    // fragment's view is still valid. A fragment whose view is already gone gets
                    // no UI change at all.
                    if (((ProfileEditFragment) this.target).isViewValid()) {
                        ((ProfileEditFragment) this.target).hideSocialLinkView(false);
                        ToastBuilder2 toastBuilder2 = new ToastBuilder2(((ProfileEditFragment) this.target).getContext());
                        toastBuilder2.setMessage(this.text);
                        toastBuilder2.show();
                    }
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("ProfileEditFragment@18c.onYouTubeError$1");
                return;
            case 18:
                TraceLogger.begin("ComboViewHelperV2@f89b.executeAnimDelay$1");
                try {
                    Function0 function0 = (Function0) this.target;
                    if (function0 != null) {
                        // A null callback is allowed. The tag is still removed from pendingTags
                        // and the end is logged. If the callback throws, the removal and the log
                        // line are skipped.
                        function0.invoke();
                    }
                    ComboViewHelper.pendingTags.remove(this.text);
                    Logger26.log("ComboViewHelperV2", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("executeAnimDelay: end tag ").append(this.text)));
                } catch (Throwable th) {
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("ComboViewHelperV2@f89b.executeAnimDelay$1");
                return;
            case 19:
                // Tags 19 and 20 both expect a CoverStateStore in target and differ only in which
                // store method they call.
                onCoverDone((CoverStateStore) this.target, this.text);
                return;
            case 20:
                onCoverPlaying((CoverStateStore) this.target, this.text);
                return;
            case 21:
                // Tag 21 passes text as the event name and the JSONObject as the payload to
                // logV3WithSchedule.
                logV3WithSchedule(this.text, (JSONObject) this.target);
                return;
            case 22:
                dispatchFeedPlayStop(this.target, this.text);
                return;
            case 23:
                dispatchFeedPlaying(this.target, this.text);
                return;
            case 24:
                dispatchFeedRenderFirstFrame(this.target, this.text);
                return;
            // Unknown tags return silently, so a mismatched tag produces no error.
            default:
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and is never checked at run time, so the original throwable
        // is thrown unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
