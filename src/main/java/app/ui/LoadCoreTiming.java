/*
 * Extends the base timing entry by reading loadCoreStart and loadCoreEnd as doubles, each
 * defaulting to -1.0 when missing.
 */
package app.ui;

import java.util.HashMap;

/** LoadCore 打点详情 */
public final class LoadCoreTiming extends TimingEntry {

    public LoadCoreTiming(HashMap<String, Object> timingDetail) {
        super(timingDetail);
        TimingMapUtils.getDouble(timingDetail, "loadCoreStart", -1.0d).doubleValue();
        TimingMapUtils.getDouble(timingDetail, "loadCoreEnd", -1.0d).doubleValue();
    }
}
