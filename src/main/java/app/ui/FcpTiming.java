/*
 * Builds a timing entry from a map, passing the fcp, lynxFcp and totalFcp sub-maps each to a
 * TimingMetric after the base class parses the shared fields.
 */
package app.ui;

import java.util.HashMap;

/** fcp 打点详情 */
public final class FcpTiming extends TimingEntry {

    public FcpTiming(HashMap<String, Object> timingDetail) {
        super(timingDetail);
        HashMap<String, Object> fcpJson;
        // An absent or null entry becomes an empty map so TimingMetric never gets null; a value
        // that is not a HashMap fails this cast.
        if (timingDetail.get("fcp") != null) {
            fcpJson = (HashMap<String, Object>) timingDetail.get("fcp");
        } else {
            fcpJson = new HashMap<String, Object>();
        }
        new TimingMetric(fcpJson);
        HashMap<String, Object> lynxFcpJson;
        if (timingDetail.get("lynxFcp") != null) {
            lynxFcpJson = (HashMap<String, Object>) timingDetail.get("lynxFcp");
        } else {
            lynxFcpJson = new HashMap<String, Object>();
        }
        new TimingMetric(lynxFcpJson);
        HashMap<String, Object> totalFcpJson;
        if (timingDetail.get("totalFcp") != null) {
            totalFcpJson = (HashMap<String, Object>) timingDetail.get("totalFcp");
        } else {
            totalFcpJson = new HashMap<String, Object>();
        }
        new TimingMetric(totalFcpJson);
    }
}
