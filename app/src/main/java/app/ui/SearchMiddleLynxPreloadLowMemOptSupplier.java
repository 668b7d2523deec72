/*
 * Function0 whose invoke reads the integer setting search_middle_lynx_preload_low_mem_opt from the
 * primary SettingsManager2 provider and boxes it for SearchMiddleLynxPreloadLowMemOpt.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchMiddleLynxPreloadLowMemOptSupplier extends Lambda<Integer> implements Function0<Integer> {
    public SearchMiddleLynxPreloadLowMemOptSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_middle_lynx_preload_low_mem_opt", true));
    }
}
