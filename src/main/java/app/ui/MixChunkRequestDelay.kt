/*
 * Coroutine body that waits through DelayHelper2's 1000L delay and then ends the load-more
 * performance monitor for the stats' hash code. Both steps sit between trace markers.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

public class MixChunkRequestDelay(
    private val stats: SearchTraceStats
) : suspend CoroutineScope.() -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("BaseMixLoadMoreRepo@9cb2.doLoadMoreChunkRequest\$1\$2\$1\$onNext\$1\$1\$2")
        DelayHelper2.delay(1000L)
        MixLoadMorePerfMonitor.endMonitor(stats.hashCode(), false)
        TraceLogger.end("BaseMixLoadMoreRepo@9cb2.doLoadMoreChunkRequest\$1\$2\$1\$onNext\$1\$1\$2")
    }
}
