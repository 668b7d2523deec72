/*
 * Reports play-time analytics for one feed item when playback stops, as a Callable whose
 * constructor captures the controller, panel, item and every metric. call() only brackets a trace
 * unless FeedPanelGlobals.isEnabled() is false. It then builds one shared JSON parameter set and
 * sends an ad event when AwemeTypeChecker3.isAd holds, and a landscape event in landscape. It also
 * sends the "play_time" duration event when requested, the player mob report unless skipped, and a
 * search event after search pages. Along the way it writes the play time and hot-list title into
 * the static HotListState fields.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;
import com.ss.android.ugc.aweme.legacy.SearchResultStatisticsImpl;
import com.ss.android.ugc.aweme.profile.model.HotListStruct;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayTimeReporter implements Callable {
    /**
     * Source of the activity, context, panel, event type, source name, current author and
     * playMobManager used throughout call().
     */
    public final PlayerController controller;
    public final IBaseListFragmentPanel panel;
    public final Aweme aweme;
    public final String contentSource;
    public final String enterMethod;
    public final PageInfo4 pageInfo;
    /**
     * Stop-time play length; the same number becomes the ad event value, the landscape "duration",
     * the "play_time" duration, playParams.playDuration and the search event duration.
     */
    public final long playDuration;
    /**
     * When true, the shared parameter set is enriched and sent as "play_time"; when false, only
     * that event is skipped and the others still run.
     */
    public final boolean reportPlayTime;
    /**
     * Must not be null: call() invokes equals on it to detect the "playlist" case.
     */
    public final String enterFrom;
    public final String eventLabel;
    /**
     * When true, both the player mob report and the template-video report are skipped.
     */
    public final boolean skipPlayMob;
    public final PlayerManager playerManager;
    public final double playMetric;
    public final double extraMetric;
    public final String extraInfo;
    public final int extraIndex;
    public final Map logExtra;
    public final int extraType;
    public final Map extraMap;
    public final boolean extraFlag;
    /**
     * Must not be null on the mob path; it is attached to playParams only when non-empty.
     */
    public final HashMap customParams;
    public final String extraValue;
    public final String extraKey;
    /**
     * Passed straight into the FeedParamContext of the mob report, together with playIndex.
     */
    public final String sessionTag;
    public final int playIndex;

    @Override
    public final Object call() throws Exception {
        PlayerController controller = this.controller;
        IBaseListFragmentPanel panel = this.panel;
        Aweme aweme = this.aweme;
        String contentSource = this.contentSource;
        String enterMethod = this.enterMethod;
        PageInfo4 pageInfo = this.pageInfo;
        long playDuration = this.playDuration;
        boolean reportPlayTime = this.reportPlayTime;
        String enterFrom = this.enterFrom;
        String eventLabel = this.eventLabel;
        boolean skipPlayMob = this.skipPlayMob;
        PlayerState playerState = this.playerManager;
        double playMetric = this.playMetric;
        double extraMetric = this.extraMetric;
        String extraInfo = this.extraInfo;
        int extraIndex = this.extraIndex;
        Map logExtra = this.logExtra;
        int extraType = this.extraType;
        Map extraMap = this.extraMap;
        boolean extraFlag = this.extraFlag;
        HashMap customParams = this.customParams;
        String extraValue = this.extraValue;
        String extraKey = this.extraKey;
        String sessionTag = this.sessionTag;
        int playIndex = this.playIndex;
        TraceLogger.begin("PlayerController@7763.realCalStopPlayTime$1L");
        // While FeedPanelGlobals.isEnabled() is true, the entire report, including the
        // HotListState updates, is skipped.
        if (!FeedPanelGlobals.isEnabled()) {
            // Starts from the panel's base parameters; every later put adds to this one object,
            // which is reused for the "play_time" event.
            JSONObject eventParams = PanelParamsBuilder.buildParams(panel);
            try {
                eventParams.put("play_type", MediaType3.VIDEO.name());
                eventParams.put("author_id", AwemeIdUtils.getAuthorId(aweme));
                FeedFragmentHolder fragmentHolder = controller.getPanel();
                // Reported as 1 only when the controller has a panel and that panel is in detail
                // mode; a null getPanel() gives 0.
                eventParams.put("detail", (fragmentHolder != null && fragmentHolder.isDetail()) ? 1 : 0);
                eventParams.put("content_source", contentSource);
                // Optional keys are written only for non-empty values, so a null or empty string
                // leaves the key absent rather than stored empty.
                if (!TextUtils.isEmpty(enterMethod)) {
                    eventParams.put("enter_method", enterMethod);
                }
                FeedParam2 param = panel.getParam();
                if (!TextUtils.isEmpty(param.getCarrierType())) {
                    eventParams.put("carrier_type", panel.getParam().getCarrierType());
                }
                if (!TextUtils.isEmpty(param.getFromGroupId())) {
                    eventParams.put("from_group_id", panel.getParam().getFromGroupId());
                }
                if (!TextUtils.isEmpty(param.getReferCommodityId())) {
                    eventParams.put("refer_commodity_id", panel.getParam().getReferCommodityId());
                }
                if (!TextUtils.isEmpty(param.getDataType())) {
                    eventParams.put("data_type", panel.getParam().getDataType());
                }
                if (!TextUtils.isEmpty(param.getSpecialTopicRegion())) {
                    eventParams.put("region", panel.getParam().getSpecialTopicRegion());
                }
                eventParams.put("is_highlighted", AwemeBizExtKt.isHighlighted(aweme));
                eventParams.put("rank_index", AwemeBizExtKt.getOriginalPos(aweme));
                eventParams.put("has_tts", AwemeUtils.hasTts(aweme));
                // has_cla is sent as 1 or 0, while has_tts keeps whatever value AwemeUtils.hasTts
                // returns.
                eventParams.put("has_cla", AwemeUtils.hasCla(aweme) ? 1 : 0);
                // Merge the BTM report parameters of the current page
                try {
                    // BTM keys are put after the fixed ones, so a BTM key with the same name
                    // replaces the earlier value; null values are skipped and the rest are stored
                    // as strings.
                    for (Map.Entry entry : BtmSDK.INSTANCE.createReportParams("c0.d0", PageFinder.via(controller.activity)).entrySet()) {
                        if (entry.getValue() != null) {
                            eventParams.put((String) entry.getKey(), entry.getValue().toString());
                        }
                    }
                } catch (Exception e) {
                    // A BTM failure is logged and leaves the parameters collected so far in place.
                    ViewUtils5.logException(e);
                }
            } catch (JSONException e2) {
                // A JSON failure stops adding further keys, but the events below are still sent
                // with what was collected.
                ViewUtils5.logException(e2);
            }
            // Ad pages also get "ad_play_time", with the duration as its value and a request_id
            // and is_photo payload built separately from eventParams.
            if (AwemeTypeChecker3.isAd(pageInfo)) {
                MobClick eventName = MobClick.obtain().setEventName("ad_play_time");
                eventName.setValue(String.valueOf(playDuration));
                eventName.setExtValueString(AwemeIdUtils.getExtValue(aweme));
                EventParams6 adParams = new EventParams6();
                String requestId = PanelParamsBuilder.getRequestId(panel);
                adParams.paramsMap.put("request_id", requestId);
                String isPhoto = AwemeIdUtils.getIsPhoto(aweme);
                adParams.paramsMap.put("is_photo", isPhoto);
                eventName.setJsonObject(adParams.toJson());
                EventTracker43.onEvent(eventName);
            }
            // Landscape playback gets its own "landscape_screen_play_time" event, with
            // item_duration beside the played duration and is_collection_item "1" for paid
            // content, else "0".
            if (ContextUtils3.isLandscape(controller.getContext())) {
                ParamsBuilder landscapeParams = new ParamsBuilder();
                landscapeParams.appendParam("enter_from", controller.mEventType);
                landscapeParams.appendParam("group_id", aweme.getAid());
                landscapeParams.appendParam("author_id", AwemeExtKt.getAuthorUid(aweme));
                landscapeParams.appendNumber(controller.getItemDuration(aweme), "item_duration");
                landscapeParams.appendNumber(playDuration, "duration");
                landscapeParams.appendParam("is_collection_item", aweme.isPaidContent ? "1" : "0");
                ContextUtils3.fillCommonParams(landscapeParams, panel.getParam(), aweme, controller.getContext(), true);
                ContextUtils3.fillFeedParams(landscapeParams, panel.getParam());
                ContextUtils3.fillAwemeParams(landscapeParams, aweme, controller.getContext(), panel.getParam(), Boolean.FALSE);
                ContextUtils3.fillItemParams(landscapeParams, aweme);
                EventTracker43.reportEvent("landscape_screen_play_time", landscapeParams.params);
            }
            // These static fields are shared state overwritten on every report. The title holds
            // the hot-list title only when the struct exists, has a title and has type 2;
            // otherwise it is reset to the empty string.
            HotListState.playTime = String.valueOf(playDuration);
            HotListStruct departFromHotList = aweme.getHotListStruct();
            if (departFromHotList == null || departFromHotList.getTitile() == null || departFromHotList.getType() != 2) {
                HotListState.hotListTitle = "";
            } else {
                String hotTitle = departFromHotList.getTitile();
                HotListState.hotListTitle = hotTitle;
            }
            // Session, item and author-profile parameters are appended into the same eventParams
            // object before "play_time" is sent.
            if (reportPlayTime) {
                EventSession.instance.appendParams(aweme, eventParams);
                EventParamsHelper.appendAwemeParams(eventParams, aweme, null, null, null, null);
                String authorUid = AwemeExtKt.getAuthorUid(aweme);
                EventParamsHelper.appendUserParams(eventParams,
                        UserProfileMapper.fromAweme(AppServices.instance.getStoryDownloader().getUser(authorUid)), null, null);
                controller.getContext();
                EventTracker43.reportDurationEvent(playDuration, "play_time", enterFrom, eventLabel, eventParams);
            }
            aweme.getBottomBarModel();
            if (aweme.getMusic() != null) {
                String.valueOf(aweme.getMusic().getId());
                if (aweme.getMusic().getMatchedSongInfo() != null) {
                    aweme.getMusic().getMatchedSongInfo().getId();
                }
            }
            if (aweme.getDsp() != null) {
                aweme.getDsp().getFullClipId();
                String.valueOf(aweme.getDsp().getMvId());
            }
            FeedParam2 param2 = panel.getParam();
            // The mob path reads play speed from the player state and wraps the activity's
            // MobParamProvider extra parameters; mobParams stays null when the controller has no
            // context.
            if (!skipPlayMob) {
                float playSpeed = playerState.getPlaySpeed();
                param2.getCommentEnterMethod();
                Context context = controller.getContext();
                MobExtraParams mobParams = context == null ? null : new MobExtraParams(MobParamProviderFactory.getMobParamProvider(context).extraParams);
                try {
                    AwemeExtraParams2 playParams = new AwemeExtraParams2();
                    playParams.type = "output";
                    playParams.aid = aweme.getAid();
                    playParams.reportEnabled = Boolean.TRUE;
                    DeferredValue2<MobPlayerConfig> configHolder = MobPlayerConfig.lazyInstance;
                    MobSessionManager.getInstance().record(AwemeIdUtils.getExtValue(aweme));
                    playParams.index = 0;
                    playParams.from = controller.mFrom;
                    playParams.playDuration = playDuration;
                    playParams.metric = playMetric;
                    playParams.playSpeed = playSpeed;
                    // "1" when any foreground activity exists, otherwise "0".
                    playParams.activityState = !ActivityStack2.hasForegroundActivity() ? "0" : "1";
                    playParams.extraMetric = extraMetric;
                    playParams.extraInfo = extraInfo;
                    playParams.extraIndex = extraIndex;
                    playParams.logExtra = logExtra;
                    playParams.extraType = extraType;
                    playParams.extraMap = extraMap;
                    playParams.extraFlag = extraFlag;
                    // An empty map leaves playParams.customParams at whatever AwemeExtraParams2
                    // starts with.
                    if (!customParams.isEmpty()) {
                        playParams.customParams = customParams;
                    }
                    playParams.mobParams = mobParams;
                    playParams.extraValue = extraValue;
                    playParams.extraKey = extraKey;
                    // All collected values reach playMobManager inside one FeedParamContext,
                    // together with the session tag, item, current author, play index, panel and
                    // page info.
                    controller.playMobManager.report(new FeedParamContext(sessionTag, aweme, controller.mCurrentAuthorId, playIndex, controller.getPanel(), pageInfo, controller, null, controller, playParams, controller.getPanel()));
                } catch (Exception e3) {
                    // The failure is reported under "play_time" and rethrown, so call() ends with
                    // the exception, the trace bracket stays open, and neither the template nor
                    // the search report is sent.
                    FeedEventReporter.reportException("play_time", e3);
                    throw e3;
                }
                // Template videos, or items with a template anchor, also report play time with the
                // panel's previous page and from_group_id.
                if (CcTemplateHelper.isTemplateVideo(aweme) || CcTemplateHelper.hasTemplateAnchor(aweme)) {
                    CcTemplateHelper.reportPlayTime(aweme, param2.getPreviousPage(), playDuration, controller.getContext(), param2.getFromGroupId());
                }
            }
            // The previous page comes from the panel, except for playlist entries, which use the
            // playlist's own previous page.
            String previousPage = panel.getPreviousPage();
            if (enterFrom.equals("playlist")) {
                previousPage = param2.getPlaylistPreviousPage();
            }
            // Only the two search pages trigger "search_play_time". The boolean is true only for
            // "search_result", and the position adds the playlist offset to the item position;
            // e.g. offset 20 and position 3 give 23.
            if (TextUtils.equals(previousPage, "search_result") || TextUtils.equals(previousPage, "general_search")) {
                SearchPlayEvent searchPlayEvent = new SearchPlayEvent("search_play_time", aweme, enterFrom, playDuration, TextUtils.equals(previousPage, "search_result"), previousPage, extraInfo, param2.getPlaylistOffset() + panel.getAwemePosition(aweme));
                SearchResultStatisticsImpl.getInstance().report(searchPlayEvent);
            }
        }
        TraceLogger.end("PlayerController@7763.realCalStopPlayTime$1L");
        return null;
    }

    /**
     * Stores references only and computes nothing, so changes made to the passed maps before
     * call() runs are seen by it.
     */
    public PlayTimeReporter(PlayerController controller, IBaseListFragmentPanel panel, Aweme aweme, String contentSource, String enterMethod, PageInfo4 pageInfo, long playDuration, boolean reportPlayTime, String enterFrom, String eventLabel, boolean skipPlayMob, PlayerManager playerManager, double playMetric, double extraMetric, String extraInfo, int extraIndex, Map logExtra, int extraType, Map extraMap, boolean extraFlag, HashMap customParams, String extraValue, String extraKey, String sessionTag, int playIndex) {
        this.controller = controller;
        this.panel = panel;
        this.aweme = aweme;
        this.contentSource = contentSource;
        this.enterMethod = enterMethod;
        this.pageInfo = pageInfo;
        this.playDuration = playDuration;
        this.reportPlayTime = reportPlayTime;
        this.enterFrom = enterFrom;
        this.eventLabel = eventLabel;
        this.skipPlayMob = skipPlayMob;
        this.playerManager = playerManager;
        this.playMetric = playMetric;
        this.extraMetric = extraMetric;
        this.extraInfo = extraInfo;
        this.extraIndex = extraIndex;
        this.logExtra = logExtra;
        this.extraType = extraType;
        this.extraMap = extraMap;
        this.extraFlag = extraFlag;
        this.customParams = customParams;
        this.extraValue = extraValue;
        this.extraKey = extraKey;
        this.sessionTag = sessionTag;
        this.playIndex = playIndex;
    }
}
