/*
 * Function0 that fetches the DB-option experiment model under "applog_db_opt_config" from the
 * primary settings provider, passing DEFAULT_GROUP as default, and returns INSTANCE's default
 * group whenever the provider yields null.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogDBOptExperiment;
import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogDBOptExperimentModel;

import kotlin.jvm.functions.Function0;

public final class AppLogDbOptSupplier extends LambdaBase implements Function0 {

    public AppLogDbOptSupplier() {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        Class clazz = AppLogDBOptExperimentModel.class;
        AppLogDBOptExperimentModel defaultModel = AppLogDBOptExperiment.DEFAULT_GROUP;
        Object value = provider.getExperimentValue(clazz, defaultModel, "applog_db_opt_config", true);
        return value != null ? value : AppLogDBOptExperiment.INSTANCE.getDEFAULT_GROUP();
    }
}
