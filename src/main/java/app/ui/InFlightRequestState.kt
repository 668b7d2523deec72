/*
 * Holds the state shared by request and launchFetch: the last filter and target, which the
 * repository reads back, the request parameters as state flows, and a map from normalized request
 * key to its running job, guarded by the mutex.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.ApiState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Holds the internal state shared across all sub-components of the panel
 * request manager: repository, network monitor, request parameters
 * and in-flight tracking.
 */
internal class InFlightRequestState(
    val scope: CoroutineScope,
    val repository: PanelRepository,
    val networkMonitor: NetworkAvailabilityMonitor,
) {
    @Volatile
    var lastFilter: PanelFilter? = null
    @Volatile
    var lastTarget: PanelTarget? = null
    val mutex = Mutex()
    /**
     * In the shown code this map is touched only under the mutex, and each job removes its own
     * entry when it finishes, unless the entry was replaced.
     */
    val inFlight = mutableMapOf<InFlightKey, Job>()
    // request params
    val paramsState = MutableStateFlow<FetchParams2?>(null)
    val mapState = MutableStateFlow<Map<String, String>?>(null)
    val panelIdState = MutableStateFlow<String?>(null)
    val analyticStatusState: StateFlow<ApiState<*>> = repository.fetchStatus.asStateFlow()
    val statusState: MutableStateFlow<Pair<Int, ApiState<*>>> = repository.fetchState

    companion object {
        const val DEFAULT_FLAG: Int = 0

        fun key(params: FetchParams2): InFlightKey {
            val builder = persistentListOf<String>().builder()
            builder.addAll(
                params.insertEffects.asSequence()
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .distinct()
            )
            // Trims insert effect ids and drops blanks and duplicates in first-seen order, so ["
            // a", "a", ""] and ["a"] give the same key; the sticker id is trimmed too.
            return InFlightKey(builder.build(), params.whitelistScene, params.stickerId.trim())
        }
    }
}
