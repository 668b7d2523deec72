/*
 * Reports live frame-rate and bitrate figures under the name livefps, copying six entries from the
 * shared AudienceStats map into a new JSON object on each call.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：提供直播帧率与码率的信息
 */
public final class LiveFpsInfoProvider implements InfoProvider {

    public static final LiveFpsInfoProvider INSTANCE = new LiveFpsInfoProvider();

    @Override
    public String name() {
        return "livefps";
    }

    @Override
    public JSONObject getInfo() throws JSONException {
        JSONObject info = new JSONObject();
        // 编码帧数
        AudienceStats audienceStats = AudienceStats.INSTANCE;
        audienceStats.getClass();
        // Values are copied as stored strings without parsing; org.json put with a null value
        // removes the key, so absent stats are simply left out of the result.
        info.put("encode_fps", AudienceStats.statsMap.get("encode_fps"));
        // 输入帧数
        audienceStats.getClass();
        info.put("in_cap_fps", AudienceStats.statsMap.get("in_cap_fps"));
        // 输出帧数
        audienceStats.getClass();
        info.put("out_cap_fps", AudienceStats.statsMap.get("out_cap_fps"));
        // 预览帧数
        audienceStats.getClass();
        info.put("preview_fps", AudienceStats.statsMap.get("preview_fps"));
        // 推流帧数
        audienceStats.getClass();
        info.put("push_fps", AudienceStats.statsMap.get("push_fps"));
        // 码率
        audienceStats.getClass();
        info.put("bitrate", AudienceStats.statsMap.get("bitrate"));
        return info;
    }
}
