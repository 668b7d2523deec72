/*
 * Turns an image-load info object into flat string parameters and checks whether its biz_tag is on
 * the search-image whitelist. toParamsMap normally copies every top-level key. If iteration hits a
 * ConcurrentModificationException, it rebuilds a fixed set of renamed fields instead, including
 * network timings from the nested net_timing_detail object and the current connection type from
 * TTNetInit. The two static methods share no state and can be called in any order.
 */
package app.ui;

import com.bytedance.ttnet.TTNetInit;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.a0;

import org.json.JSONObject;

public final class ImageEventParams {
    public static final int DEFAULT_INT = 0;

    /**
     * True only when the input is non-null, its biz_tag is non-null, a0.LJJJ returns false for it,
     * and SearchImageBsrWhiteList.searchImageBsrWhiteList contains it; a null input yields false.
     */
    public static final boolean isBizTagValid(JSONObject jSONObject) {
        String str = jSONObject != null ? jSONObject.optString("biz_tag") : null;
        return (str == null || a0.LJJJ(str) || !SearchImageBsrWhiteList.searchImageBsrWhiteList.contains(str)) ? false : true;
    }

    /**
     * Null input gives MapUtils.emptyMap() rather than null. Every value in the result is a
     * string, so nested objects and arrays are carried in their toString form.
     */
    public static final Map toParamsMap(JSONObject jSONObject) {
        if (jSONObject == null) {
            return MapUtils.emptyMap();
        }
        try {
            // A LinkedHashMap keeps entries in the order the keys iterator yields them.
            HashMap hashMap = new LinkedHashMap();
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                Object opt = jSONObject.opt(next);
                String obj = opt != null ? opt.toString() : null;
                // A key whose opt lookup gives null is stored with an empty string, so the map
                // holds no null values.
                if (obj == null) {
                    obj = "";
                }
                hashMap.put(next, obj);
            }
            return hashMap;
        } catch (ConcurrentModificationException e) {
            // The object changed while being iterated; fall back to a fixed set of fields.
            ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
            // Fallback fields are renamed on the way out: file_size becomes image_size, uri
            // becomes image_url, nw-session-trace becomes nw_session_trace and from becomes
            // image_source. Missing numeric fields read as "0" because optLong and optInt default
            // to 0.
            immutableMapBuilder.put("biz_tag", jSONObject.optString("biz_tag"));
            immutableMapBuilder.put("duration", String.valueOf(jSONObject.optLong("duration")));
            immutableMapBuilder.put("decode_duration", String.valueOf(jSONObject.optLong("decode_duration")));
            immutableMapBuilder.put("queue_duration", String.valueOf(jSONObject.optLong("queue_duration")));
            immutableMapBuilder.put("hit_cdn_cache", jSONObject.optString("hit_cdn_cache"));
            immutableMapBuilder.put("fail_reason", jSONObject.optString("fail_reason"));
            immutableMapBuilder.put("image_size", jSONObject.optString("file_size"));
            immutableMapBuilder.put("image_type", jSONObject.optString("image_type"));
            immutableMapBuilder.put("image_url", jSONObject.optString("uri"));
            immutableMapBuilder.put("nw_session_trace", jSONObject.optString("nw-session-trace"));
            // Timing values come from the nested net_timing_detail object; when it is absent each
            // duration below is an empty string and each flag is "0", e.g. a missing object yields
            // connect_duration "" and is_net_cached "0".
            JSONObject optJSONObject = jSONObject.optJSONObject("net_timing_detail");
            String l = optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_connect")).toString() : "";
            immutableMapBuilder.put("connect_duration", l);
            String l2 = optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_dns")).toString() : "";
            immutableMapBuilder.put("dns_duration", l2);
            String l3 = optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_ssl")).toString() : "";
            immutableMapBuilder.put("ssl_duration", l3);
            String l4 = optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_wait")).toString() : "";
            immutableMapBuilder.put("wait_duration", l4);
            String l5 = optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_send")).toString() : "";
            immutableMapBuilder.put("send_duration", l5);
            String l6 = optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_receive")).toString() : "";
            immutableMapBuilder.put("receive_duration", l6);
            String l7 = optJSONObject != null ? Long.valueOf(optJSONObject.optLong("timing_total")).toString() : "";
            immutableMapBuilder.put("timing_total", l7);
            immutableMapBuilder.put("is_net_cached", (optJSONObject != null && optJSONObject.optBoolean("timing_isCached")) ? "1" : "0");
            immutableMapBuilder.put("is_from_proxy", (optJSONObject != null && optJSONObject.optBoolean("timing_isFromProxy")) ? "1" : "0");
            immutableMapBuilder.put("is_socket_reused", (optJSONObject != null && optJSONObject.optBoolean("timing_isSocketReused")) ? "1" : "0");
            immutableMapBuilder.put("image_source", String.valueOf(jSONObject.optInt("from")));
            // The connection type is read when the fallback runs, so it reflects the network state
            // at that moment.
            String str = String.valueOf(TTNetInit.getEffectiveConnectionType());
            immutableMapBuilder.put("network_quality_level", str != null ? str : "");
            immutableMapBuilder.put("scene_tag", jSONObject.optString("scene_tag"));
            immutableMapBuilder.put("download_duration", String.valueOf(jSONObject.optLong("download_duration")));
            immutableMapBuilder.put("fail_phase", jSONObject.optString("fail_phase"));
            immutableMapBuilder.put("err_code", jSONObject.optString("err_code"));
            immutableMapBuilder.put("err_desc", jSONObject.optString("err_desc"));
            immutableMapBuilder.put("is_lynx", String.valueOf(jSONObject.optInt("is_lynx")));
            immutableMapBuilder.put("extra_bitmap_config", jSONObject.optString("extra_bitmap_config"));
            immutableMapBuilder.put("image_ram_size", jSONObject.optString("image_ram_size"));
            String optString = jSONObject.optString("nw-session-trace");
            // image_x_cost is added only for a non-empty trace, and here it stays text rather than
            // being parsed to an integer as in ImageMobPayload.
            if (optString.length() > 0) {
                immutableMapBuilder.put("image_x_cost", a0.LJJZZI(a0.LJJLIIIJLLLLLLLZ(' ', optString, optString)).toString());
            }
            // Marks the result as the reduced fallback set; a full key copy carries this entry
            // only if the input itself has a fallback_conversion key.
            immutableMapBuilder.put("fallback_conversion", "true");
            return immutableMapBuilder.build();
        }
    }
}
