/*
 * Supplies the current ActivityProvider.isLoggingDisabled value each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FetchSourceSupplier implements Function0 {
    @Override
    public Object invoke() {
        return ActivityProvider.isLoggingDisabled;
    }
}
