/*
 * Process-wide cache of LogPbBean JSON keyed by a string id, kept in two concurrent maps:
 * jsonByImprId for the main record and extraJson for extra data. Writers serialize beans through
 * GsonProtectorUtils; readers return the stored JSON, or parse it back to extract the impression
 * id. Lookups give an empty string for an empty id or a missing entry.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LogPbCache {
    public final Gson gson = new Gson();
    public final Map<String, String> jsonByImprId = new ConcurrentHashMap<>();
    public final Map<String, String> extraJson = new ConcurrentHashMap<>();

    /**
     * Returns the shared instance held by ServiceHolder2.
     */
    public static LogPbCache getInstance() {
        return ServiceHolder2.INSTANCE;
    }

    public final String toJson(LogPbBean logPbBean) {
        // A null bean serializes to an empty string rather than Gson's null output.
        if (logPbBean == null) {
            return "";
        }
        return GsonProtectorUtils.toJson(this.gson, logPbBean);
    }

    public final String getJson(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        if (this.jsonByImprId.containsKey(id)) {
            return this.jsonByImprId.get(id);
        }
        return "";
    }

    public final String getImprId(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        String json = this.jsonByImprId.get(id);
        // Only a stored, non-null JSON is parsed; a parse failure is logged and falls through to
        // the empty result.
        if (this.jsonByImprId.containsKey(id) && json != null) {
            try {
                LogPbBean logPbBean = this.gson.fromJson(json, LogPbBean.class);
                if (logPbBean != null) {
                    // Entries written by putJson or getOrCreateJson carry a non-null impr id; a
                    // null is returned only if the bean parsed from the JSON has none.
                    return logPbBean.getImprId();
                }
            } catch (Exception e) {
                CrashlyticsWrapper.logException(e);
            }
        }
        return "";
    }

    public final String getOrCreateJson(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // Check and put are separate steps, so two threads missing at once both serialize the same
        // bean for this id and the later put stores identical JSON.
        if (this.jsonByImprId.containsKey(id)) {
            return this.jsonByImprId.get(id);
        }
        // e.g. id "abc" stores the JSON of a fresh bean whose only set field is impr id "abc".
        LogPbBean logPbBean = new LogPbBean();
        logPbBean.setImprId(id);
        String jsonValue = GsonProtectorUtils.toJson(this.gson, logPbBean);
        this.jsonByImprId.put(id, jsonValue);
        return jsonValue;
    }

    public final String getExtraJson(String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        if (this.extraJson.containsKey(id)) {
            return this.extraJson.get(id);
        }
        return "";
    }

    public final void putJson(String id, LogPbBean logPbBean) {
        // An empty id, null bean or bean without impr id is skipped, leaving any earlier entry for
        // the id in place.
        if (TextUtils.isEmpty(id) || logPbBean == null || logPbBean.getImprId() == null) {
            return;
        }
        this.jsonByImprId.put(id, GsonProtectorUtils.toJson(this.gson, logPbBean));
    }

    public final void putExtraJson(String id, LogPbBean logPbBean) {
        // Same guards as putJson; extra JSON lives in its own map, so one id can have both
        // entries.
        if (TextUtils.isEmpty(id) || logPbBean == null || logPbBean.getImprId() == null) {
            return;
        }
        this.extraJson.put(id, GsonProtectorUtils.toJson(this.gson, logPbBean));
    }
}
