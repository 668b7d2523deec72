/*
 * Reads the int setting player_dash_skip_calculate_cache_size and returns a Boolean that is true
 * only when it equals exactly 1, so 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DashSkipCalculateCacheSizeProvider extends Lambda implements Function0 {

    public DashSkipCalculateCacheSizeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int value = SettingsManager2.getPrimaryProvider().getIntValue(31744,
                0, "player_dash_skip_calculate_cache_size", true);
        return value == 1;
    }
}
