/*
 * Reads the boolean setting fcp_component_set_status_exp from the primary provider with true and
 * false after the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FcpComponentSetStatusExpSupplier extends Lambda implements Function0 {
    public FcpComponentSetStatusExpSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "fcp_component_set_status_exp", true, false);
    }
}
