/*
 * Builds and sends monitoring events for AI music recommendation requests. Each report method
 * fills an EventParams7 or a ParamsBuilder2 from its arguments and the request parameters, adds
 * optional fields only when their inputs are present, and passes the result to EventTracker43 or
 * EventLogHelper. The failure and recommend reports return early unless BooleanFlagGH is enabled.
 * Both of them merge a server-supplied JSON extra string through appendExtraJson, which renames
 * selected keys using keyRenameMap. reportRecommendRequestWithLog also updates PreEmbTaskManager's
 * static last understanding key.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class AiMusicMonitor {
    public static final AiMusicMonitor INSTANCE = new AiMusicMonitor();
    /**
     * Maps server JSON keys to the event keys they are written under; keys missing from this map
     * never reach the event, and has_content_emb keeps its own name.
     */
    public static final Map<String, String> keyRenameMap = MapUtilsKt.mapOfPairs(new Pair<>("zip_scenario", "server_zip_scenario"),
            new Pair<>("recommend_cost", "recommend_cost_time"),
            new Pair<>("music_server_cost", "music_server_cost_time"),
            new Pair<>("has_content_emb", "has_content_emb"));

    /**
     * A null or empty string adds nothing. A JSONException or NullPointerException is logged and
     * stops the copy, and any keys already added stay in the event.
     */
    public static void appendExtraJson(EventParams7 params, String str) {
        if (str == null || str.length() == 0) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            HashMap<String, String> map = new LinkedHashMap<>();
            Iterator<String> it = jSONObject.keys();
            // Only known server keys are copied into the event, under their renamed keys
            while (it.hasNext()) {
                String key = it.next();
                String string = JSONObjectProtectorUtils.getString(jSONObject, key);
                map.put(key, string);
                Map<String, String> map2 = keyRenameMap;
                if (map2.containsKey(key)) {
                    // For example, {"recommend_cost":"120"} adds recommend_cost_time with the
                    // value "120", while an unlisted key is skipped.
                    params.putString(map2.get(key), string);
                }
            }
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        } catch (NullPointerException e2) {
            ViewUtils5.logException(e2);
        }
    }

    /**
     * is_force is added only when type is not 1; is_login is the account service's login state
     * written as a string.
     */
    public static void reportPanelRequest(long j, int i, String str, String str2, boolean z) {
        EventParams7 eventParams7 = new EventParams7();
        eventParams7.putInt(i, "type");
        eventParams7.putString("upload_type", str);
        eventParams7.putLong(j, "time");
        eventParams7.putString("status", str2);
        if (i != 1) {
            eventParams7.putBoolean("is_force", z);
        }
        eventParams7.putString("is_login", String.valueOf(ServiceLocator30.getInstance().getAccountService().isLogin()));
        EventTracker43.trackEventAll("tool_performance_ai_music_panel_request", eventParams7.params);
    }

    /**
     * Reports a failed recommend request with status 1, adding the error code, error message,
     * wait-frame split, zip URL fields and understanding type when their inputs allow.
     */
    public static void reportRequestFailure(String str, Integer num, int i, String str2, Integer num2, long j,
                                            IMusicRequestParam iMusicRequestParam, String str3, boolean z, Long l, String str4) {
        if (!BooleanFlagGH.isFlagEnabled()) {
            return;
        }
        EventParams7 eventParams7 = new EventParams7();
        // iMusicRequestParam is dereferenced without a null check, so callers must pass a non-null
        // value.
        String creationId = iMusicRequestParam.getCreationId();
        eventParams7.putString("shoot_way", iMusicRequestParam.getShootWay());
        eventParams7.putString("content_source", iMusicRequestParam.getContentSource());
        eventParams7.putString("content_type", iMusicRequestParam.getContentType());
        eventParams7.putString("enter_from", iMusicRequestParam.getEnterFrom());
        eventParams7.putString("creation_id", iMusicRequestParam.getCreationId());
        eventParams7.putLong(j, "time_cost_ms");
        eventParams7.putInt(i, "zip_scenario");
        eventParams7.putInt(1, "status");
        if (z) {
            eventParams7.putInt(1, "pre_request");
        }
        if (num != null) {
            eventParams7.putInt(num.intValue(), "error_code");
        }
        if (str != null) {
            eventParams7.putString("error_info", str);
        }
        if (l != null) {
            eventParams7.putLong(l.longValue(), "wait_frame_upload_duration");
            // The adjusted cost is written only when it is positive: j = 900 and l = 300 give 600,
            // while any l of 900 or more writes nothing.
            if (j > l.longValue()) {
                eventParams7.putLong(j - l.longValue(), "time_cost_ms_without_wait_frame_upload");
            }
        }
        if (str2 != null) {
            if (str2.length() > 0) {
                eventParams7.putString("zip_url", str2);
            }
            if (creationId != null) {
                PreEmbTaskManager.INSTANCE.getClass();
                // getZipUrlType is told whether the zip-scenario argument i is 0.
                eventParams7.putString("zipuri_type", PreEmbTaskManager.getZipUrlType(creationId, i == 0));
            }
        }
        // The understanding type is cloud_understanding when str4 is non-empty, otherwise demotion
        // when str2 is empty, otherwise tos_uri, as StringParser.isNotEmpty judges each value.
        if (StringParser.isNotEmpty(str4)) {
            eventParams7.putString("understanding_key", str4);
            eventParams7.putString("understanding_type", "cloud_understanding");
        } else if (!StringParser.isNotEmpty(str2)) {
            eventParams7.putString("understanding_type", "demotion");
        } else {
            if (str2 != null) {
                eventParams7.putString("understanding_type", "tos_uri");
            }
            eventParams7.putString("understanding_type", "tos_uri");
        }
        if (num2 != null) {
            eventParams7.putInt(num2.intValue(), "music_count");
        }
        if (str2 != null && str2.length() > 0) {
            eventParams7.putString("zip_url", str2);
            if (creationId != null) {
                PreEmbTaskManager.INSTANCE.getClass();
                eventParams7.putString("zipuri_type", PreEmbTaskManager.getZipUrlType(creationId, i == 0));
            }
        }
        // The server extra keys are merged last, just before the event is sent.
        appendExtraJson(eventParams7, str3);
        EventTracker43.trackEventAll("monitor_ies_ai_recommend_request_monitor", eventParams7.params);
    }

    /**
     * Logs the elapsed time plus the optional asset count and music type at level 0; unlike the
     * other two reports, it is not gated by BooleanFlagGH.
     */
    public static void reportPhotoToVideoRequest(long j, Integer num, Integer num2) {
        ParamsBuilder2 paramsBuilder2 = new ParamsBuilder2();
        paramsBuilder2.params.put("time_cost_ms", Long.valueOf(j));
        if (num != null) {
            paramsBuilder2.putInteger(Integer.valueOf(num.intValue()), "photo_to_video_assets_count");
        }
        if (num2 != null) {
            paramsBuilder2.putInteger(Integer.valueOf(num2.intValue()), "music_type");
        }
        EventLogHelper.logWithLevel("ies_ai_recommend_request_monitor", 0, paramsBuilder2.build());
    }

    /**
     * Reports a successful recommend request with status 0; z writes zip_scenario as 1 or 0, and
     * getZipUrlType receives !z.
     */
    public static void reportRecommendRequestWithLog(long j, Integer num, Integer num2, boolean z, String str,
                                                     Integer num3, IMusicRequestParam iMusicRequestParam, String str2,
                                                     String str3, boolean z2, Long l, String str4, String str5) {
        if (!BooleanFlagGH.isFlagEnabled()) {
            return;
        }
        EventParams7 eventParams7 = new EventParams7();
        // iMusicRequestParam is dereferenced without a null check, so it must be non-null here
        // too.
        String creationId = iMusicRequestParam.getCreationId();
        eventParams7.putString("shoot_way", iMusicRequestParam.getShootWay());
        eventParams7.putString("content_source", iMusicRequestParam.getContentSource());
        eventParams7.putString("content_type", iMusicRequestParam.getContentType());
        eventParams7.putString("creation_id", creationId);
        eventParams7.putLong(j, "time_cost_ms");
        eventParams7.putInt(z ? 1 : 0, "zip_scenario");
        eventParams7.putInt(0, "status");
        if (z2) {
            eventParams7.putInt(1, "pre_request");
        }
        // When z is false and both str and the creation id are present, the pair replaces
        // PreEmbTaskManager's previous last understanding key.
        if (!z && str != null && creationId != null) {
            PreEmbTaskManager.INSTANCE.getClass();
            PreEmbTaskManager.lastUnderstandingKey = new Pair<>(creationId, str);
        }
        if (str3 != null) {
            eventParams7.putString("music_id", str3);
        }
        String enterFrom = iMusicRequestParam.getEnterFrom();
        if (enterFrom != null) {
            eventParams7.putString("enter_from", enterFrom);
        }
        if (num != null) {
            eventParams7.putInt(num.intValue(), "photo_to_video_assets_count");
        }
        if (num2 != null) {
            eventParams7.putInt(num2.intValue(), "music_type");
        }
        // The understanding type is chosen in the same order as in the failure report, but here
        // zip_url and zipuri_type are added only on the tos_uri branch.
        if (StringParser.isNotEmpty(str4)) {
            eventParams7.putString("understanding_key", str4);
            eventParams7.putString("understanding_type", "cloud_understanding");
        } else if (!StringParser.isNotEmpty(str)) {
            eventParams7.putString("understanding_type", "demotion");
        } else {
            if (str != null && str.length() > 0) {
                eventParams7.putString("zip_url", str);
                if (creationId != null) {
                    PreEmbTaskManager.INSTANCE.getClass();
                    eventParams7.putString("zipuri_type", PreEmbTaskManager.getZipUrlType(creationId, !z));
                }
            }
            eventParams7.putString("understanding_type", "tos_uri");
        }
        if (l != null) {
            eventParams7.putLong(l.longValue(), "wait_frame_upload_duration");
            if (j > l.longValue()) {
                eventParams7.putLong(j - l.longValue(), "time_cost_ms_without_wait_frame_upload");
            }
        }
        if (num3 != null) {
            eventParams7.putInt(num3.intValue(), "music_count");
        }
        // str5 must be non-null; an empty string leaves out log_id.
        if (str5.length() > 0) {
            eventParams7.putString("log_id", str5);
        }
        appendExtraJson(eventParams7, str2);
        EventTracker43.trackEventAll("monitor_ies_ai_recommend_request_monitor", eventParams7.params);
    }
}
