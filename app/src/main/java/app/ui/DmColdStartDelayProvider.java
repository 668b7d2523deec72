/*
 * Returns the long read for key dm_cold_start_delay_duration_ms from the primary settings
 * provider, boxed as a Long that DmColdStartDelayGate compares against zero.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DmColdStartDelayProvider extends Lambda implements Function0 {

    public DmColdStartDelayProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(SettingsManager2.getPrimaryProvider().getLong(31744, 0L, "dm_cold_start_delay_duration_ms", true));
    }
}
