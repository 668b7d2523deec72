/*
 * Kotlin Function0 that reads the block-list experiment model from the primary settings provider
 * under "applog_block_config", with DEFAULT_GROUP passed as the default value.
 */
package app.ui;

import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogBlockListExp;
import com.bytedance.ies.ugc.statisticlogger.experiment.AppLogBlockListExpModel;

import kotlin.jvm.functions.Function0;

public final class AppLogBlockListSupplier extends LambdaBase implements Function0 {
    public AppLogBlockListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        Class clazz = AppLogBlockListExpModel.class;
        AppLogBlockListExpModel defaultModel = AppLogBlockListExp.DEFAULT_GROUP;
        Object value = provider.getExperimentValue(clazz, defaultModel, "applog_block_config", true);
        // A null lookup is replaced by the default group from INSTANCE, so callers get that group
        // instead of null.
        if (value == null) {
            value = AppLogBlockListExp.INSTANCE.getDEFAULT_GROUP();
        }
        return value;
    }
}
