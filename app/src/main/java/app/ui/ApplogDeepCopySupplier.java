/*
 * Reads the boolean setting "applog_no_deep_copy_optimization" from SettingsManager2's primary
 * provider and returns it boxed for ApplogDeepCopyHolder's lazy value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplogDeepCopySupplier extends Lambda implements Function0 {
    public ApplogDeepCopySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, 2, "applog_no_deep_copy_optimization", true, true);
    }
}
