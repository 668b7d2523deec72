/*
 * Loads the relation monitor sampling config from SettingsManager under a fixed key, falling back
 * to MonitorSamplingConfig.DEFAULT_VALUE.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.relation.monitor.MonitorSamplingConfig;

import kotlin.jvm.functions.Function0;

public final class MonitorSamplingProvider extends Lambda implements Function0<MonitorSamplingConfig.ConfigValue> {
    @Override
    public final MonitorSamplingConfig.ConfigValue invoke() {
        // DEFAULT_VALUE is passed as the default for the lookup.
        Object value = SettingsManager.getInstance().getValue("relation_monitor_sampling", MonitorSamplingConfig.ConfigValue.class, MonitorSamplingConfig.DEFAULT_VALUE);
        // A null result still yields DEFAULT_VALUE, so invoke never returns null from this path.
        if (value != null) {
            return (MonitorSamplingConfig.ConfigValue) value;
        }
        return MonitorSamplingConfig.DEFAULT_VALUE;
    }

    public MonitorSamplingProvider() {
        super(0);
    }
}
