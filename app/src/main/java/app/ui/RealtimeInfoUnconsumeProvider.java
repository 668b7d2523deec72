/*
 * Lambda that reads enable_realtime_info_add_unconsume_data on every invoke, passing true rather
 * than false as the last lookup argument; RealtimeInfoUnconsumeHolder caches its result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RealtimeInfoUnconsumeProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public RealtimeInfoUnconsumeProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "enable_realtime_info_add_unconsume_data", true, true);
    }
}
