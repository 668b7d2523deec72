/*
 * A zero-argument function that, when invoked, returns a task that waits 800 before
 * LazyDoItContinuation runs on the default executor and queues the assembly's IdleTask.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.PerformanceOptAssem;

import kotlin.jvm.functions.Function0;

public final class LazyDoItDelayedTask extends LambdaBase implements Function0<Object> {
    public final PerformanceOptAssem assembly;

    public LazyDoItDelayedTask(PerformanceOptAssem performanceOptAssem) {
        // The arity 0 passed to LambdaBase matches Function0.
        super(0);
        this.assembly = performanceOptAssem;
    }

    @Override
    public final Object invoke() {
        return TaskExecutor9.delay(800L).continueWith(new LazyDoItContinuation(this.assembly), ExecutorHolder11.getDefaultExecutor());
    }
}
