/*
 * Reads the boolean setting enable_emergency_channel from the primary provider, passing true and
 * false after the key. The holder's lazy caches the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableEmergencyChannelSupplier extends Lambda implements Function0 {
    public EnableEmergencyChannelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_emergency_channel", true, false);
    }
}
