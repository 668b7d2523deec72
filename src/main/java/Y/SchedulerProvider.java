/*
 * Kind 0 ignores its input and returns the current ActivityTracker.isLoggingDisabled value. Kind 1
 * builds a new ExecutorScheduler over the executor from ExecutorHolder11 on every call. Any other
 * kind returns null.
 */
package Y;

import app.ui.ActivityTracker;
import app.ui.ExecutorHolder11;
import app.ui.ExecutorScheduler;
import app.ui.IoScheduler2;
import app.ui.ResultMapper4;
import app.ui.Scheduler2;

import java.util.concurrent.ExecutorService;

public class SchedulerProvider implements ResultMapper4 {
    public final int kind;

    public SchedulerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ActivityTracker.isLoggingDisabled;
            case 1:
                ExecutorService executor = ExecutorHolder11.getExecutor();
                Scheduler2 scheduler = IoScheduler2.defaultScheduler;
                return new ExecutorScheduler(executor);
        }
        return null;
    }
}
