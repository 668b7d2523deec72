package app.ui;

import kotlin.Result;

public final class EcGlobalCardFlag {
    /**
     * True only when the setting reads exactly 1. The default 0 and any thrown error both give
     * false.
     */
    public static final boolean isEcGlobalCardEnabled() {
        Object v;
        try {
            v = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "ec_global_card", true);
            Result2.wrap(v);
        } catch (Throwable th) {
            v = new Result.Failure(th);
            Result2.wrap(v);
        }
        Integer num = (Integer) (Result2.isFailure(v) ? null : v);
        return num != null && num.intValue() == 1;
    }
}
