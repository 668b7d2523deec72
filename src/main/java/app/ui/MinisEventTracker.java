/*
 * Builds analytics events for a mini-app session and hands each one to EventTracker7, either
 * through track with a ParamsBuilder string map or through trackWithMetrics with separate category
 * and metric maps; some methods also call TmCommonParams.report and write a log line. Most events
 * copy in the common params of MinisRecentInstances.currentSchemaData when one is set, so they
 * carry the context of whichever mini-app is current. The MinisGlobalState red-dot,
 * revisit-guidance and highlight flags are shared static state: the profile entrance events read
 * them, and reportMainPageShow reads and then clears them. Beyond reporting, reportMainPageShow
 * can save a JSON list of the page's recorded resources to a file, and it starts, replaces or
 * stops the heartbeat session for the current client key.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisQueryParams;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.iaa.MinisRewardedAdData;
import com.ss.android.ugc.aweme.minis.performance.MinisFPResourceData;
import com.ss.android.ugc.aweme.minis.trace.heartbeat.MinisHeartbeatExperiment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;
import kotlin.text.u;

import kotlinx.coroutines.JobSupport;

import org.json.JSONArray;

/**
 * Every method is static and reads its context from shared holders such as MinisRecentInstances,
 * MinisGlobalState and the settings, so callers pass only the fields that belong to the single
 * event.
 */
public final class MinisEventTracker {
    /**
     * Singleton handle. No method below reads instance state, so the static methods can be called
     * without it.
     */
    public static final MinisEventTracker INSTANCE = new MinisEventTracker();

    /**
     * Sends the loading-page event, with result as the SUCCESS or FAILED value of ReportResult and
     * error_code as text. For example, errorCode 0 becomes "0".
     */
    public static void reportLoadingPageShow(int errorCode, boolean result) {
        HashMap hashMap = new HashMap();
        hashMap.put("result", result ? ReportResult.SUCCESS.getValue() : ReportResult.FAILED.getValue());
        hashMap.put("error_code", String.valueOf(errorCode));
        TmCommonParams.instance.getClass();
        // This runs before the schema common params are merged into the map, so at this call the
        // map holds only result and error_code.
        TmCommonParams.report("tm_loading_page_show", hashMap, null, null);
        SchemaParserData schemaParserData = MinisRecentInstances.currentSchemaData;
        if (schemaParserData != null) {
            for (Map.Entry<String, String> next : schemaParserData.getCommonParams().entrySet()) {
                hashMap.put(next.getKey(), next.getValue());
            }
        }
        // The map now also holds the current schema's common params. A common param named result
        // or error_code replaces the value put earlier, because the merge comes after.
        EventTracker7.trackWithMetrics("tm_loading_page_show", hashMap, (Map<String, ? extends Object>) null, (Integer) null);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        // Logs the merged map, so the log line matches what trackWithMetrics was given.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onMinisLoadingPageShow, data:");
        newBuilder.append(hashMap);
        StringBuilderUtils.buildAndLog(newBuilder);
    }

    /**
     * The background is the LIGHT theme value when isBrightMode is true and DARK otherwise. When
     * no schema is current, putAllMap gets null instead of the common params.
     */
    public static void reportMinisGuidePopupClick(String clickAction, String exitType, boolean isBrightMode) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("background", (isBrightMode ? MinisTheme.LIGHT : MinisTheme.DARK).getValue());
        paramsBuilder.putString("click_action", clickAction);
        paramsBuilder.putString("exit_type", exitType);
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        EventTracker7.tracker.getClass();
        EventTracker7.track("minis_guide_popup_click", paramsBuilder.params);
    }

    /**
     * Same fields as reportMinisGuidePopupClick but without exit_type, sent under a different
     * event name.
     */
    public static void reportGuidePopupClick(String clickAction, boolean isBrightMode) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("background", (isBrightMode ? MinisTheme.LIGHT : MinisTheme.DARK).getValue());
        paramsBuilder.putString("click_action", clickAction);
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_guide_popup_click", paramsBuilder.params);
    }

    /**
     * Here the common params are added before the click fields, the reverse of the other
     * ParamsBuilder methods. exit_type is always sent as an empty string.
     */
    public static void reportAddToHomescreenTabClick(String clickAction, String addToDesktopOutcome) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        paramsBuilder.putString("click_action", clickAction);
        paramsBuilder.putString("exit_type", "");
        paramsBuilder.putString("add_to_desktop_outcome", addToDesktopOutcome);
        EventTracker7.tracker.getClass();
        EventTracker7.track("add_to_homescreen_tab_click", paramsBuilder.params);
    }

    /**
     * Entrance event for opening a mini-app. It sends the ttoclid from the current schema instead
     * of the full common params.
     */
    public static void reportMiniEntranceClick(String clientKey, String enterMethod, String collectionId, String miniType) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("minis_type", miniType);
        // A null clientKey becomes "" so that minis_id and client_key, which both carry this same
        // value, are always present.
        if (clientKey == null) {
            clientKey = "";
        }
        paramsBuilder.putString("minis_id", clientKey);
        paramsBuilder.putString("client_key", clientKey);
        paramsBuilder.putString("enter_method", enterMethod);
        // A null collectionId leaves the key out entirely; it is not sent as an empty string.
        if (collectionId != null) {
            paramsBuilder.putString("collection_id", collectionId);
        }
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        // When no schema is current, ttoclid is given to putString as null.
        paramsBuilder.putString("ttoclid", currentSchemaData != null ? currentSchemaData.getTtoclid() : null);
        Map<String, String> params = paramsBuilder.params;
        EventTracker7.tracker.getClass();
        EventTracker7.track("minis_entrance_click", params);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onMinisEntranceClick, data:");
        GsonHelper2 gsonHelper2 = GsonHelper2.INSTANCE;
        gsonHelper2.getClass();
        // The logged data is the same params map that was tracked, serialized to JSON by
        // GsonHelper2.
        newBuilder.append(GsonHelper2.toJson(params));
        StringBuilderUtils.buildAndLog(newBuilder);
    }

    /**
     * Exit event for a whole mini-app. exitMethod is dereferenced, so it must not be null;
     * loadStatus may be null.
     */
    public static void reportMiniExit(FragmentState4 exitMethod, long stayDuration, LoadState72 loadStatus) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putLong(stayDuration, "stay_duration");
        paramsBuilder.putString("exit_method", exitMethod.getValue());
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        long currentTimeMillis = System.currentTimeMillis();
        MinisRewardAdManager minisRewardAdManager = MinisRewardAdManager.instance;
        minisRewardAdManager.getClass();
        // Milliseconds since MinisRewardAdManager last recorded a reward ad, measured against the
        // wall clock read just above.
        long sinceLastRewardAd = currentTimeMillis - MinisRewardAdManager.lastRewardAdTime;
        // The limit is 30000 ms and is inclusive: an ad shown 12000 ms ago gives 1, one shown
        // exactly 30000 ms ago gives 1, and one shown 45000 ms ago gives 0.
        paramsBuilder.putInt(sinceLastRewardAd <= 30000L ? 1 : 0, "ad_viewing_within_30s");
        // load_status is added only when StreamTypeChecker.isMgStream accepts the current client
        // key. A null loadStatus is then passed to putObject as null instead of a number.
        if (StreamTypeChecker.isMgStream(MinisRecentInstances.getCurrentClientKey())) {
            paramsBuilder.putObject(loadStatus != null ? Integer.valueOf(loadStatus.getValue()) : null, "load_status");
        }
        Map<String, String> params = paramsBuilder.params;
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_exit", params);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onMinisExit, data:");
        GsonHelper2 gsonHelper2 = GsonHelper2.INSTANCE;
        gsonHelper2.getClass();
        newBuilder.append(GsonHelper2.toJson(params));
        StringBuilderUtils.buildAndLog(newBuilder);
    }

    /**
     * Per-page exit event, carrying the page id and the stay duration as given by the caller.
     */
    public static void reportPageExit(long stayDuration, String pageId) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("page_id", pageId);
        paramsBuilder.putLong(stayDuration, "stay_duration");
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        Map<String, String> params = paramsBuilder.params;
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_page_exit", params);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onMinisPageExit, data:");
        GsonHelper2 gsonHelper2 = GsonHelper2.INSTANCE;
        gsonHelper2.getClass();
        newBuilder.append(GsonHelper2.toJson(params));
        StringBuilderUtils.buildAndLog(newBuilder);
    }

    /**
     * A null pageId is sent as "" so that the page_id key is always present.
     */
    public static void reportPageVisit(String pageId) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        if (pageId == null) {
            pageId = "";
        }
        paramsBuilder.putString("page_id", pageId);
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        Map<String, String> params = paramsBuilder.params;
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_page_visit", params);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onMinisPageVisit, data:");
        GsonHelper2 gsonHelper2 = GsonHelper2.INSTANCE;
        gsonHelper2.getClass();
        newBuilder.append(GsonHelper2.toJson(params));
        StringBuilderUtils.buildAndLog(newBuilder);
    }

    /**
     * Each IAA method fills categoryMap with the ad identifiers, debug and error flags, error
     * details, nesting layer and schema common params. metricMap is created here but nothing is
     * put into it, so trackWithMetrics always gets an empty metric map.
     */
    public static void reportIaaInterstitialVideoAdsInit(MinisRewardedAdData adData, boolean isError, ErrorInfo13 errorInfo) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        // When adData is null, the rit, ad_unit_id and reward_unique_id keys are left out. When
        // adData is present, any null field among them is sent as "".
        if (adData != null) {
            String rit = adData.rit;
            if (rit == null) {
                rit = "";
            }
            categoryMap.put("rit", rit);
            String adPlacementId = adData.adPlacementId;
            if (adPlacementId == null) {
                adPlacementId = "";
            }
            categoryMap.put("ad_unit_id", adPlacementId);
            String adInstanceUniqueId = adData.adInstanceUniqueId;
            if (adInstanceUniqueId == null) {
                adInstanceUniqueId = "";
            }
            categoryMap.put("reward_unique_id", adInstanceUniqueId);
        }
        // is_debug, is_error and the other flags are encoded as the integers 1 and 0, not as
        // booleans.
        categoryMap.put("is_debug", Integer.valueOf(MinisDebugFlags.isIaaMockEnabled() ? 1 : 0));
        categoryMap.put("is_error", Integer.valueOf(isError ? 1 : 0));
        // errorInfo is dereferenced with no null check, so every caller must pass one, even when
        // isError is false.
        categoryMap.put("error_code", errorInfo.getErrorCode());
        String errorMsg = errorInfo.errorMsg;
        if (errorMsg == null) {
            errorMsg = "";
        }
        categoryMap.put("error_msg", errorMsg);
        MinisTaskStack minisTaskStack = MinisTaskStack.INSTANCE;
        // The nesting layer comes from MinisTaskStack for the current client key. When no client
        // is current, "" is used as the key.
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        if (currentClientKey == null) {
            currentClientKey = "";
        }
        minisTaskStack.getClass();
        categoryMap.put("iaa_nesting_layer", Integer.valueOf(MinisTaskStack.getNestingLayer(currentClientKey)));
        Integer innerErrorCode = errorInfo.innerErrorCode;
        // The inner error fields fall back to "", so both keys are present on every event whether
        // or not an inner error exists.
        categoryMap.put("inner_error_code", innerErrorCode != null ? innerErrorCode.toString() : "");
        String innerErrorMsg = errorInfo.innerErrorMsg;
        categoryMap.put("inner_error_msg", innerErrorMsg != null ? innerErrorMsg : "");
        // The common params are merged last, so any of them that share a name with a key above
        // replace that key's value.
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        if (currentSchemaData != null) {
            for (Map.Entry<String, String> next : currentSchemaData.getCommonParams().entrySet()) {
                categoryMap.put(next.getKey(), next.getValue());
            }
        }
        EventTracker7.trackWithMetrics("tm_iaa_interstitial_video_ads_init", categoryMap, metricMap, (Integer) null);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append("onMinisIaaRewardVideoAdsInit, categoryMap:").append(categoryMap).append(", metricMap:").append(metricMap));
    }

    /**
     * Same layout and fallbacks as reportIaaInterstitialVideoAdsInit; only the event name and the
     * log label differ.
     */
    public static void reportIaaInterstitialVideoAdsShow(MinisRewardedAdData adData, boolean isError, ErrorInfo13 errorInfo) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        if (adData != null) {
            String rit = adData.rit;
            if (rit == null) {
                rit = "";
            }
            categoryMap.put("rit", rit);
            String adPlacementId = adData.adPlacementId;
            if (adPlacementId == null) {
                adPlacementId = "";
            }
            categoryMap.put("ad_unit_id", adPlacementId);
            String adInstanceUniqueId = adData.adInstanceUniqueId;
            if (adInstanceUniqueId == null) {
                adInstanceUniqueId = "";
            }
            categoryMap.put("reward_unique_id", adInstanceUniqueId);
        }
        categoryMap.put("is_debug", Integer.valueOf(MinisDebugFlags.isIaaMockEnabled() ? 1 : 0));
        categoryMap.put("is_error", Integer.valueOf(isError ? 1 : 0));
        categoryMap.put("error_code", errorInfo.getErrorCode());
        String errorMsg = errorInfo.errorMsg;
        if (errorMsg == null) {
            errorMsg = "";
        }
        categoryMap.put("error_msg", errorMsg);
        MinisTaskStack minisTaskStack = MinisTaskStack.INSTANCE;
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        if (currentClientKey == null) {
            currentClientKey = "";
        }
        minisTaskStack.getClass();
        categoryMap.put("iaa_nesting_layer", Integer.valueOf(MinisTaskStack.getNestingLayer(currentClientKey)));
        Integer innerErrorCode = errorInfo.innerErrorCode;
        categoryMap.put("inner_error_code", innerErrorCode != null ? innerErrorCode.toString() : "");
        String innerErrorMsg = errorInfo.innerErrorMsg;
        categoryMap.put("inner_error_msg", innerErrorMsg != null ? innerErrorMsg : "");
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        if (currentSchemaData != null) {
            for (Map.Entry<String, String> next : currentSchemaData.getCommonParams().entrySet()) {
                categoryMap.put(next.getKey(), next.getValue());
            }
        }
        EventTracker7.trackWithMetrics("tm_iaa_interstitial_video_ads_show", categoryMap, metricMap, (Integer) null);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append("onMinisIaaRewardVideoAdsShow, categoryMap:").append(categoryMap).append(", metricMap:").append(metricMap));
    }

    /**
     * Interstitial exit event. It adds is_rewarded, takes the nesting layer from adData instead of
     * MinisTaskStack, and adds entry and play durations in whole seconds plus the interstitial
     * impression counter.
     */
    public static void reportIaaInterstitialVideoAdsExit(MinisRewardedAdData adData, boolean isReward, boolean isError, ErrorInfo13 errorInfo, Long gameStartTime) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        if (adData != null) {
            String rit = adData.rit;
            if (rit == null) {
                rit = "";
            }
            categoryMap.put("rit", rit);
            String adPlacementId = adData.adPlacementId;
            if (adPlacementId == null) {
                adPlacementId = "";
            }
            categoryMap.put("ad_unit_id", adPlacementId);
            String adInstanceUniqueId = adData.adInstanceUniqueId;
            if (adInstanceUniqueId == null) {
                adInstanceUniqueId = "";
            }
            categoryMap.put("reward_unique_id", adInstanceUniqueId);
        }
        categoryMap.put("is_debug", Integer.valueOf(MinisDebugFlags.isIaaMockEnabled() ? 1 : 0));
        categoryMap.put("is_error", Integer.valueOf(isError ? 1 : 0));
        categoryMap.put("is_rewarded", Integer.valueOf(isReward ? 1 : 0));
        categoryMap.put("error_code", errorInfo.getErrorCode());
        String errorMsg = errorInfo.errorMsg;
        if (errorMsg == null) {
            errorMsg = "";
        }
        categoryMap.put("error_msg", errorMsg);
        // The layer defaults to 1 when adData or its nestedLayerIndex is null.
        int nestingLayer = 1;
        if (adData != null && adData.nestedLayerIndex != null) {
            nestingLayer = adData.nestedLayerIndex;
        }
        categoryMap.put("iaa_nesting_layer", Integer.valueOf(nestingLayer));
        // A null gameStartTime becomes 0, and so does game_entry_duration, because the difference
        // computed below is then negative and is clamped.
        long startTime = gameStartTime != null ? gameStartTime.longValue() : 0L;
        MinisLoadPerfModel minisLoadPerfModel = MinisRecentInstances.currentPerfModel;
        // The entry duration is the game start minus the activity creation time. With no perf
        // model it is measured against now, which gives a non-positive value whenever the game
        // started in the past.
        long entryDuration = startTime - (minisLoadPerfModel != null ? minisLoadPerfModel.getActivityCreateTime() : System.currentTimeMillis());
        // Integer division truncates to whole seconds. For example, gameStartTime 12500 and
        // activity creation at 10000 give 2500 ms, which is sent as "2".
        categoryMap.put("game_entry_duration", String.valueOf((entryDuration > 0L ? entryDuration : 0L) / 1000));
        MinisIaaAdsCountManager minisIaaAdsCountManager = MinisIaaAdsCountManager.instance;
        AdPlacementType adPlacementType = AdPlacementType.MINIS_AD_PLACEMENT_INTERSTITIAL;
        minisIaaAdsCountManager.getClass();
        // Looks up the impression counts kept for the interstitial placement only.
        MinisIaaAdsCountData countData = MinisIaaAdsCountManager.getCountData(adPlacementType);
        // "" is sent when the placement has no count data or no impression count yet, so the key
        // is always present.
        String impressionCounter = "";
        if (countData != null && countData.impressionCount != null) {
            impressionCounter = countData.impressionCount.toString();
        }
        categoryMap.put("ad_impression_counter", impressionCounter);
        // play_duration is sent only when a game start time is known. For example, a start 65400
        // ms ago is sent as "65", and a start time in the future is clamped to "0".
        if (gameStartTime != null) {
            long playDuration = System.currentTimeMillis() - gameStartTime.longValue();
            categoryMap.put("play_duration", String.valueOf((playDuration > 0L ? playDuration : 0L) / 1000));
        }
        Integer innerErrorCode = errorInfo.innerErrorCode;
        categoryMap.put("inner_error_code", innerErrorCode != null ? innerErrorCode.toString() : "");
        String innerErrorMsg = errorInfo.innerErrorMsg;
        categoryMap.put("inner_error_msg", innerErrorMsg != null ? innerErrorMsg : "");
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        if (currentSchemaData != null) {
            for (Map.Entry<String, String> next : currentSchemaData.getCommonParams().entrySet()) {
                categoryMap.put(next.getKey(), next.getValue());
            }
        }
        EventTracker7.trackWithMetrics("tm_iaa_interstitial_video_ads_exit", categoryMap, metricMap, (Integer) null);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append("onMinisIaaRewardVideoAdsExit, categoryMap:").append(categoryMap).append(", metricMap:").append(metricMap));
    }

    /**
     * Same layout as the interstitial init event, sent under the reward event name.
     */
    public static void reportIaaRewardVideoAdsInit(MinisRewardedAdData adData, boolean isError, ErrorInfo13 errorInfo) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        if (adData != null) {
            String rit = adData.rit;
            if (rit == null) {
                rit = "";
            }
            categoryMap.put("rit", rit);
            String adPlacementId = adData.adPlacementId;
            if (adPlacementId == null) {
                adPlacementId = "";
            }
            categoryMap.put("ad_unit_id", adPlacementId);
            String adInstanceUniqueId = adData.adInstanceUniqueId;
            if (adInstanceUniqueId == null) {
                adInstanceUniqueId = "";
            }
            categoryMap.put("reward_unique_id", adInstanceUniqueId);
        }
        categoryMap.put("is_debug", Integer.valueOf(MinisDebugFlags.isIaaMockEnabled() ? 1 : 0));
        categoryMap.put("is_error", Integer.valueOf(isError ? 1 : 0));
        categoryMap.put("error_code", errorInfo.getErrorCode());
        String errorMsg = errorInfo.errorMsg;
        if (errorMsg == null) {
            errorMsg = "";
        }
        categoryMap.put("error_msg", errorMsg);
        MinisTaskStack minisTaskStack = MinisTaskStack.INSTANCE;
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        if (currentClientKey == null) {
            currentClientKey = "";
        }
        minisTaskStack.getClass();
        categoryMap.put("iaa_nesting_layer", Integer.valueOf(MinisTaskStack.getNestingLayer(currentClientKey)));
        Integer innerErrorCode = errorInfo.innerErrorCode;
        categoryMap.put("inner_error_code", innerErrorCode != null ? innerErrorCode.toString() : "");
        String innerErrorMsg = errorInfo.innerErrorMsg;
        categoryMap.put("inner_error_msg", innerErrorMsg != null ? innerErrorMsg : "");
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        if (currentSchemaData != null) {
            for (Map.Entry<String, String> next : currentSchemaData.getCommonParams().entrySet()) {
                categoryMap.put(next.getKey(), next.getValue());
            }
        }
        EventTracker7.trackWithMetrics("tm_iaa_reward_video_ads_init", categoryMap, metricMap, (Integer) null);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append("onMinisIaaRewardVideoAdsInit, categoryMap:").append(categoryMap).append(", metricMap:").append(metricMap));
    }

    /**
     * Same layout as the interstitial show event, sent under the reward event name.
     */
    public static void reportIaaRewardVideoAdsShow(MinisRewardedAdData adData, boolean isError, ErrorInfo13 errorInfo) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        if (adData != null) {
            String rit = adData.rit;
            if (rit == null) {
                rit = "";
            }
            categoryMap.put("rit", rit);
            String adPlacementId = adData.adPlacementId;
            if (adPlacementId == null) {
                adPlacementId = "";
            }
            categoryMap.put("ad_unit_id", adPlacementId);
            String adInstanceUniqueId = adData.adInstanceUniqueId;
            if (adInstanceUniqueId == null) {
                adInstanceUniqueId = "";
            }
            categoryMap.put("reward_unique_id", adInstanceUniqueId);
        }
        categoryMap.put("is_debug", Integer.valueOf(MinisDebugFlags.isIaaMockEnabled() ? 1 : 0));
        categoryMap.put("is_error", Integer.valueOf(isError ? 1 : 0));
        categoryMap.put("error_code", errorInfo.getErrorCode());
        String errorMsg = errorInfo.errorMsg;
        if (errorMsg == null) {
            errorMsg = "";
        }
        categoryMap.put("error_msg", errorMsg);
        MinisTaskStack minisTaskStack = MinisTaskStack.INSTANCE;
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        if (currentClientKey == null) {
            currentClientKey = "";
        }
        minisTaskStack.getClass();
        categoryMap.put("iaa_nesting_layer", Integer.valueOf(MinisTaskStack.getNestingLayer(currentClientKey)));
        Integer innerErrorCode = errorInfo.innerErrorCode;
        categoryMap.put("inner_error_code", innerErrorCode != null ? innerErrorCode.toString() : "");
        String innerErrorMsg = errorInfo.innerErrorMsg;
        categoryMap.put("inner_error_msg", innerErrorMsg != null ? innerErrorMsg : "");
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        if (currentSchemaData != null) {
            for (Map.Entry<String, String> next : currentSchemaData.getCommonParams().entrySet()) {
                categoryMap.put(next.getKey(), next.getValue());
            }
        }
        EventTracker7.trackWithMetrics("tm_iaa_reward_video_ads_show", categoryMap, metricMap, (Integer) null);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append("onMinisIaaRewardVideoAdsShow, categoryMap:").append(categoryMap).append(", metricMap:").append(metricMap));
    }

    /**
     * Mirrors reportIaaInterstitialVideoAdsExit, with two differences: the impression counter is
     * read for the reward placement, and no play_duration is sent even when gameStartTime is
     * given.
     */
    public static void reportIaaRewardVideoAdsExit(MinisRewardedAdData adData, boolean isReward, boolean isError, ErrorInfo13 errorInfo, Long gameStartTime) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        if (adData != null) {
            String rit = adData.rit;
            if (rit == null) {
                rit = "";
            }
            categoryMap.put("rit", rit);
            String adPlacementId = adData.adPlacementId;
            if (adPlacementId == null) {
                adPlacementId = "";
            }
            categoryMap.put("ad_unit_id", adPlacementId);
            String adInstanceUniqueId = adData.adInstanceUniqueId;
            if (adInstanceUniqueId == null) {
                adInstanceUniqueId = "";
            }
            categoryMap.put("reward_unique_id", adInstanceUniqueId);
        }
        categoryMap.put("is_debug", Integer.valueOf(MinisDebugFlags.isIaaMockEnabled() ? 1 : 0));
        categoryMap.put("is_error", Integer.valueOf(isError ? 1 : 0));
        categoryMap.put("is_rewarded", Integer.valueOf(isReward ? 1 : 0));
        categoryMap.put("error_code", errorInfo.getErrorCode());
        String errorMsg = errorInfo.errorMsg;
        if (errorMsg == null) {
            errorMsg = "";
        }
        categoryMap.put("error_msg", errorMsg);
        int nestingLayer = 1;
        if (adData != null && adData.nestedLayerIndex != null) {
            nestingLayer = adData.nestedLayerIndex;
        }
        categoryMap.put("iaa_nesting_layer", Integer.valueOf(nestingLayer));
        long startTime = gameStartTime != null ? gameStartTime.longValue() : 0L;
        MinisLoadPerfModel minisLoadPerfModel = MinisRecentInstances.currentPerfModel;
        long entryDuration = startTime - (minisLoadPerfModel != null ? minisLoadPerfModel.getActivityCreateTime() : System.currentTimeMillis());
        // Clamps a negative or zero difference to 0 before it is converted to seconds. For
        // example, -4000 ms is sent as "0".
        long clampedEntryDuration = 0L;
        if (entryDuration > 0L) {
            clampedEntryDuration = entryDuration;
        }
        categoryMap.put("game_entry_duration", String.valueOf(clampedEntryDuration / 1000));
        MinisIaaAdsCountManager minisIaaAdsCountManager = MinisIaaAdsCountManager.instance;
        // Reward placement, so this counter is kept apart from the interstitial one.
        AdPlacementType adPlacementType = AdPlacementType.MINIS_AD_PLACEMENT_REWARD;
        minisIaaAdsCountManager.getClass();
        MinisIaaAdsCountData countData = MinisIaaAdsCountManager.getCountData(adPlacementType);
        String impressionCounter = "";
        if (countData != null && countData.impressionCount != null) {
            impressionCounter = countData.impressionCount.toString();
        }
        categoryMap.put("ad_impression_counter", impressionCounter);
        Integer innerErrorCode = errorInfo.innerErrorCode;
        categoryMap.put("inner_error_code", innerErrorCode != null ? innerErrorCode.toString() : "");
        String innerErrorMsg = errorInfo.innerErrorMsg;
        categoryMap.put("inner_error_msg", innerErrorMsg != null ? innerErrorMsg : "");
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        if (currentSchemaData != null) {
            for (Map.Entry<String, String> next : currentSchemaData.getCommonParams().entrySet()) {
                categoryMap.put(next.getKey(), next.getValue());
            }
        }
        EventTracker7.trackWithMetrics("tm_iaa_reward_video_ads_exit", categoryMap, metricMap, (Integer) null);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append("onMinisIaaRewardVideoAdsExit, categoryMap:").append(categoryMap).append(", metricMap:").append(metricMap));
    }

    /**
     * Main-page event in three stages. First, if enabled by a setting, it saves the page's
     * resource records as JSON. Next, it builds and reports the event map, clearing the shared
     * popup flags. Finally, for mg-stream clients, it starts or stops the heartbeat session, which
     * is given the same map.
     */
    public static void reportMainPageShow(MinisLoadPerfModel loadPerfModel, boolean isFirstEntry, boolean isBrightMode, String url) {
        // The resource record and the reset of ConfigFlagHolder2.enabled happen only when a url is
        // given.
        if (url != null) {
            SettingsManager.LIZLLL().getClass();
            // Recording happens only when SettingsManager.LIZ returns true for the
            // minis_fp_package_record_switch key.
            if (SettingsManager.LIZ("minis_fp_package_record_switch", false)) {
                // Both an id and a version must be parsed from the url. If either is missing,
                // nothing is recorded and the queue is not cleared.
                String minisId = MinisUrlParser.getMinisId(url);
                if (minisId != null) {
                    String minisVersion = MinisUrlParser.getMinisVersion(url);
                    if (minisVersion != null) {
                        // The page itself is queued as an (url, "index.html") pair before the
                        // snapshot, so the list built below always has at least this entry.
                        LazyValue packageRecords = ConfigFlagHolder2.packageRecords;
                        ((ConcurrentLinkedQueue) packageRecords.getValue()).add(new Pair<>(url, "index.html"));
                        // Copies the queue into a list so that filtering works on a fixed
                        // snapshot.
                        List records = ListUtils17.toList((ConcurrentLinkedQueue) packageRecords.getValue());
                        ArrayList matchedRecords = new ArrayList();
                        for (Object obj : records) {
                            // Keeps only the records for which u.LJJIII returns true when given
                            // the recorded url, this url and false.
                            if (u.LJJIII((String) ((Pair) obj).getFirst(), url, false)) {
                                matchedRecords.add(obj);
                            }
                        }
                        // The list capacity is sized from matchedRecords, with 10 as the fallback
                        // size.
                        ArrayList resourcePaths = new ArrayList(IterableUtils.collectionSizeOrDefault(matchedRecords, 10));
                        for (Object record : matchedRecords) {
                            resourcePaths.add(((Pair) record).getSecond());
                        }
                        // Serializes the resource paths together with the url and minis id. A null
                        // result skips both the file write and the clearing of the queue.
                        String json = JsonUtils6.toJson(new MinisFPResourceData(resourcePaths, url, minisId));
                        if (json != null) {
                            JsonTypedInput cloneFileInput = new JsonTypedInput(json);
                            // The file name is the minis id plus ".json", for example "abc.json",
                            // and the temporary file name below is "abc.json.part".
                            String fileName = StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append(minisId).append(".json"));
                            // Written to a ".part" file first; if the rename fails, the content is copied over instead.
                            try {
                                // The target directory is keyed by both minis id and version, so
                                // each version gets its own file. If the directory is missing and
                                // mkdirs fails, nothing is written.
                                File dir = StickerCacheDirs.ensureSubDir(minisId, minisVersion);
                                if (dir.exists() || dir.mkdirs()) {
                                    LocalFile file = new LocalFile(dir, fileName);
                                    String partName = StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append(fileName).append(".part"));
                                    LocalFile file2 = new LocalFile(dir, partName);
                                    // Reads back the JSON text through the input stream of
                                    // JsonTypedInput.
                                    InputStream in = cloneFileInput.in();
                                    BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
                                    BufferedOutputStream bufferedOutputStream = null;
                                    try {
                                        FileOutput fileOutput = new FileOutput(file2);
                                        bufferedOutputStream = new BufferedOutputStream(fileOutput);
                                        // Copies in blocks of 8192 bytes until read returns -1.
                                        byte[] buffer = new byte[8192];
                                        while (true) {
                                            int read = bufferedInputStream.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            bufferedOutputStream.write(buffer, 0, read);
                                        }
                                        // Flushing pushes the buffered bytes into the ".part" file
                                        // before it is renamed or copied from, so the final file
                                        // gets the full content.
                                        bufferedOutputStream.flush();
                                        // In the fallback, each stream is closed through
                                        // CloseableUtils.closeFinally both on success and on
                                        // failure. A failure is rethrown to the catch around this
                                        // block, and the part file is deleted only after the copy
                                        // completes.
                                        if (!file2.renameTo(file)) {
                                            CacheFileInputStream cacheFileInputStream = new CacheFileInputStream(file2);
                                            try {
                                                FileOutput fileOutput2 = new FileOutput(file);
                                                try {
                                                    StreamUtils2.copy(cacheFileInputStream, fileOutput2);
                                                } catch (Throwable th) {
                                                    CloseableUtils.closeFinally(fileOutput2, th);
                                                    throw th;
                                                }
                                                CloseableUtils.closeFinally(fileOutput2, null);
                                            } catch (Throwable th) {
                                                CloseableUtils.closeFinally(cacheFileInputStream, th);
                                                throw th;
                                            }
                                            CloseableUtils.closeFinally(cacheFileInputStream, null);
                                            file2.delete();
                                        }
                                    } catch (Exception unused) {
                                    } finally {
                                        // Both buffered streams are closed here whether or not the
                                        // write succeeded, and any failure to close is ignored.
                                        try {
                                            bufferedInputStream.close();
                                        } catch (Throwable ignored) {
                                        }
                                        if (bufferedOutputStream != null) {
                                            try {
                                                bufferedOutputStream.close();
                                            } catch (Throwable ignored) {
                                            }
                                        }
                                    }
                                }
                            } catch (Exception unused2) {
                            }
                            ((ConcurrentLinkedQueue) ConfigFlagHolder2.packageRecords.getValue()).clear();
                        }
                    }
                }
            }
            // This is cleared whenever a url is given, even if the setting is off or nothing was
            // written.
            ConfigFlagHolder2.enabled = false;
        }
        // A raw HashMap with mixed values: integers for the flags and strings for the other
        // fields.
        HashMap hashMap = new HashMap();
        if (loadPerfModel != null) {
            JSONArray jSONArray = LaunchReporter.startupDownloadArray;
            // load_type is present only when a perf model is passed.
            hashMap.put("load_type", LaunchReporter.getLoadType(loadPerfModel));
        }
        SchemaParserData schemaParserData = MinisRecentInstances.currentSchemaData;
        if (schemaParserData != null) {
            TiktokMinisQueryParams params = schemaParserData.tiktokMinisParams;
            if (params != null) {
                String enterFrom = params.enterFrom;
                // The popup flags are reported only when enterFrom is non-null and
                // u.LJJIII(enterFrom, "center", false) returns true.
                if (enterFrom != null && u.LJJIII(enterFrom, "center", false)) {
                    hashMap.put("is_red_dot_shown", MinisGlobalState.redDotShown ? 1 : 0);
                    // This is 1 when either the revisit popup or the highlight popup was shown.
                    // For example, only the highlight popup gives 1 here with popup_type
                    // "highlight".
                    hashMap.put("is_revisit_guidance_popup_shown", (MinisGlobalState.revisitGuidanceShown || MinisGlobalState.highlightPopupShown) ? 1 : 0);
                    if (MinisGlobalState.highlightPopupShown) {
                        hashMap.put("popup_type", "highlight");
                    }
                }
            }
        }
        // The three flags are cleared even when they were not reported. reportProfileEntranceShow
        // and reportProfileEntranceClick read redDotShown and revisitGuidanceShown, so a call here
        // before theirs makes them report 0.
        MinisGlobalState.redDotShown = false;
        MinisGlobalState.revisitGuidanceShown = false;
        MinisGlobalState.highlightPopupShown = false;
        // isFirstEntry selects the home-page or non-home-page value of HomePageFlag.
        hashMap.put("is_home_page", (isFirstEntry ? HomePageFlag.HOME_PAGE : HomePageFlag.NON_HOME_PAGE).getValue());
        hashMap.put("background", (isBrightMode ? MinisTheme.LIGHT : MinisTheme.DARK).getValue());
        hashMap.put("page", PageType.MINIS.getValue());
        // The url may be null at this point, because the record step above is skipped for null but
        // this line is not.
        hashMap.put("page_id", UriUtils3.normalizePageId(url));
        TmCommonParams.instance.getClass();
        // Reported before the schema common params are merged, so at this call the map holds only
        // the fields set above.
        TmCommonParams.report("tm_main_page_show", hashMap, null, null);
        SchemaParserData schemaParserData2 = MinisRecentInstances.currentSchemaData;
        if (schemaParserData2 != null) {
            for (Map.Entry<String, String> next : schemaParserData2.getCommonParams().entrySet()) {
                hashMap.put(next.getKey(), next.getValue());
            }
        }
        // Tracked with the common params merged in; they replace any earlier key of the same name.
        EventTracker7.trackWithMetrics("tm_main_page_show", hashMap, (Map<String, ? extends Object>) null, (Integer) null);
        String clientKey = MinisRecentInstances.getCurrentClientKey();
        // The heartbeat applies only to mg-stream clients with a non-null client key. For other
        // clients no session is touched.
        if (clientKey != null && StreamTypeChecker.isMgStream(clientKey)) {
            SettingsManager settingsManager = SettingsManager.LIZLLL();
            Class<MinisHeartbeatExperiment> experimentClass = MinisHeartbeatExperiment.class;
            MinisHeartbeatExperiment defaultExperiment = HeartbeatExperimentDefaults.DEFAULT_CONFIG;
            // LJIIIIZZ is given the config key, the target class and a default. A null result also
            // falls back to that default.
            MinisHeartbeatExperiment experiment = (MinisHeartbeatExperiment) settingsManager.LJIIIIZZ("minis_heartbeat_config", experimentClass, defaultExperiment);
            if (experiment == null) {
                experiment = defaultExperiment;
            }
            // A disabled heartbeat stops the session still running for this client.
            if (experiment != null && !experiment.getEnabled()) {
                HeartbeatSession previousSession = MiniAppLifecycleDispatcher.holder.sessions.remove(clientKey);
                if (previousSession != null) {
                    previousSession.stop();
                }
                int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
                StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append("onMinisMainPageShow, data:").append(hashMap));
                // Returning early skips the log at the end, so the event is logged exactly once on
                // each path.
                return;
            }
            MinisMetaResp miniApp = MinisRecentInstances.currentMinisMeta;
            // appName is "" when there is no current meta or it has no name.
            String appName = (miniApp == null || miniApp.name == null) ? "" : miniApp.name;
            // 30 seconds is used only if the experiment is still null after the fallback to the
            // default.
            int intervalSeconds = experiment != null ? experiment.getIntervalSeconds() : 30;
            // The context holds the fully built event map, including the merged common params.
            HeartbeatContext heartbeatContext = new HeartbeatContext(clientKey, appName, intervalSeconds, hashMap);
            LazyRegistry lazyRegistry = MiniAppLifecycleDispatcher.holder;
            // Any session already registered for this client key is removed and stopped before the
            // new one is created, so each key has at most one session from here.
            HeartbeatSession previousSession = lazyRegistry.sessions.remove(clientKey);
            if (previousSession != null) {
                previousSession.stop();
            }
            // The new session wraps a reporter made by the registry's factory and is put into the
            // registry before its job is launched.
            HeartbeatReporter reporter = lazyRegistry.factory.invoke();
            HeartbeatSession heartbeatSession = new HeartbeatSession(reporter, 6);
            lazyRegistry.sessions.put(clientKey, heartbeatSession);
            JobSupport jobSupport = heartbeatSession.heartbeatJob;
            if (jobSupport != null) {
                jobSupport.LIZ(null);
            }
            // The start time and the Running state are set before the launch, so the new session
            // already holds both when its tick job begins.
            heartbeatSession.lastTickTime = ((Number) heartbeatSession.clock.invoke()).longValue();
            heartbeatSession.state.setValue(new Running(heartbeatContext, heartbeatSession.lastTickTime));
            // The job handle is kept on the session, so a later stop through this registry reaches
            // the job that is running.
            heartbeatSession.heartbeatJob = CoroutineLauncher6.launch(heartbeatSession.scope8, null, null, new HeartbeatTickTask(heartbeatSession, heartbeatContext, null), 3);
        }
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        // Logs the final map for the enabled-heartbeat path and for clients that are not mg
        // streams.
        StringBuilderUtils.buildAndLog(StringBuilderUtils.newBuilder().append("onMinisMainPageShow, data:").append(hashMap));
    }

    /**
     * clickAction must not be null. page is the MINIS value once the game is ready and the LOADING
     * value before that.
     */
    public static void reportMainPageClick(MinisClickAction clickAction, boolean isGameReady, String url) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("action", clickAction.getValue());
        paramsBuilder.putString("page", isGameReady ? PageType.MINIS.getValue() : PageType.LOADING.getValue());
        paramsBuilder.putString("page_id", UriUtils3.normalizePageId(url));
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        Map<String, String> params = paramsBuilder.params;
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_main_page_click", params);
        int iAmNetworkCallback = OptimizerHelper.IAmNetworkCallback;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onMinisMainPageClick, data:");
        GsonHelper2 gsonHelper2 = GsonHelper2.INSTANCE;
        gsonHelper2.getClass();
        newBuilder.append(GsonHelper2.toJson(params));
        StringBuilderUtils.buildAndLog(newBuilder);
    }

    /**
     * The action field is always sent as an empty string for this event.
     */
    public static void reportAboutPageClick(String clickType, boolean isBrightMode) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("background", (isBrightMode ? MinisTheme.LIGHT : MinisTheme.DARK).getValue());
        paramsBuilder.putString("click_type", clickType);
        paramsBuilder.putString("action", "");
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_about_page_click", paramsBuilder.params);
    }

    /**
     * Click on the more-functions panel, with the click and exit types as given plus the common
     * params.
     */
    public static void reportMoreFunctionalPanelClick(String clickType, String exitType) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("click_type", clickType);
        paramsBuilder.putString("exit_type", exitType);
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_more_functional_panel_click", paramsBuilder.params);
    }

    /**
     * Report-page click, carrying the theme, click type and action.
     */
    public static void reportReportPageClick(String clickType, String action, boolean isBrightMode) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("background", (isBrightMode ? MinisTheme.LIGHT : MinisTheme.DARK).getValue());
        paramsBuilder.putString("click_type", clickType);
        paramsBuilder.putString("action", action);
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_report_page_click", paramsBuilder.params);
    }

    /**
     * Report submission, with the submit type, action and result strings passed through unchanged.
     */
    public static void reportReportSubmit(String submitType, String action, String result, boolean isBrightMode) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("background", (isBrightMode ? MinisTheme.LIGHT : MinisTheme.DARK).getValue());
        paramsBuilder.putString("submit_type", submitType);
        paramsBuilder.putString("action", action);
        paramsBuilder.putString("result", result);
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_report_submit", paramsBuilder.params);
    }

    /**
     * Panel-show event, carrying only the theme and the common params.
     */
    public static void reportMoreFunctionalPanelShow(boolean isBrightMode) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("background", (isBrightMode ? MinisTheme.LIGHT : MinisTheme.DARK).getValue());
        SchemaParserData currentSchemaData = MinisRecentInstances.currentSchemaData;
        paramsBuilder.putAllMap(currentSchemaData != null ? currentSchemaData.getCommonParams() : null);
        EventTracker7.tracker.getClass();
        EventTracker7.track("tm_more_functional_panel_show", paramsBuilder.params);
    }

    /**
     * The common params are merged first, then addition_category is put, so that key keeps the
     * caller's value even if a common param has the same name. additionCategory must not be null.
     */
    public static void reportDesktopShortcutAdditionClick(ShareEntryPoint additionCategory) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        SchemaParserData schemaParserData = MinisRecentInstances.currentSchemaData;
        if (schemaParserData != null) {
            for (Map.Entry<String, String> next : schemaParserData.getCommonParams().entrySet()) {
                categoryMap.put(next.getKey(), next.getValue());
            }
        }
        categoryMap.put("addition_category", additionCategory.getValue());
        EventTracker7.trackWithMetrics("tm_desktop_shortcut_addition_click", categoryMap, metricMap, (Integer) null);
    }

    /**
     * Same fields and ordering as the click event, sent when the shortcut was added.
     */
    public static void reportDesktopShortcutAdditionSuccess(ShareEntryPoint additionCategory) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        SchemaParserData schemaParserData = MinisRecentInstances.currentSchemaData;
        if (schemaParserData != null) {
            for (Map.Entry<String, String> next : schemaParserData.getCommonParams().entrySet()) {
                categoryMap.put(next.getKey(), next.getValue());
            }
        }
        categoryMap.put("addition_category", additionCategory.getValue());
        EventTracker7.trackWithMetrics("tm_desktop_shortcut_addition_success", categoryMap, metricMap, (Integer) null);
    }

    /**
     * Sent under the tm_center_edu_guidance_popup_show name, with show_position taken from
     * showPosition, which must not be null.
     */
    public static void reportEduGuidanceShow(MinisEntryPoint showPosition) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        SchemaParserData schemaParserData = MinisRecentInstances.currentSchemaData;
        if (schemaParserData != null) {
            for (Map.Entry<String, String> next : schemaParserData.getCommonParams().entrySet()) {
                categoryMap.put(next.getKey(), next.getValue());
            }
        }
        categoryMap.put("show_position", showPosition.getValue());
        EventTracker7.trackWithMetrics("tm_center_edu_guidance_popup_show", categoryMap, metricMap, (Integer) null);
    }

    /**
     * Profile entrance event. It reads the shared flags without clearing them and adds no schema
     * common params.
     */
    public static void reportProfileEntranceShow(Map map) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        categoryMap.put("is_red_dot_shown", MinisGlobalState.redDotShown ? 1 : 0);
        categoryMap.put("is_revisit_guidance_popup_shown", MinisGlobalState.revisitGuidanceShown ? 1 : 0);
        if (MinisGlobalState.revisitGuidanceShown) {
            // popup_type is "words" here, whereas reportMainPageShow uses "highlight" for the
            // highlight popup.
            categoryMap.put("popup_type", "words");
        }
        if (map != null) {
            // The caller's map is applied last, so its keys replace the flag keys above. A null
            // map adds nothing.
            categoryMap.putAll(map);
        }
        EventTracker7.trackWithMetrics("minis_profile_entrance_show", categoryMap, metricMap, (Integer) null);
    }

    /**
     * Same fields and override order as reportProfileEntranceShow, sent under the click event
     * name.
     */
    public static void reportProfileEntranceClick(Map map) {
        HashMap<String, Object> categoryMap = new HashMap<>();
        HashMap<String, Object> metricMap = new HashMap<>();
        categoryMap.put("is_red_dot_shown", MinisGlobalState.redDotShown ? 1 : 0);
        categoryMap.put("is_revisit_guidance_popup_shown", MinisGlobalState.revisitGuidanceShown ? 1 : 0);
        if (MinisGlobalState.revisitGuidanceShown) {
            categoryMap.put("popup_type", "words");
        }
        if (map != null) {
            categoryMap.putAll(map);
        }
        EventTracker7.trackWithMetrics("minis_profile_entrance_click", categoryMap, metricMap, (Integer) null);
    }
}
