/*
 * Reads the boolean fix_component_priority_maker_exception from the primary provider. Unlike most
 * neighbours, which pass false, it passes true as the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FixComponentPriorityMakerExceptionSupplier extends Lambda implements Function0 {
    public FixComponentPriorityMakerExceptionSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "fix_component_priority_maker_exception", true, true);
    }
}
