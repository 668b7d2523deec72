/*
 * For the no-chunk load-more path, this coroutine waits through a 1000L delay and then ends the
 * performance monitor keyed by the stats' hash code.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

public class MixLoadMoreNoChunkDelay(
    private val stats: SearchTraceStats
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("BaseMixLoadMoreRepo@9cb2.doLoadMoreNoChunkRequest\$5\$1")
        DelayHelper2.delay(1000L)
        MixLoadMorePerfMonitor.endMonitor(stats.hashCode(), false)
        TraceLogger.end("BaseMixLoadMoreRepo@9cb2.doLoadMoreNoChunkRequest\$5\$1")
    }
}
