/*
 * Reads the boolean setting enable_m2_installed_header from the primary provider, passing true and
 * false after the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableM2InstalledHeaderSupplier extends Lambda implements Function0 {
    public EnableM2InstalledHeaderSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_m2_installed_header", true, false);
    }
}
