/*
 * Extends the base timing entry by reading createLynxStart and createLynxEnd as doubles, each
 * defaulting to -1.0 when missing.
 */
package app.ui;

import java.util.HashMap;

/** createLynx 打点详情 */
public final class CreateLynxTiming extends TimingEntry {

    public CreateLynxTiming(HashMap<String, Object> timingDetail) {
        super(timingDetail);
        TimingMapUtils.getDouble(timingDetail, "createLynxStart", -1.0d).doubleValue();
        TimingMapUtils.getDouble(timingDetail, "createLynxEnd", -1.0d).doubleValue();
    }
}
