/*
 * Turns holiday and insertion values into an ordered log map; keyParams and filteredParams both
 * build it fresh on each call, and extras are always empty.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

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
        // Insertion order is kept and all nine keys appear every time, with null for unset fields;
        // note oid is written under the key _oid, and the two durations stay Long objects, so an
        // unset totalInsertDuration gives total_insert_duration null.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("holiday_id", this.holidayId);
        params.put("from_new_user_journey_v2", this.fromNewUserJourneyV2);
        params.put("hash_tag", this.hashTag);
        params.put("ugdp_id", this.ugdpId);
        params.put("ugdp_type", this.ugdpType);
        params.put("insert_aweme_duration", this.insertAwemeDuration);
        params.put("external_sharer_uid", this.externalSharerUid);
        params.put("_oid", this.oid);
        params.put("total_insert_duration", this.totalInsertDuration);
        return params;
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
