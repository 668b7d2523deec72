/*
 * Supplies the current configuration on demand, fetching it afresh from
 * CurrentUserHelperKt.getConfig on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigLazyProvider extends LambdaBase implements Function0 {
    public ConfigLazyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CurrentUserHelperKt.getConfig();
    }
}
