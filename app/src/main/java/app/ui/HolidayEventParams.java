package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holiday event parameters. keyParams returns a fresh insertion-ordered map with all nine keys,
 * null values included. There are no extra params.
 */
public final class HolidayEventParams implements EventParam3 {
    public String fromNewUserJourneyV2;
    public String holidayId;
    public String hashTag;
    public Long insertAwemeDuration;
    public String ugdpId;
    public Integer ugdpType;
    public String oid;
    public String externalSharerUid;
    public Long totalInsertDuration;

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> keyParams() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("holiday_id", this.holidayId);
        m.put("from_new_user_journey_v2", this.fromNewUserJourneyV2);
        m.put("hash_tag", this.hashTag);
        m.put("ugdp_id", this.ugdpId);
        m.put("ugdp_type", this.ugdpType);
        m.put("insert_aweme_duration", this.insertAwemeDuration);
        m.put("external_sharer_uid", this.externalSharerUid);
        // The key has a leading underscore, unlike the field name.
        m.put("_oid", this.oid);
        m.put("total_insert_duration", this.totalInsertDuration);
        return m;
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

}
