/*
 * Returns true only when the integer setting search_middle_fcp_exp equals 0, so a value of 0
 * yields true and 1 or 2 yields false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchMiddleFcpDisabledSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public SearchMiddleFcpDisabledSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_middle_fcp_exp", true) == 0;
    }
}
