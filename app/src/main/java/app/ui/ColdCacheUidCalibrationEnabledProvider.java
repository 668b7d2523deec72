/*
 * Derives the enabled flag from the cached "cold_cache_uid_calibration_opt" integer: only 1
 * enables it, so 0, 2 or any other value gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdCacheUidCalibrationEnabledProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public ColdCacheUidCalibrationEnabledProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        int abFlag = ColdCacheUidCalibrationHolder.value.getValue();
        return abFlag == 1;
    }
}
