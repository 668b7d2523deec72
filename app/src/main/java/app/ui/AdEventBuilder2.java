package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad event being built: its tag (the ad's scene, "draw_ad" ...), its label (the event), the ad
 * it is about, and its parameters. Parameters come value first, key second, as most callers pass
 * them. send() hands the event to the app log.
 */
public final class AdEventBuilder2 {
    public final String tag;
    public final String label;
    public final Object ad;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public AdEventBuilder2(String tag, String label, Object ad) {
        this.tag = tag;
        this.label = label;
        this.ad = ad;
    }

    public AdEventBuilder2 put(Object value, String key) {
        if (key != null) {
            params.put(key, value);
        }
        return this;
    }

    public AdEventBuilder2 addParam(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 putParam(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 appendParam(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 putString(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 putValue(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 addValue(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 putExtra(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 addString(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 putLong(long value, String key) { return put(value, key); }
    public AdEventBuilder2 putInt(int value, String key) { return put(value, key); }
    public AdEventBuilder2 setParam(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 withParam(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 withTag(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 addTag(Object value, String key) { return put(value, key); }
    public AdEventBuilder2 appendExtraParam(Object value, String key) { return put(value, key); }

    public AdEventBuilder2 putAll(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> e : values.entrySet()) {
                put(e.getValue(), e.getKey());
            }
        }
        return this;
    }

    public AdEventBuilder2 putParams(Map<String, ?> values) { return putAll(values); }
    public AdEventBuilder2 addParams(Map<String, ?> values) { return putAll(values); }
    public AdEventBuilder2 appendParams(Map<String, ?> values) { return putAll(values); }

    /** The ad's extra values, a JSON text, go in as the event's "ad_extra_data". */
    public AdEventBuilder2 appendAdExtra(Object adExtra) {
        return put(adExtra, "ad_extra_data");
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag);
            json.put("label", label);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public void send() {
        AppLogNewUtils.onEventV3(label, toJson());
    }

    public void sendNow() {
        send();
    }

    public void post() {
        send();
    }
}
