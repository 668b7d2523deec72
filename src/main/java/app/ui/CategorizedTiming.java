/*
 * Builds a timing entry holding a timestamp and a map of named TimingDetail objects taken from the
 * detail sub-map.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/** 分类的timing detail */
public final class CategorizedTiming extends TimingEntry {
    public final long timestamp;

    public final HashMap<String, TimingDetail> details;

    public CategorizedTiming(HashMap<String, Object> timingDetail) {
        super(timingDetail);
        // -1 is passed as the fallback value to TimingMapUtils.getTimestamp.
        timestamp = TimingMapUtils.getTimestamp(-1L, timingDetail);
        HashMap<String, Object> detailJson;
        if (timingDetail.get("detail") != null) {
            detailJson = (HashMap<String, Object>) timingDetail.get("detail");
        } else {
            detailJson = new HashMap<>();
        }
        HashMap<String, TimingDetail> details = new HashMap<>();
        // Keys are kept as they are and every value must be a HashMap; an absent detail key leaves
        // details empty.
        for (Map.Entry<String, Object> entry : detailJson.entrySet()) {
            details.put(entry.getKey(), new TimingDetail((HashMap<String, Object>) entry.getValue()));
        }
        this.details = details;
    }
}
