package app.ui

import android.content.Context
import android.net.ConnectivityManager
import com.ss.android.ugc.effectmanager.common.model.ApiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Horizontal-panel data fetch entry — facade singleton.
 *
 * Wires the [PanelRepository], the [NetworkAvailabilityMonitor] and the shared
 * [InFlightRequestState], and exposes a stable entry point for callers to drive
 * panel requests.
 */
internal object PanelRequestManager {
    val state: InFlightRequestState

    init {
        val scope = CoroutineScope(Dispatchers.IO)
        val monitorReporter = EffectMonitorReporter()
        // Any failure reading the service leaves the monitor with a null ConnectivityManager.
        val connectivityManager =
            runCatching {
                AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            }.getOrNull()
        val networkMonitor = NetworkAvailabilityMonitor(connectivityManager)
        // The repository reads the latest filter and target back from the state created below.
        lateinit var requestState: InFlightRequestState
        val repository =
            PanelRepository(
                MutableStateFlow<ApiState<*>>(ApiState.Loading),
                MutableStateFlow<Pair<Int, ApiState<*>>>(-1 to ApiState.Loading),
                monitorReporter,
                networkMonitor,
                { requestState.lastFilter },
                { requestState.lastTarget },
            )
        requestState = InFlightRequestState(scope, repository, networkMonitor)
        state = requestState
    }

    /**
     * Clears all panel state and cancels pending request.
     */
    fun reset() {
        state.paramsState.value = null
        state.panelIdState.value = null
        state.mapState.value = null
        state.lastFilter = null
        state.lastTarget = null
        state.networkMonitor.cancel()
        state.repository.fetchState.value = -1 to ApiState.Loading
        state.repository.fetchStatus.value = ApiState.Loading
    }

    fun request(
        params: FetchParams2,
        filter: PanelFilter,
        target: PanelTarget,
        panelId: String,
        fetchFn: () -> Map<String, String>,
    ) {
        // Returns at once; the request runs on the IO scope.
        state.scope.launch {
            state.request(params, filter, target, panelId, fetchFn)
        }
    }
}
