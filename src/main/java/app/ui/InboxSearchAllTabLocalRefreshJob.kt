/*
 * Launches one coroutine that fetches every protocol in vm.protocols in turn, then applies all the
 * results to the shared view model at once and publishes a single new state. The fetches run
 * outside vm.mutex. The lock covers only applyLoadResult, the counter updates and the vm.resultMap
 * writes. The item list is then built from this job's resultMap. ensureActive throws if the job
 * was cancelled, so a cancelled job never reaches setState.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.search.vm.InboxSearchResultAllTabVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class InboxSearchAllTabLocalRefreshJob(
    private val vm: InboxSearchResultAllTabVM,
    private val counter: AllTabResultCounter,
    private val resultMap: MutableMap<InboxSearchTabKey, List<InboxSearchChunk>>
) {

    suspend fun run(scope: CoroutineScope): Job {
        val job1 = scope.launch {
            // Insertion order follows protocol order. A later protocol with the same tabKey
            // replaces the earlier result but keeps its position.
            val results = LinkedHashMap<InboxSearchTabKey, InboxSearchAllTabResultWrapper>()
            vm.protocols.forEach { protocol ->
                val tabKey = protocol.tabKey()
                val result = protocol.fetch(vm.keyword)
                results[tabKey] = result
            }
            val (newState, newList) = vm.mutex.withLock {
                results.forEach { (tabKey, result) ->
                    vm.applyLoadResult(resultMap, tabKey, result, counter)
                    // count goes up once per distinct tabKey, not once per protocol fetched.
                    counter.count++
                    vm.resultMap[tabKey] = result.lists
                }
                val newState = vm.resolveLoadState(counter)
                val newList = vm.buildSearchItems(resultMap, counter, false)
                return@withLock newState to newList
            }
            ensureActive()
            vm.setState {
                copy(itemList = newList, state = newState)
            }
        }
        return job1
    }
}
