/*
 * Fetches the app-log allow-key model from the primary settings provider, passing
 * defaultApplogModel as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApplogAllowKeysModel;

import kotlin.jvm.functions.Function0;

public final class ApplogConfigLoader extends BaseLambda implements Function0<ApplogAllowKeysModel> {
    public ApplogConfigLoader() {
        super(0);
    }

    @Override
    public final ApplogAllowKeysModel invoke() {
        ApplogAllowKeysModel applogAllowKeysModel = (ApplogAllowKeysModel) SettingsManager2.getPrimaryProvider().getConfig(true, "applog_allow_keys_config", 31744, ApplogAllowKeysModel.class, ApplogAllowKeysHolder.defaultApplogModel, 2);
        // On a null lookup it builds a new model with the same arguments as defaultApplogModel
        // instead of returning that shared instance.
        return applogAllowKeysModel == null ? new ApplogAllowKeysModel(false, null, null, null, 15, null) : applogAllowKeysModel;
    }
}
