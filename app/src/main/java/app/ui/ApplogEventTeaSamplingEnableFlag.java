/*
 * Reads the applog_event_tea_sampling_enable setting from SettingsManager2 whenever invoke runs;
 * ApplogEventTeaSamplingEnableHolder caches the result lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplogEventTeaSamplingEnableFlag extends Lambda implements Function0 {
    public ApplogEventTeaSamplingEnableFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "applog_event_tea_sampling_enable", true, false);
    }
}
