/*
 * A zero-argument function that returns a task waiting 1800 before SwitchContinuation, built with
 * the assembly and 6, runs on the default executor. The wait is 1000 longer than
 * LazyDoItDelayedTask's wait of 800.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.PerformanceOptAssem;

import kotlin.jvm.functions.Function0;

public final class LazyDoItScheduler extends LambdaBase implements Function0<Object> {
    public final PerformanceOptAssem assembly;

    public LazyDoItScheduler(PerformanceOptAssem performanceOptAssem) {
        super(0);
        this.assembly = performanceOptAssem;
    }

    @Override
    public final Object invoke() {
        return TaskExecutor9.delay(1800L).continueWith(new SwitchContinuation(this.assembly, 6), ExecutorHolder11.getDefaultExecutor());
    }
}
