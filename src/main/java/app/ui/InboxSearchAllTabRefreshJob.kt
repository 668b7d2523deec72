/*
 * Launches one coroutine for a single protocol. It waits for that protocol's delay, fetches
 * results for vm.keyword, then, under vm.mutex, applies them to the shared counter and resultMap
 * and works out the new load state. Jobs for different protocols share the counter and resultMap,
 * so the lock makes each job's update and state check run one at a time. The state and item list
 * are computed inside the lock and published through setState only after the lock is released.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.InboxSearchPowerChunkProtocol
import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultAllTabVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

private const val TAG = "InboxSearchResultAllTabVM"

class InboxSearchAllTabRefreshJob(
    private val protocol: InboxSearchPowerChunkProtocol,
    private val vm: InboxSearchResultAllTabVM,
    private val counter: AllTabResultCounter,
    private val resultMap: MutableMap<InboxSearchTabKey, List<InboxSearchChunk>>
) {
    suspend fun run(scope: CoroutineScope): Job {
        val job1 = scope.launch {
            DelayHelper.delay(protocol.delayMillis())

            val result = protocol.fetch(vm.keyword)
            Logger.info(
                TAG,
                "updateKeyword all tab${counter.resultNumber}(${protocol.label()}) status:$result.status."
            )
            // The state check reads the counter after this job's result is applied. The list built
            // here therefore includes every result applied so far.
            val (newState, newList) = vm.mutex.withLock {
                vm.applyLoadResult(
                    resultMap, protocol.tabKey(), result, counter
                )
                val newState = vm.resolveLoadState(counter)
                // Only a REFRESH state pulls in the view model's cached tabs. Any other state
                // builds from resultMap as this job left it.
                val refresh = newState == FragmentEvent.REFRESH
                if (refresh) {
                    // 刷新时用vm缓存的各tab结果覆盖resultMap
                    vm.resultMap.forEach {
                        // Cached lists go into resultMap in their stored order, replacing whatever
                        // this job held for those tabs.
                        resultMap[it.key] = it.value
                    }
                }
                val newList = vm.buildSearchItems(resultMap, counter, false)
                newState to newList
            }
            // Throws if the job was cancelled during the fetch or the lock. A cancelled job then
            // skips both the log and setState.
            ensureActive()
            Logger.info(
                TAG,
                "registerChunk resultNumber = ${counter.resultNumber}, newState = ${newState}."
            )
            vm.setState {
                copy(itemList = newList, state = newState)
            }
        }
        return job1
    }
}
