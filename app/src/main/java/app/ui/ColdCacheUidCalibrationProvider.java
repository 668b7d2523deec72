/*
 * Reads "cold_cache_uid_calibration_opt" through getIntByType for
 * ColdCacheUidCalibrationHolder.value; with no try block, a failed read reaches the first caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdCacheUidCalibrationProvider extends Lambda<Integer> implements Function0<Integer> {
    public ColdCacheUidCalibrationProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return SettingsManager2.getPrimaryProvider()
                .getIntByType(0x7C00, 0, 2, "cold_cache_uid_calibration_opt", true);
    }
}
