/*
 * Function0 producing the network-launch experiment model, read under
 * "applog_network_launch_opt_config" from the primary settings provider with DEFAULT_GROUP given
 * as the default.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogNetworkLaunchOptExperiment;
import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogNetworkLaunchOptExperimentModel;

import kotlin.jvm.functions.Function0;

public final class AppLogNetworkLaunchOptSupplier extends LambdaBase implements Function0 {
    public AppLogNetworkLaunchOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        Class clazz = AppLogNetworkLaunchOptExperimentModel.class;
        AppLogNetworkLaunchOptExperimentModel defaultModel = AppLogNetworkLaunchOptExperiment.DEFAULT_GROUP;
        Object value = provider.getExperimentValue(clazz, defaultModel, "applog_network_launch_opt_config", true);
        // On a null result, the group from INSTANCE.getDEFAULT_GROUP is returned instead, so
        // callers get that group rather than null; otherwise the provider's value is returned
        // unchanged.
        if (value == null) {
            value = AppLogNetworkLaunchOptExperiment.INSTANCE.getDEFAULT_GROUP();
        }
        return value;
    }
}
