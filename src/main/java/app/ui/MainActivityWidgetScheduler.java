/*
 * A no-argument function that, when invoked, schedules a WidgetNotifyRunnable for the held
 * HostActivity on the shared scheduled executor and returns the resulting ScheduledFuture.
 */
package app.ui;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public final class MainActivityWidgetScheduler extends LambdaBase implements Function0 {
    public final HostActivity $helper;

    public MainActivityWidgetScheduler(HostActivity mainActivityOptimizationHelperAssem) {
        this.$helper = mainActivityOptimizationHelperAssem;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Runs before delayMillis is read below, and that value supplies the delay in
        // milliseconds.
        LazyConfigHolder.init();
        ScheduledThreadPoolExecutor scheduledExecutor = ExecutorHolder.getScheduledExecutor();
        return scheduledExecutor.schedule(new WidgetNotifyRunnable(this.$helper), ((Number) LazyConfigHolder.delayMillis.getValue()).longValue(), TimeUnit.MILLISECONDS);
    }
}
