/*
 * Reads the boolean setting fcp_remove_shallow_result from the primary provider, passing true and
 * false after the key. The result is cached by the holder's lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FcpRemoveShallowResultSupplier extends Lambda implements Function0 {
    public FcpRemoveShallowResultSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "fcp_remove_shallow_result", true, false);
    }
}
