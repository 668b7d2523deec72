/*
 * Supplies, each time it is invoked, the secondary value from the config accessor wrapping the
 * context held by AppContextHolder20.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AppConfigSecondarySupplier extends LambdaBase implements Function0 {
    public AppConfigSecondarySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppContextHolder20.instance.getClass();
        return AppConfigAccessor.of(AppContextHolder20.get()).secondary();
    }
}
