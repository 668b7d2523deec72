/*
 * Wraps the network fetch for one panel page in a named trace section and hands it to
 * fetchWithRetry, passing the disk-fetch deferred as the guard along with the shared job list.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

internal suspend fun PanelRepository.fetchFromNetwork(
    fetchFn: (Map<String, String>) -> Flow<FetchResult>,
    params: Map<String, String>,
    input: FetchParams2,
    page: Int,
    target: PanelTarget,
    guard: Deferred<Pair<HorizontalEffectsModel, PanelInfoModel>>,
    jobList: MutableList<Job>,
) = TraceSection.traceSuspend("StreamFetchOrchestrator@9130.fetchFromNetwork\$1") {
    fetchWithRetry(fetchFn, params, input, page, target, guard, jobList)
}
