/*
 * Returns the aot_task_timing_opt setting as a boxed Integer for a Lazy. It is read from the
 * primary provider with getRangedValueSafely, called with the extra arguments 0 and 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AotTaskTimingSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getRangedValueSafely(31744, 0, 2, "aot_task_timing_opt", true));
    }

    public AotTaskTimingSupplier() {
        super(0);
    }
}
