package app.ui

import com.ss.android.ugc.effectmanager.common.model.ApiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Kicks off the actual fetch [Job] for a new in-flight key. Runs disk and
 * network fetches in parallel on the launched coroutine, waits for both, and
 * then drops the key from [InFlightRequestState.inFlight] if it still belongs
 * to this job.
 */
internal fun InFlightRequestState.launchFetch(
    key: InFlightKey,
    params: FetchParams2,
    map: Map<String, String>,
    filter: PanelFilter,
    target: PanelTarget,
): Job =
    scope.launch {
        TraceSection.traceSuspend("HorizontalPanelRequestManagerImpl@e132.launchFetch\$1") {
            log("fetching with sensitiveParams: $params")
            val page = params.whitelistScene
            val list = mutableListOf<Job>()
            repository.fetchTimestamp = System.currentTimeMillis()
            // Loading is emitted before the child jobs start, so observers never see a stale
            // result for this fetch.
            repository.fetchStatus.emit(ApiState.Loading)
            repository.fetchState.emit(page to ApiState.Loading)

            // Fetch from local disk in parallel with the remote network request.
            val diskFetch = async { repository.fetchFromDisk(page, target, params) }
            list += diskFetch
            val fetchFn: (Map<String, String>) -> Flow<FetchResult> = { query -> fetchPanelInfo(query, filter) }
            list += launch {
                repository.fetchFromNetwork(fetchFn, map, params, page, target, diskFetch, list)
            }
            // Joins a snapshot of the jobs present now, so appends to list during the join do not
            // disturb the iteration.
            list.toList().joinAll()

            val result = coroutineContext[Job]
            mutex.withLock {
                // Identity check: remove the entry only while it still points to this job, so a
                // later job stored under the same key stays tracked.
                if (inFlight[key] === result) inFlight.remove(key)
            }
        }
    }
