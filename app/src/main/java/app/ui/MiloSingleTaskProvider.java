/*
 * Returns Boolean true only when the integer read by getIntAt for milo_switch_to_single_task
 * equals exactly 1; any other value gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MiloSingleTaskProvider extends Lambda implements Function0 {

    public MiloSingleTaskProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getIntAt(31744, 0, 2, "milo_switch_to_single_task", true) == 1);
    }
}
