/*
 * Returns true only when the integer setting search_perf_info equals exactly 1; a value of 0 or 2
 * yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchPerfInfoEnabledSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public SearchPerfInfoEnabledSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_perf_info", true) == 1);
    }
}
