/*
 * A task continuation that ignores the finished task's result. It queues one IdleTask of the given
 * PerformanceOptAssem on a new ABSettingsTaskQueue, starts that queue and returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.PerformanceOptAssem;

public final class LazyDoItContinuation<TTaskResult, TContinuationResult> implements TaskContinuation<Object, Object> {
    public final PerformanceOptAssem assembly;

    public LazyDoItContinuation(PerformanceOptAssem performanceOptAssem) {
        this.assembly = performanceOptAssem;
    }

    @Override
    public final Object then(TaskExecutor9<Object> task) {
        // The trace span covers both building the queue and starting it.
        TraceLogger.begin("PerformanceOptAssem@fe29.callLazyDoIt$replace$1$1");
        ABSettingsTaskQueue aBSettingsTaskQueue = new ABSettingsTaskQueue();
        // Creating the inner class this way ties the IdleTask to this assembly.
        aBSettingsTaskQueue.add(this.assembly.new IdleTask());
        aBSettingsTaskQueue.start();
        TraceLogger.end("PerformanceOptAssem@fe29.callLazyDoIt$replace$1$1");
        return null;
    }
}
