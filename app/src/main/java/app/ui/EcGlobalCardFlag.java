/*
 * Reads the integer setting "ec_global_card" from the primary settings provider and reports
 * enabled only when the value equals 1; a read that throws counts as disabled.
 */
package app.ui;

import kotlin.Result;

public final class EcGlobalCardFlag {
    public static final boolean isEcGlobalCardEnabled() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "ec_global_card", true);
            Result2.wrap(result);
        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
            Result2.wrap(result);
        }
        Integer num = (Integer) (Result2.isFailure(result) ? null : result);
        return num != null && num.intValue() == 1;
    }
}
