/*
 * Builds the JSON body for an image-load monitoring event from a raw info object, renaming and
 * typing its fields and adding shared context: SearchImageMonitor.offset, the TTNet connection
 * type and the preconnect manager's network quality. The nested net_timing_detail object supplies
 * per-phase network durations, and view and image dimensions feed a derived
 * image_size_exceeding_rate. Because JSONObject.put drops a key given a null value, a null input
 * yields only the fields not read from it: four zero dimensions, offset, three 0 flags,
 * network_quality_level and network_status.
 */
package app.ui;

import com.bytedance.ttnet.TTNetInit;

import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageMobPayload {
    public static final JSONObject buildMobJson(JSONObject jSONObject) throws JSONException {
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("biz_tag", jSONObject != null ? jSONObject.optString("biz_tag") : null);
        jSONObject2.put("duration", jSONObject != null ? Long.valueOf(jSONObject.optLong("duration")) : null);
        jSONObject2.put("decode_duration", jSONObject != null ? Long.valueOf(jSONObject.optLong("decode_duration")) : null);
        jSONObject2.put("queue_duration", jSONObject != null ? Long.valueOf(jSONObject.optLong("queue_duration")) : null);
        jSONObject2.put("hit_cdn_cache", jSONObject != null ? jSONObject.optString("hit_cdn_cache") : null);
        jSONObject2.put("fail_reason", jSONObject != null ? jSONObject.optString("fail_reason") : null);
        jSONObject2.put("image_size", jSONObject != null ? jSONObject.optString("file_size") : null);
        jSONObject2.put("image_type", jSONObject != null ? jSONObject.optString("image_type") : null);
        jSONObject2.put("image_url", jSONObject != null ? jSONObject.optString("uri") : null);
        // Dimensions default to 0 when missing or when the input is null; they are written as
        // fields and reused below for the exceeding-rate calculation.
        int optInt = jSONObject != null ? jSONObject.optInt("view_width", 0) : 0;
        int optInt2 = jSONObject != null ? jSONObject.optInt("view_height", 0) : 0;
        int optInt3 = jSONObject != null ? jSONObject.optInt("image_width", 0) : 0;
        int optInt4 = jSONObject != null ? jSONObject.optInt("image_height", 0) : 0;
        jSONObject2.put("view_width", optInt);
        jSONObject2.put("view_height", optInt2);
        jSONObject2.put("image_width", optInt3);
        jSONObject2.put("image_height", optInt4);
        // offset is read from a static on SearchImageMonitor, so the event carries whatever value
        // is stored there when this runs.
        jSONObject2.put("offset", SearchImageMonitor.offset);
        jSONObject2.put("nw_session_trace", jSONObject != null ? jSONObject.optString("nw-session-trace") : null);
        // A missing net_timing_detail leaves every duration key out and sets the three flags below
        // to 0.
        JSONObject optJSONObject = jSONObject != null ? jSONObject.optJSONObject("net_timing_detail") : null;
        jSONObject2.put("connect_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_connect")) : null);
        jSONObject2.put("dns_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_dns")) : null);
        jSONObject2.put("ssl_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_ssl")) : null);
        jSONObject2.put("wait_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_wait")) : null);
        jSONObject2.put("send_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_send")) : null);
        jSONObject2.put("receive_duration", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_receive")) : null);
        jSONObject2.put("timing_total", optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_total")) : null);
        jSONObject2.put("is_net_cached", (optJSONObject == null || !optJSONObject.optBoolean("timing_isCached")) ? 0 : 1);
        jSONObject2.put("is_from_proxy", (optJSONObject == null || !optJSONObject.optBoolean("timing_isFromProxy")) ? 0 : 1);
        jSONObject2.put("is_socket_reused", (optJSONObject == null || !optJSONObject.optBoolean("timing_isSocketReused")) ? 0 : 1);
        jSONObject2.put("image_source", jSONObject != null ? Integer.valueOf(jSONObject.optInt("from")) : null);
        jSONObject2.put("is_cache_sensible", jSONObject != null ? jSONObject.optString("is_cache_sensible") : null);
        // network_quality_level and network_status are read at build time and do not depend on the
        // input.
        jSONObject2.put("network_quality_level", TTNetInit.getEffectiveConnectionType());
        jSONObject2.put("scene_tag", jSONObject != null ? jSONObject.optString("scene_tag") : null);
        jSONObject2.put("download_duration", jSONObject != null ? Long.valueOf(jSONObject.optLong("download_duration")) : null);
        jSONObject2.put("fail_phase", jSONObject != null ? jSONObject.optString("fail_phase") : null);
        jSONObject2.put("err_code", jSONObject != null ? jSONObject.optString("err_code") : null);
        jSONObject2.put("err_desc", jSONObject != null ? jSONObject.optString("err_desc") : null);
        jSONObject2.put("network_status", NetworkPreconnectManager.getNetworkQuality());
        jSONObject2.put("is_lynx", jSONObject != null ? Integer.valueOf(jSONObject.optInt("is_lynx")) : null);
        jSONObject2.put("search_scene_tag", jSONObject != null ? jSONObject.optString("search_scene_tag") : null);
        jSONObject2.put("search_page_tag", jSONObject != null ? jSONObject.optString("search_page_tag") : null);
        // An explicit image_size_exceeding_rate string is preferred when a0.LJJJ returns false for
        // it. Otherwise the rate is image pixels over view pixels, computed only when all four
        // dimensions are non-zero so the divisor is never 0. Example: image 200x100 and view
        // 100x50 give 20000 / 5000 = 4.0.
        if (jSONObject != null) {
            String optString = jSONObject.optString("image_size_exceeding_rate");
            if (optString != null) {
                if (!a0.LJJJ(optString)) {
                    jSONObject2.put("image_size_exceeding_rate", jSONObject.optString("image_size_exceeding_rate"));
                } else if (!(optInt == 0 || optInt2 == 0 || optInt3 == 0 || optInt4 == 0)) {
                    // The image product is converted to float before dividing, so the result keeps
                    // its fraction, e.g. 150x100 over 100x100 gives 1.5 rather than 1.
                    jSONObject2.put("image_size_exceeding_rate", Float.valueOf(((optInt3 * optInt4) * 1.0f) / (optInt * optInt2)));
                }
            }
        } else if (!(optInt == 0 || optInt2 == 0 || optInt3 == 0 || optInt4 == 0)) {
            jSONObject2.put("image_size_exceeding_rate", Float.valueOf(((optInt3 * optInt4) * 1.0f) / (optInt * optInt2)));
        }
        jSONObject2.put("extra_bitmap_config", jSONObject != null ? jSONObject.optString("extra_bitmap_config") : null);
        jSONObject2.put("image_ram_size", jSONObject != null ? jSONObject.optString("image_ram_size") : null);
        // image_x_cost is derived from nw-session-trace through the a0 helpers and written as an
        // int only when that text parses as an integer; otherwise the key is left out.
        if (jSONObject != null) {
            String optString2 = jSONObject.optString("nw-session-trace");
            if (optString2 != null) {
                String part = a0.LJJLIIIJLLLLLLLZ(' ', optString2, optString2);
                if (part != null) {
                    String obj = a0.LJJZZI(part).toString();
                    if (obj != null) {
                        Integer intOrNull = NumberParsingJvm.toIntOrNull(obj);
                        if (intOrNull != null) {
                            jSONObject2.put("image_x_cost", intOrNull.intValue());
                        }
                    }
                }
            }
        }
        return jSONObject2;
    }
}
