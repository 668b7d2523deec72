/*
 * Lambda that reads the search glass icon downgrade experiment int on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchGlassIconDowngradeFlag extends Lambda<Integer> implements Function0<Integer> {
    public SearchGlassIconDowngradeFlag() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        int i;
        try {
            i = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "search_glass_icon_config_downgrade_experiment", true);
        } catch (Throwable unused) {
            i = 0;
        }
        return Integer.valueOf(i);
    }
}
