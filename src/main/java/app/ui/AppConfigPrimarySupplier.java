/*
 * Supplies, each time it is invoked, the primary value from the config accessor built over the
 * context held by AppContextHolder20.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AppConfigPrimarySupplier extends LambdaBase implements Function0 {
    public AppConfigPrimarySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppContextHolder20.instance.getClass();
        return AppConfigAccessor.of(AppContextHolder20.get()).primary();
    }
}
