/*
 * Holds a homepage uid and a profile entrance id and returns them as a two-key map in insertion
 * order; the filtered params are the same map, and there are no extra params.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HomepageMobParams implements EventParam3 {
    public String homepageUid;
    public String profileEntranceId;

    @Override
    public final boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public final Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, Object> keyParams() {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // Null field values are still put, so both keys are always present in the returned map.
        linkedHashMap.put("homepage_uid", this.homepageUid);
        linkedHashMap.put("profile_entrance_id", this.profileEntranceId);
        return linkedHashMap;
    }

    @Override
    public final Map<String, Object> filteredParams() {
        return keyParams();
    }
}
