/*
 * Function0 that reads the monitor experiment model under "applog_monitor" from the primary
 * settings provider, passing DEFAULT_GROUP as the default value.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogMonitorExperiment;
import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogMonitorExperimentModel;

import kotlin.jvm.functions.Function0;

public final class AppLogMonitorSupplier extends LambdaBase implements Function0 {
    public AppLogMonitorSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        Class clazz = AppLogMonitorExperimentModel.class;
        AppLogMonitorExperimentModel defaultModel = AppLogMonitorExperiment.DEFAULT_GROUP;
        Object value = provider.getExperimentValue(clazz, defaultModel, "applog_monitor", true);
        // When the lookup yields null, INSTANCE.getDEFAULT_GROUP supplies the returned value
        // instead, so callers receive that group rather than null.
        if (value == null) {
            value = AppLogMonitorExperiment.INSTANCE.getDEFAULT_GROUP();
        }
        return value;
    }
}
