/*
 * Holds the limits for one component, biz and scene key: a per-room count, an early-window count
 * and a gap-slot count. The early and gap limits each pair a remaining value with its refill size,
 * and every one starts at -1, meaning unlimited. The managers read and change these public fields
 * directly. toJson renders a snapshot with readable labels for one room.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuotaRule {
    public final int biz;
    public final int component;
    /**
     * A value of 0 or less disables the early-window check and charge.
     */
    public final long earlyDurationMs;
    public long earlyQuota;
    public long earlyQuotaCount;
    /**
     * A value of 0 or less disables the gap-slot check and charge.
     */
    public final long gapMs;
    public long gapQuota;
    public long gapQuotaCount;
    /**
     * Uptime of the first notification in the current gap slot, with 0 until a slot is opened.
     */
    public long lastSlotNotifyTs;
    /**
     * Remaining count per room id, where key 0 is the default for rooms without their own entry.
     */
    public final Map<Long, Long> roomQuota;
    public final int scene;
    public final int updateLevel;

    public QuotaRule(int component, int biz, int scene, int updateLevel, long earlyDurationMs, long gapMs) {
        this.component = component;
        this.biz = biz;
        this.scene = scene;
        this.earlyDurationMs = earlyDurationMs;
        this.gapMs = gapMs;
        this.updateLevel = updateLevel;
        this.roomQuota = new LinkedHashMap<>();
        this.earlyQuota = -1;
        this.earlyQuotaCount = -1;
        this.gapQuota = -1;
        this.gapQuotaCount = -1;
    }

    public JSONObject toJson(long roomId) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // Ids are looked up as strings, and an unmapped id gets an empty name.
        Map<String, String> componentNames = NotifyConflictControl.getTypeNameMapping().component;
        String componentName = "";
        if (componentNames != null) {
            String name = componentNames.get(String.valueOf(this.component));
            if (name != null) {
                componentName = name;
            }
        }
        jSONObject.put("component", NotifyConflictControl.formatLabel(this.component, componentName));
        Map<String, String> bizNames = NotifyConflictControl.getTypeNameMapping().biz;
        String bizName = "";
        if (bizNames != null) {
            String name = bizNames.get(String.valueOf(this.biz));
            if (name != null) {
                bizName = name;
            }
        }
        jSONObject.put("biz", NotifyConflictControl.formatLabel(this.biz, bizName));
        Map<String, String> sceneNames = NotifyConflictControl.getTypeNameMapping().scene;
        String sceneName = "";
        if (sceneNames != null) {
            String name = sceneNames.get(String.valueOf(this.scene));
            if (name != null) {
                sceneName = name;
            }
        }
        jSONObject.put("scene", NotifyConflictControl.formatLabel(this.scene, sceneName));
        int level = this.updateLevel;
        String unknownLevel = "unknown";
        // The same level names as updateQuotaConfig uses.
        jSONObject.put("update_level", level != 0 ? level != 1 ? level != 2 ? level != 3 ? unknownLevel : "sync" : "room" : "config" : "none");
        Long quota = this.roomQuota.get(Long.valueOf(roomId));
        // -1 is reported when neither the room nor the key 0 default has an entry.
        long remaining = -1;
        if (quota == null) {
            Long defaultQuota = this.roomQuota.get(0L);
            if (defaultQuota != null) {
                remaining = defaultQuota.longValue();
            }
        } else {
            remaining = quota.longValue();
        }
        jSONObject.put("quota", remaining);
        jSONObject.put("early_duration", this.earlyDurationMs);
        jSONObject.put("early_quota", this.earlyQuota);
        jSONObject.put("early_quota_count", this.earlyQuotaCount);
        jSONObject.put("gap", this.gapMs);
        jSONObject.put("gap_quota", this.gapQuota);
        jSONObject.put("gap_count", this.gapQuotaCount);
        jSONObject.put("last_slot_first_notify_ts", this.lastSlotNotifyTs);
        return jSONObject;
    }
}
