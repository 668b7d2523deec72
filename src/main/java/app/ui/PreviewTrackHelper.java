/*
 * Static helpers that fill a JsonObjectBuilderJvm with tracking fields for a live preview, drawing
 * on PreviewLiveContextData, stream timing records, room structures and runtime performance
 * samples. Each add method writes one group of keys and returns early when the data it needs is
 * missing, so callers can run several of them on the same builder. Some also change shared state:
 * addDegradeParams empties the degrade status map, addScreenStateParams zeroes the screen context,
 * and addMultiLiveParams stores the guest count and layout key back into the context data.
 * addScreenStateParams judges whether the stream was seen from the stream_state key that
 * addStreamParams writes, and submitPerfTask hands a filled builder to an executor.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveSlowMethodOpt;
import com.bytedance.android.livesdk.livesetting.watchlive.previewlive.LivePlayerCreateLogicOptExp;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.live.GameTagDetail;
import com.ss.android.ugc.aweme.feed.model.live.LiveAiSummary;
import com.ss.android.ugc.aweme.feed.model.live.LiveCoreSDKData;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.MultiGuestLayoutInfo;
import com.ss.android.ugc.aweme.feed.model.live.MultiLiveUserApplySettings;
import com.ss.android.ugc.aweme.feed.model.live.MultiLiveUserSettings;
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct;
import com.ss.android.ugc.aweme.feed.setting.LivePreviewLinkPerfSendSetting;
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import org.json.JSONObject;

public final class PreviewTrackHelper {
    public static final PreviewTrackHelper INSTANCE = new PreviewTrackHelper();
    public static final List<String> keys = new ArrayList<>();

    /**
     * The fail reason is written before the room check, so it is present (possibly null) even
     * without a room; the other summary keys need a room with a LiveAiSummary.
     */
    public static void addAiSummaryParams(JsonObjectBuilderJvm jsonObjectBuilderJvm, PreviewLiveContextData data) {
        AiSummaryDisplayType aiSummaryDisplayType = data.aiSummaryNotShowReason;
        jsonObjectBuilderJvm.putString("ai_summary_show_fail_reason", aiSummaryDisplayType != null ? aiSummaryDisplayType.getReason() : null);
        LiveRoomStruct liveRoomStruct = data.roomStruct;
        if (liveRoomStruct == null) {
            return;
        }
        LiveAiSummary liveAiSummary = liveRoomStruct.getLiveAiSummary();
        if (liveAiSummary != null) {
            jsonObjectBuilderJvm.putInt(data.hadShownAiSummary, "is_ai_summary_show");
            jsonObjectBuilderJvm.putString("is_ai_room", liveAiSummary.aiLiveSummaryVersions);
            List<String> list = liveAiSummary.aiSummaryList;
            // is_ai_summary_load is "1" only for a non-null, non-empty summary list.
            jsonObjectBuilderJvm.putString("is_ai_summary_load", list != null && !list.isEmpty() ? "1" : "0");
            String str = liveAiSummary.resultKey;
            // A null result key or language becomes an empty string, so both keys are always
            // written when a summary exists.
            if (str == null) {
                str = "";
            }
            jsonObjectBuilderJvm.putString("result_key", str);
            String str2 = liveAiSummary.audienceSideTitleLanguage;
            if (str2 == null) {
                str2 = "";
            }
            jsonObjectBuilderJvm.putString("aisummary_language", str2);
        }
    }

    /**
     * Builds the click event fields and returns the same builder; with no aweme or no room it
     * returns it unchanged. j is the reference time both durations are measured back to.
     */
    public static JsonObjectBuilderJvm addClickParams(JsonObjectBuilderJvm jsonObjectBuilderJvm, PreviewLiveContextData data, long j) {
        Aweme aweme = data.aweme;
        if (aweme == null) {
            return jsonObjectBuilderJvm;
        }
        LiveRoomStruct liveRoomStruct = data.roomStruct;
        if (liveRoomStruct == null) {
            return jsonObjectBuilderJvm;
        }
        int integer = data.isScroll ? 1 : 0;
        LiveTimestamp liveTimestamp = data.mTimeStamps;
        long j2 = liveTimestamp.loadTime;
        long j3 = liveTimestamp.startTime;
        long totalDuration = 0L;
        long max;
        long duration;
        // stream duration counts from the later of load and start
        if (j2 > 0L && j3 > 0L && (max = Math.max(j2, j3)) > 0L) {
            duration = j - max;
        } else {
            duration = 0L;
        }
        // The total duration needs only the start stamp and stays 0 without it.
        if (j3 > 0L) {
            totalDuration = j - j3;
        }
        if (StringChecks.isNotEmpty(data.bgUrlId)) {
            jsonObjectBuilderJvm.putString("bg_image_uri_id", data.bgUrlId);
        }
        jsonObjectBuilderJvm.putSanitized("enter_from_merge", data.enterFromMerge);
        jsonObjectBuilderJvm.putSanitized("enter_method", "live_cell");
        jsonObjectBuilderJvm.putSanitized("action_type", "click");
        // The room's owner is read without a check, so the room must carry an owner here.
        jsonObjectBuilderJvm.putSanitized("anchor_id", liveRoomStruct.owner.getUid());
        jsonObjectBuilderJvm.putLong(liveRoomStruct.id, "room_id");
        jsonObjectBuilderJvm.putSanitized("request_id", aweme.getRequestId());
        jsonObjectBuilderJvm.putInt(AwemeBizExtKt.getAwemePosition(aweme), "order");
        jsonObjectBuilderJvm.putInt(data.positionInFeed, "room_position");
        // live_type is the room's stream type passed through LiveTypeMapper.
        jsonObjectBuilderJvm.putSanitized("live_type", LiveTypeMapper.map(RoomStruct.getStreamType(liveRoomStruct)));
        jsonObjectBuilderJvm.putInt(data.endType, "end_type");
        jsonObjectBuilderJvm.putLong(duration, "duration_show_stream");
        jsonObjectBuilderJvm.putLong(totalDuration, "duration_show_total");
        jsonObjectBuilderJvm.putInt(integer, "is_scroll");
        jsonObjectBuilderJvm.putLong(AwemeBizExtKt.getClientAcceptanceTime(aweme), "client_acceptance_time");
        // The enum ordinal is sent, so reordering CheckAliveState constants changes the reported
        // numbers.
        jsonObjectBuilderJvm.putInt(data.checkAliveState.ordinal(), "check_alive_state");
        jsonObjectBuilderJvm.putLong(data.streamPreCreatePlayerTm, "stream_pre_create_player");
        jsonObjectBuilderJvm.putSanitized("is_ecom", liveRoomStruct.hasCommerceGoods ? "1" : "0");
        return jsonObjectBuilderJvm;
    }

    /**
     * Copies every entry of the shared degrade status map into the builder under its own key, then
     * clears the map so the next report starts from whatever is recorded afterwards.
     */
    public static void addDegradeParams(JsonObjectBuilderJvm jsonObjectBuilderJvm) {
        ConcurrentHashMap value = (ConcurrentHashMap) LiveDegradeRecorder.statusMap.getValue();
        for (Object key : value.keySet()) {
            // The map is raw, so every key must be a String or this cast throws.
            String next = (String) key;
            jsonObjectBuilderJvm.putAny(value.get(next), next);
        }
        ((ConcurrentHashMap) LiveDegradeRecorder.statusMap.getValue()).clear();
    }

    /**
     * Adds sdk_first_frame_state only for a non-null, non-empty state reported by the widget.
     */
    public static JsonObjectBuilderJvm addSdkFirstFrameParams(JsonObjectBuilderJvm jsonObjectBuilderJvm, LivePreviewWidgetApi livePreviewWidgetApi) {
        String firstFrameState = livePreviewWidgetApi.getFirstFrameState();
        if (!(firstFrameState == null || firstFrameState.length() == 0)) {
            jsonObjectBuilderJvm.putSanitized("sdk_first_frame_state", firstFrameState);
        }
        return jsonObjectBuilderJvm;
    }

    /**
     * Writes game tag and final display size only for LIVE_STUDIO, SCREEN_RECORD and THIRD_PARTY
     * streams; other types or a missing room add nothing.
     */
    public static void addGameCutParams(JsonObjectBuilderJvm jsonObjectBuilderJvm, PreviewLiveContextData data) {
        LiveRoomStruct liveRoomStruct = data.roomStruct;
        if (liveRoomStruct == null) {
            return;
        }
        if (RoomStruct.getStreamType(liveRoomStruct) == LiveMode.LIVE_STUDIO || RoomStruct.getStreamType(liveRoomStruct) == LiveMode.SCREEN_RECORD || RoomStruct.getStreamType(liveRoomStruct) == LiveMode.THIRD_PARTY) {
            GameTagDetail gameTagDetail = liveRoomStruct.gameTagDetail;
            // Without a tag detail, game_tag_id is an empty string rather than a number.
            Object obj = "";
            if (gameTagDetail != null) {
                obj = Integer.valueOf(gameTagDetail.getGameTagId());
            }
            jsonObjectBuilderJvm.putAny(obj, "game_tag_id");
            GameTagDetail gameTagDetail2 = liveRoomStruct.gameTagDetail;
            String gameTagName = gameTagDetail2 != null ? gameTagDetail2.getGameTagName() : null;
            if (gameTagName == null) {
                gameTagName = "";
            }
            jsonObjectBuilderJvm.putString("game_tag_name", gameTagName);
            float f = 0.0f;
            Float targetRatio = data.gameLiveTargetRatio;
            float floatValue = targetRatio != null ? targetRatio.floatValue() : 0.0f;
            Float sourceRatio = data.gameLiveSourceRatio;
            if (sourceRatio != null) {
                f = sourceRatio.floatValue();
            }
            int screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
            // Height is screen width divided by a width-to-height ratio, truncated to int. A
            // non-zero target ratio marks the stream as cut, e.g. width 1080 and ratio 1.5 give
            // 720; otherwise the source ratio is used, and height is "0" if that is zero too.
            if (!(floatValue == 0.0f)) {
                jsonObjectBuilderJvm.putString("is_game_cut", "1");
                jsonObjectBuilderJvm.putString("final_width", String.valueOf(screenWidth));
                jsonObjectBuilderJvm.putString("final_height", String.valueOf((int) (((float) screenWidth) / floatValue)));
                return;
            }
            jsonObjectBuilderJvm.putString("is_game_cut", "0");
            jsonObjectBuilderJvm.putString("final_width", String.valueOf(screenWidth));
            jsonObjectBuilderJvm.putString("final_height", f != 0.0f ? String.valueOf((int) (((float) screenWidth) / f)) : "0");
        }
    }

    /**
     * Marks the context as holding multi-guest data and records the guest count and layout key in
     * both the context and the builder; liveRoomStruct must be non-null.
     */
    public static void addMultiLiveParams(JsonObjectBuilderJvm jsonObjectBuilderJvm, PreviewLiveContextData data, LiveRoomStruct liveRoomStruct) {
        data.hasMultiTrackData = true;
        MultiLiveUserSettings multiLiveUserSettings = liveRoomStruct.multiLiveUserSettings;
        MultiLiveUserApplySettings multiLiveUserApplySettings;
        MultiGuestLayoutInfo multiGuestLayoutInfo;
        long guestCnt;
        // Any missing level of settings gives a count of 0; likewise below, an empty layout key.
        if (multiLiveUserSettings != null
                && (multiLiveUserApplySettings = multiLiveUserSettings.multiLiveUserApplySettings) != null
                && (multiGuestLayoutInfo = multiLiveUserApplySettings.multiGuestLayoutInfo) != null) {
            guestCnt = multiGuestLayoutInfo.guestCnt;
        } else {
            guestCnt = 0L;
        }
        // The long count is narrowed to int, so values outside int range wrap.
        data.multiGuestCntPre = (int) guestCnt;
        String str = "";
        if (multiLiveUserSettings != null
                && (multiLiveUserApplySettings = multiLiveUserSettings.multiLiveUserApplySettings) != null
                && (multiGuestLayoutInfo = multiLiveUserApplySettings.multiGuestLayoutInfo) != null
                && multiGuestLayoutInfo.multiLayoutKey != null) {
            str = multiGuestLayoutInfo.multiLayoutKey;
        }
        data.multiLayoutKeyPre = str;
        jsonObjectBuilderJvm.putInt(1, "has_multi_track_data");
        jsonObjectBuilderJvm.putInt(data.multiGuestCntPre, "guest_cnt_pre");
        jsonObjectBuilderJvm.putString("multi_layout_key_pre", data.multiLayoutKeyPre);
    }

    /**
     * Adds performance averages only while the preview link perf setting is enabled.
     */
    public static void addPerfParams(JsonObjectBuilderJvm jsonObjectBuilderJvm, PreviewLiveContextData data, long j) {
        int i;
        if (!((LivePreviewLinkPerfSendSetting.PreviewLinkPerfSendConfig) LivePreviewLinkPerfSendSetting.config.getValue()).isEnable) {
            return;
        }
        // i is the elapsed time from the start stamp divided by 1000 and truncated, e.g. start
        // 10000 and j 73500 give 63; it is 0 without a start stamp.
        long j2 = data.mTimeStamps.startTime;
        if (j2 > 0) {
            i = (int) ((j - j2) / 1000);
        } else {
            i = 0;
        }
        // Collected samples win; fps and drop3 fall back to the shared FpsCalculator only when
        // there are no samples and i is positive, otherwise the key is left out.
        if (!data.fpsList.isEmpty()) {
            jsonObjectBuilderJvm.putDouble(ListUtils.average(data.fpsList), "fps");
        } else if (i > 0) {
            float calcFinalFps = ((FpsCalculator) FpsCalculatorHolder.lazyCalculator.getValue()).calcFinalFps(i);
            jsonObjectBuilderJvm.putFloat(calcFinalFps, "fps");
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("appendPerfParams final fps: ").append(calcFinalFps).append(" stayDur = ").append(i));
        }
        if (!data.drop3PlusRateList.isEmpty()) {
            jsonObjectBuilderJvm.putDouble(ListUtils.average(data.drop3PlusRateList), "drop3_plus_rate");
        } else if (i > 0) {
            float calcFinalDrop3 = ((FpsCalculator) FpsCalculatorHolder.lazyCalculator.getValue()).calcFinalDrop3(i);
            jsonObjectBuilderJvm.putFloat(calcFinalDrop3, "drop3_plus_rate");
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("appendPerfParams final drop3: ").append(calcFinalDrop3).append(" stayDur = ").append(i));
        }
        // Temperature is always written: the sample average, or else TemperatureHolder's current
        // value.
        if (!data.temperatureList.isEmpty()) {
            jsonObjectBuilderJvm.putDouble(ListUtils.average(data.temperatureList), "temperature");
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("appendPerfParams avg temp: ").append(ListUtils.average(data.temperatureList)));
        } else {
            float currentTemperature = TemperatureHolder.INSTANCE.currentTemperature;
            jsonObjectBuilderJvm.putFloat(currentTemperature, "temperature");
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("appendPerfParams final temp: ").append(currentTemperature));
        }
        // CPU speed and rate have no fallback and appear only when samples exist.
        if (!data.cpuSpeedList.isEmpty()) {
            jsonObjectBuilderJvm.putDouble(ListUtils.averageValue(data.cpuSpeedList), "cpu_speed");
        }
        if (!data.cpuRateList.isEmpty()) {
            jsonObjectBuilderJvm.putDouble(ListUtils.averageValue(data.cpuRateList), "cpu_rate");
        }
        // Without SEI samples, the delay is asked from the player controller found by the player
        // key, passing the forbid-create flag, and is written only if positive.
        if (!data.seiDelayList.isEmpty()) {
            jsonObjectBuilderJvm.putDouble(ListUtils.averageDelay(data.seiDelayList), "sei_delay");
        } else {
            PlayerKeyHolder playerKeyHolder = data.playerData;
            if (playerKeyHolder != null) {
                String playerKey = playerKeyHolder.playerKey;
                if (playerKey != null && playerKey.length() != 0) {
                    DrmPullStreamSession playerController = ServiceManager.get().getService(ILiveOuterService.class).getPlayerManager()
                            .getPlayerController(playerKey, LivePlayerCreateLogicOptExp.isForbidCreate());
                    long seiDelay = playerController != null ? playerController.getSeiDelay() : 0L;
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("playerController = ").append(playerController).append(" isPlaying = ").append(playerController != null ? Boolean.valueOf(playerController.isPlaying()) : null).append(" seiDelay-").append(seiDelay));
                    if (seiDelay > 0) {
                        jsonObjectBuilderJvm.putLong(seiDelay, "sei_delay");
                    }
                }
            }
        }
        // Resolution is reported only when positive.
        long j3 = data.streamResolution;
        if (j3 > 0) {
            jsonObjectBuilderJvm.putLong(j3, "stream_resolution");
        }
    }

    /**
     * Writes the four screen keys from the context and then zeroes it. A stream_state of 4 or more
     * already in the builder counts as the first frame shown; e.g. background 0 and state 5 give
     * is_screen_black 0, is_stream_seen 1.
     */
    public static void addScreenStateParams(JsonObjectBuilderJvm jsonObjectBuilderJvm, PreviewScreenStateContext previewScreenStateContext) {
        try {
            if (CastIntegerProtector.parseInt(jsonObjectBuilderJvm.getString("stream_state")) >= 4) {
                previewScreenStateContext.isFirstFrameShow = 1;
            }
        } catch (Throwable th) {
            // a missing or non-numeric stream state is ignored
        }
        // is_screen_black is 1 only when neither background nor first frame was shown.
        jsonObjectBuilderJvm.putInt(previewScreenStateContext.isBgSet != 0 || previewScreenStateContext.isFirstFrameShow != 0 ? 0 : 1, "is_screen_black");
        jsonObjectBuilderJvm.putInt(previewScreenStateContext.isBgSet, "is_bg_shown");
        jsonObjectBuilderJvm.putInt(previewScreenStateContext.isFirstFrameShow, "is_stream_seen");
        jsonObjectBuilderJvm.putInt(previewScreenStateContext.isWidgetVisible, "is_widget_visible");
        previewScreenStateContext.isBgSet = 0;
        previewScreenStateContext.isWidgetVisible = 0;
        previewScreenStateContext.isFirstFrameShow = 0;
    }

    /**
     * Collects stream error codes, background load time, origin resolution, player timing events
     * and highlight timing. Room and highlight info come from data, timestamps and play resolution
     * from livePreviewLog; without a room it returns right after the background duration.
     */
    public static JsonObjectBuilderJvm addStreamParams(JsonObjectBuilderJvm jsonObjectBuilderJvm, PreviewLiveContextData data, PlayerTimingRecorder playerTimingRecorder, AsyncPullState asyncPullState, PreviewLiveContextData livePreviewLog) {
        // loadResult is read again for stream_state, so the recorder must hold a non-null result.
        StreamLoadResult streamLoadResult = playerTimingRecorder.loadResult;
        try {
            JSONObject jSONObject = null;
            int errorCode = 0;
            int playForbidden = 0;
            // Errors are parsed only from a JsonStreamResult with non-null JSON; absent or
            // non-numeric values leave 0, both keys are written even without JSON, and a JSON
            // parse failure skips both.
            if (streamLoadResult instanceof JsonStreamResult && ((JsonStreamResult) streamLoadResult).json != null) {
                jSONObject = new JSONObject(((JsonStreamResult) streamLoadResult).json);
                String errorCodeText = jSONObject.optString("error_code");
                Integer parsedErrorCode = errorCodeText != null ? NumberParsingJvm.parseIntOrNull(errorCodeText) : null;
                if (parsedErrorCode != null) {
                    errorCode = parsedErrorCode;
                }
            }
            if (jSONObject != null) {
                String playForbiddenText = jSONObject.optString("play_forbidden");
                Integer parsedPlayForbidden = playForbiddenText != null ? NumberParsingJvm.parseIntOrNull(playForbiddenText) : null;
                if (parsedPlayForbidden != null) {
                    playForbidden = parsedPlayForbidden;
                }
            }
            jsonObjectBuilderJvm.putInt(errorCode, "stream_error_code");
            jsonObjectBuilderJvm.putInt(playForbidden, "stream_play_forbiden");
        } catch (Throwable th) {
            // malformed stream error info is ignored
        }
        LiveTimestamp liveTimestamp = livePreviewLog.mTimeStamps;
        long startTime = liveTimestamp.startTime;
        long bgImageLoadDuration;
        // 0 with no start stamp, -1 if the background never loaded, otherwise the gap clamped at
        // 0, e.g. start 1000 and loaded 1350 give 350.
        if (startTime <= 0L) {
            bgImageLoadDuration = 0L;
        } else {
            long bgImageLoadedTime = liveTimestamp.bgImageLoadedTime;
            bgImageLoadDuration = bgImageLoadedTime > 0L ? Math.max(0L, bgImageLoadedTime - startTime) : -1L;
        }
        jsonObjectBuilderJvm.putLong(bgImageLoadDuration, "bg_image_load_duration");
        LiveRoomStruct liveRoomStruct = data.roomStruct;
        if (liveRoomStruct == null) {
            return jsonObjectBuilderJvm;
        }
        // Origin resolution is added only for LIVE_STUDIO, SCREEN_RECORD and THIRD_PARTY streams
        // and only while LiveSlowMethodOpt is off.
        if ((RoomStruct.getStreamType(liveRoomStruct) == LiveMode.LIVE_STUDIO || RoomStruct.getStreamType(liveRoomStruct) == LiveMode.SCREEN_RECORD || RoomStruct.getStreamType(liveRoomStruct) == LiveMode.THIRD_PARTY) && !LiveSlowMethodOpt.INSTANCE.enable()) {
            String streamData = null;
            LiveCoreSDKData liveCoreSDKData;
            LiveCoreSDKData.PullData pullData;
            // Multi-stream scene 1 with a multi-stream URL reads pull data from that URL; any
            // other case uses stream_url.
            if (liveRoomStruct.multiStreamScene == 1L && liveRoomStruct.multiStreamUrl != null) {
                StreamUrlStruct streamUrlStruct2 = liveRoomStruct.multiStreamUrl;
                if (streamUrlStruct2 != null && (liveCoreSDKData = streamUrlStruct2.liveCoreSDKData) != null
                        && (pullData = liveCoreSDKData.getPullData()) != null) {
                    streamData = pullData.getStreamData();
                }
            } else {
                StreamUrlStruct streamUrlStruct = liveRoomStruct.stream_url;
                if (streamUrlStruct != null && (liveCoreSDKData = streamUrlStruct.liveCoreSDKData) != null
                        && (pullData = liveCoreSDKData.getPullData()) != null) {
                    streamData = pullData.getStreamData();
                }
            }
            Pair parseResolution = VideoResolutionUtils.parseResolution(streamData);
            jsonObjectBuilderJvm.putString("user_id", String.valueOf(UserService.getInstance().user().getCurrentUserId()));
            jsonObjectBuilderJvm.putString("initial_definition", livePreviewLog.playResolution);
            int isPortrait;
            // A first value below the second counts as portrait, so is_origin_horizontal is the
            // flipped bit: 720 by 1280 gives 0. An unparsed size counts as horizontal and writes
            // null width and height.
            if (parseResolution != null && ((Number) parseResolution.getFirst()).intValue() < ((Number) parseResolution.getSecond()).intValue()) {
                isPortrait = 1;
            } else {
                isPortrait = 0;
            }
            jsonObjectBuilderJvm.putInt(isPortrait ^ 1, "is_origin_horizontal");
            jsonObjectBuilderJvm.putAny(parseResolution != null ? parseResolution.getFirst() : null, "origin_width");
            jsonObjectBuilderJvm.putAny(parseResolution != null ? parseResolution.getSecond() : null, "origin_height");
        }
        // addScreenStateParams later reads this stream_state back from the same builder.
        jsonObjectBuilderJvm.putInt(streamLoadResult.state, "stream_state");
        jsonObjectBuilderJvm.putLong(playerTimingRecorder.getRealDuration(), "stream_real_duration");
        jsonObjectBuilderJvm.putLong(playerTimingRecorder.getDuration(), "stream_duration");
        // A null pull state reports 0, the same as the enum's first constant.
        jsonObjectBuilderJvm.putInt(asyncPullState != null ? asyncPullState.ordinal() : 0, "stream_async_pull_state");
        // Player event times are copied as the strings stored in the recorder's event map.
        jsonObjectBuilderJvm.putSanitized("stream_start_pull_stream", playerTimingRecorder.eventMap.get("start_pull_stream"));
        jsonObjectBuilderJvm.putSanitized("stream_start", playerTimingRecorder.eventMap.get("sdk_player_start"));
        jsonObjectBuilderJvm.putSanitized("stream_first_frame_render_end", playerTimingRecorder.eventMap.get("sdk_player_first_frame"));
        jsonObjectBuilderJvm.putSanitized("stream_first_frame", playerTimingRecorder.eventMap.get("first_frame"));
        jsonObjectBuilderJvm.putSanitized("stream_real_start_enter_room", playerTimingRecorder.eventMap.get("start_real"));
        StreamHighlightInfo streamHighlightInfo = data.highlightTimeStamps;
        // Highlight fields need the info enabled and a positive highlight time.
        if (streamHighlightInfo.enabled && streamHighlightInfo.highlightTime > 0) {
            jsonObjectBuilderJvm.putInt(streamHighlightInfo.state, "highlight_stream_state");
            jsonObjectBuilderJvm.putLong(streamHighlightInfo.highlightDuration, "highlight_stream_duration");
            // A missing or non-numeric first_frame event leaves -1, which keeps the next key out.
            String str4 = playerTimingRecorder.eventMap.get("first_frame");
            long longValue = -1L;
            if (str4 != null) {
                Long parsedFirstFrame = NumberParsingJvm.parseLongOrNull(str4);
                if (parsedFirstFrame != null) {
                    longValue = parsedFirstFrame;
                }
            }
            // The first_frame event time minus the highlight first-frame time, clamped at 0 and
            // written only when both are positive; 5200 and 5000 give 200.
            long j = streamHighlightInfo.firstFrameTime;
            long j2 = longValue - j;
            if (longValue > 0L && j > 0L) {
                jsonObjectBuilderJvm.putLong(Math.max(0L, j2), "from_highlight_stream_duration");
            }
        }
        return jsonObjectBuilderJvm;
    }

    /**
     * Marks the interest reason shown when a tag or a cta reason exists; the fail reason prefers
     * ctaShowFailReason over tagShowFailReason and is omitted when both are null.
     */
    public static void addInterestReasonParams(JsonObjectBuilderJvm jsonObjectBuilderJvm, PreviewLiveContextData data) {
        if (data.tagWatchReason != null || data.ctaWatchReasonItem != null) {
            jsonObjectBuilderJvm.putInt(1, "is_interest_reason_show");
        }
        String str = data.ctaShowFailReason;
        if (str == null) {
            str = data.tagShowFailReason;
            if (str == null) {
                return;
            }
        }
        jsonObjectBuilderJvm.putString("interest_reason_fail_show_reason", str);
    }

    /**
     * Wraps all arguments in a LivePreviewFullLinkReporter and submits it to the executor from
     * MainHandlerProvider.getExecutor(false) instead of reporting on the calling thread.
     */
    public static void submitPerfTask(int i, long j, JsonObjectBuilderJvm jsonObjectBuilderJvm, LivePreviewWidgetApi livePreviewWidgetApi, String str, String str2, String str3, String str4) {
        MainHandlerProvider.getExecutor(false).submit(new LivePreviewFullLinkReporter(i, j, jsonObjectBuilderJvm, livePreviewWidgetApi, str, str2, str3, str4));
    }
}
