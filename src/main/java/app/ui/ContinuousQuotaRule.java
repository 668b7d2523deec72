/*
 * Extends the base quota rule with a continuous-watch quota: the remaining units, the size of each
 * refill, and the room interval between refills. Both counters start at -1, which carryOverQuota
 * treats as having no count to carry over; toJson adds all three values to the base snapshot.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContinuousQuotaRule extends QuotaRule {
    public long continuousQuota;
    public long continuousQuotaCount;
    public final long continuousRoomCount;

    public ContinuousQuotaRule(int component, int biz, long earlyDurationMs, long gapMs, int scene, long continuousRoomCount, int updateLevel) {
        super(component, biz, scene, updateLevel, earlyDurationMs, gapMs);
        this.continuousRoomCount = continuousRoomCount;
        // -1 is read as unlimited: checkExtraQuota exempts it and hasExtraQuota never charges it.
        this.continuousQuota = -1;
        this.continuousQuotaCount = -1;
    }

    @Override
    public final JSONObject toJson(long roomId) throws JSONException {
        JSONObject json = super.toJson(roomId);
        json.put("continuous_watch_room_cnt", this.continuousRoomCount);
        json.put("continuous_quota", this.continuousQuota);
        json.put("continuous_quota_count", this.continuousQuotaCount);
        return json;
    }
}
