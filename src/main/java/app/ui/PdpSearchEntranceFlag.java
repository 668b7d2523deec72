/*
 * Reads the integer setting "pdp_search_entrance_type" from the primary settings provider and
 * falls back to 0 when the read throws or yields no value.
 */
package app.ui;

import kotlin.Result;

public final class PdpSearchEntranceFlag {
    public static final int getPdpSearchEntranceType() {
        Object v;
        try {
            v = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "pdp_search_entrance_type", true);
            Result.wrap(v);
        } catch (Throwable th) {
            v = new Result.Failure(th);
            Result.wrap(v);
        }
        Integer num = (Integer) (Result.isFailure(v) ? null : v);
        return num != null ? num.intValue() : 0;
    }
}
