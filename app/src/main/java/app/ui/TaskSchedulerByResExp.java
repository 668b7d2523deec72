/*
 * Supplier whose invoke yields true only when the primary SettingsManager2 provider's int for its
 * key equals 1, and false for any other value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskSchedulerByResExp extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, 2, "milo_task_scheduler_by_res", true) == 1) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            return false;
        }
    }

    public TaskSchedulerByResExp() {
        super(0);
    }
}
