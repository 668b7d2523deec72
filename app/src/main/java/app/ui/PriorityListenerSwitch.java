/*
 * Supplier whose invoke yields true only when the primary SettingsManager2 provider's int for its
 * key equals 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PriorityListenerSwitch extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, 2, "milo_priority_listener_switch", true) == 1;
    }

    public PriorityListenerSwitch() {
        super(0);
    }
}
