/*
 * High-priority startup task that is always runnable. Running it forces the lazily built JSON
 * config object to be created. Any failure is caught and wrapped as a result instead of leaving
 * the task.
 */
package app.ui;

import com.google.gson.n;

public final class GsonInitTask implements ScheduledTask {
    public final TaskPriority priority = TaskPriority.HIGH;

    @Override // ScheduledTask
    public final TaskPriority getPriority() {
        return this.priority;
    }

    @Override // ScheduledTask
    public final boolean isRunnable() {
        return true;
    }

    @Override
    public final void run() {
        TakoConfigReader.instance.getClass();
        try {
            // The wrapped result is not stored anywhere.
            ResultCompat.constructor_impl((n) TakoJsonConfig.lazyJson.getValue());
        } catch (Throwable e) {
            ResultCompat.constructor_impl(new ResultFailure(e));
        }
    }
}
