/*
 * Reads the session load config from SettingsManager under tt_im_session_load_config, with the
 * holder's built-in config as the default. Any Throwable is caught into a failed Result2. A failed
 * or null result returns that built-in config instead of the setting.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.common.experiment.DMSessionLoadConfig;

import kotlin.jvm.functions.Function0;

public final class DMSessionLoadConfigLoader extends LambdaBase implements Function0 {

    public DMSessionLoadConfigLoader() {
        super(0);
    }

    @Override public final Object invoke() {
        Object result;
        try {
            Object config = SettingsManager.getInstance().getValue(
                    "tt_im_session_load_config",
                    DMSessionLoadConfig.class,
                    DMSessionLoadConfigHolder.config);
            result = Result2.constructor_impl(config);
        } catch (Throwable t) {
            result = Result2.constructor_impl(new ResultFailure(t));
        }
        Object value = result;
        if (!Result2.isFailure_impl(value) && value != null) {
            return value;
        }
        return DMSessionLoadConfigHolder.config;
    }
}
