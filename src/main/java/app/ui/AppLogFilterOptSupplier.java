/*
 * Function0 returning the filter-option experiment model, looked up under
 * "applog_filter_opt_config" in the primary settings provider with DEFAULT_GROUP supplied as the
 * default.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogFilterOptExperiment;
import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogFilterOptExperimentModel;

import kotlin.jvm.functions.Function0;

public final class AppLogFilterOptSupplier extends LambdaBase implements Function0 {
    public AppLogFilterOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        Class clazz = AppLogFilterOptExperimentModel.class;
        AppLogFilterOptExperimentModel defaultModel = AppLogFilterOptExperiment.DEFAULT_GROUP;
        Object value = provider.getExperimentValue(clazz, defaultModel, "applog_filter_opt_config", true);
        // The provider may still return null; the group from INSTANCE.getDEFAULT_GROUP then stands
        // in, so invoke hands back that group.
        if (value == null) {
            value = AppLogFilterOptExperiment.INSTANCE.getDEFAULT_GROUP();
        }
        return value;
    }
}
