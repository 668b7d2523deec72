/*
 * Loads the APM body-header allow-key configuration from the primary settings provider, supplying
 * the shared default model to the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApmBodyHeaderAllowKeysModel;

import kotlin.jvm.functions.Function0;

public final class ApmBodyHeaderConfigLoader extends BaseLambda implements Function0<ApmBodyHeaderAllowKeysModel> {
    public ApmBodyHeaderConfigLoader() {
        super(0);
    }

    @Override
    public final ApmBodyHeaderAllowKeysModel invoke() {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        ApmBodyHeaderAllowKeysModel apmBodyHeaderAllowKeysModel = (ApmBodyHeaderAllowKeysModel) primaryProvider.getConfig(true, "apm_body_header_allow_keys_config_for_spec", 31744, ApmBodyHeaderAllowKeysModel.class, ApmBodyHeaderKeys.defaultBodyHeaderModel, 2);
        // A null lookup also ends at defaultBodyHeaderModel, so the value handed to
        // bodyHeaderConfigLazy is never null.
        return apmBodyHeaderAllowKeysModel == null ? ApmBodyHeaderKeys.defaultBodyHeaderModel : apmBodyHeaderAllowKeysModel;
    }
}
