/*
 * Reads the boolean setting "ec_search_mix_first_screen_timing_fix" from the primary settings
 * provider; if the read throws, the failure is wrapped and the flag reads as false.
 */
package app.ui;

import kotlin.Result;

public final class EcSearchMixTimingFlag {
    public static final boolean isEcSearchMixFirstScreenTimingFixEnabled() {
        Object v;
        try {
            v = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "ec_search_mix_first_screen_timing_fix", true, false);
            Result2.wrap(v);
        } catch (Throwable t) {
            v = new Result.Failure(t);
            Result2.wrap(v);
        }
        Boolean boolValue = (Boolean) (Result2.isFailure(v) ? null : v);
        return boolValue != null ? boolValue.booleanValue() : false;
    }
}
