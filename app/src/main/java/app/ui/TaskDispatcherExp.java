/*
 * Supplier whose invoke yields true only when the primary provider's int for its key equals 1; the
 * lookup is guarded by a catch.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskDispatcherExp extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        try {
            if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, 2, "milo_task_dispatcher_exp", true) == 1) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }

    public TaskDispatcherExp() {
        super(0);
    }
}
