/*
 * No-arg function that reads the image handler config from the primary settings provider on every
 * call, returning the shared default object whenever the lookup yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.LsImageHandlerOpt;

import kotlin.jvm.functions.Function0;

public final class LsImageHandlerConfigGetter extends LambdaBase implements Function0<Object> {

    public LsImageHandlerConfigGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object originConfig = SettingsManager2.getPrimaryProvider().getConfig(LsImageHandlerOpt.LsImageHandlerOptConfig.class, LsImageHandlerOpt.defaultConfig, "ls_image_handler_opt_config", true);
        return originConfig == null ? LsImageHandlerOpt.defaultConfig : originConfig;
    }
}
