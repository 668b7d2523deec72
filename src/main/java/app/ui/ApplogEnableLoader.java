/*
 * Exposes the enable flag of the app-log config, read through applogConfigLazy and boxed into a
 * Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ApplogAllowKeysModel;

import kotlin.jvm.functions.Function0;

public final class ApplogEnableLoader extends BaseLambda implements Function0<Boolean> {
    public ApplogEnableLoader() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(((ApplogAllowKeysModel) ApplogAllowKeysHolder.applogConfigLazy.getValue()).enable);
    }
}
