/*
 * Function0 whose invoke reads the integer setting search_saf_mem_check_exp from the primary
 * SettingsManager2 provider and boxes it for SearchSafMemCheck.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchSafMemCheckSupplier extends Lambda<Integer> implements Function0<Integer> {
    public SearchSafMemCheckSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_saf_mem_check_exp", true));
    }
}
