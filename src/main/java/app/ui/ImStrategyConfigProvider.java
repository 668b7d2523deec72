/*
 * Loads the IM strategy configuration from the settings manager under the
 * tt_im_strategy_configuration_config key, passing the holder's default config as the fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.strategy.experiment.StrategyConfigurationConfig;

import kotlin.jvm.functions.Function0;

public final class ImStrategyConfigProvider extends LambdaBase implements Function0 {
    public ImStrategyConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        try {
            result = (StrategyConfigurationConfig) SettingsManager.LIZLLL().LJIIIIZZ("tt_im_strategy_configuration_config", StrategyConfigurationConfig.class, ImStrategyConfigHolder.defaultConfig);
            ResultBox.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultBox.constructor_impl(result);
        }
        // A recorded failure or a null result both resolve to the holder's default config.
        return ResultBox.isFailure_impl(result) || result == null ? ImStrategyConfigHolder.defaultConfig : result;
    }
}
