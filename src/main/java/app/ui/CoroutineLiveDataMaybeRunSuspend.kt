/*
 * Collects the live data's upstream flow into a StateCollector bound to that same data, suspending
 * until the flow completes or the coroutine is cancelled.
 */
package app.ui

import Y.StateCollector
import com.bytedance.als.CoroutineLiveData

internal class CoroutineLiveDataMaybeRunSuspend(private val data: CoroutineLiveData) {

    suspend operator fun invoke() {
        TraceSection.begin("CoroutineLiveData@6c58.maybeRun\$1")
        val liveData: CoroutineLiveData = data
        liveData.upstream.collect(StateCollector(liveData, 2))
        TraceSection.end("CoroutineLiveData@6c58.maybeRun\$1")
    }
}
