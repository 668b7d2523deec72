/*
 * Reads the "player_dynamic_option_config_mdl" setting as a DynamicOptionConfig with a null
 * default argument; both option list builders add it last.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.DynamicOptionConfig;

import kotlin.jvm.functions.Function0;

public final class DynamicOptionMdlConfigFactory extends LambdaBase implements Function0 {
    public DynamicOptionMdlConfigFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getObject(DynamicOptionConfig.class, null, "player_dynamic_option_config_mdl", true);
    }
}
