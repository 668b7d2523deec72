/*
 * Builds a timing entry from a map: the base class parses the shared fields, then the actualFmp,
 * lynxActualFmp and totalActualFmp sub-maps are each wrapped in a TimingMetric.
 */
package app.ui;

import java.util.HashMap;

/** ActualFmpTiming */
public final class ActualFmpTiming extends TimingEntry {

    public ActualFmpTiming(HashMap<String, Object> timingDetail) {
        super(timingDetail);
        HashMap<String, Object> actualFmpJson;
        // A missing or null key falls back to an empty map, so TimingMetric never receives null; a
        // present value that is not a HashMap throws ClassCastException at this cast.
        if (timingDetail.get("actualFmp") != null) {
            actualFmpJson = (HashMap<String, Object>) timingDetail.get("actualFmp");
        } else {
            actualFmpJson = new HashMap<String, Object>();
        }
        new TimingMetric(actualFmpJson);
        HashMap<String, Object> lynxActualFmpJson;
        if (timingDetail.get("lynxActualFmp") != null) {
            lynxActualFmpJson = (HashMap<String, Object>) timingDetail.get("lynxActualFmp");
        } else {
            lynxActualFmpJson = new HashMap<String, Object>();
        }
        new TimingMetric(lynxActualFmpJson);
        HashMap<String, Object> totalActualFmpJson;
        if (timingDetail.get("totalActualFmp") != null) {
            totalActualFmpJson = (HashMap<String, Object>) timingDetail.get("totalActualFmp");
        } else {
            totalActualFmpJson = new HashMap<String, Object>();
        }
        new TimingMetric(totalActualFmpJson);
    }
}
