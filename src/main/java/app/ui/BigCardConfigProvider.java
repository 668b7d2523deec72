/*
 * Resolves the effective big-card config: the settings value when it is non-null, otherwise the
 * built-in CONFIG.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BigCardConfigProvider extends LambdaBase implements Function0 {
    public BigCardConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object settings = BigCardConfigHolder.settingsConfigLazy.getValue();
        return settings == null ? BigCardConfigHolder.CONFIG : settings;
    }
}
