/*
 * Returns the integer read for key search_saf_preload_root_delay_on_feed from the primary settings
 * provider, boxed as an Integer; no gate in this package wraps it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchSafPreloadDelayProvider extends Lambda implements Function0 {

    public SearchSafPreloadDelayProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_saf_preload_root_delay_on_feed", true));
    }
}
