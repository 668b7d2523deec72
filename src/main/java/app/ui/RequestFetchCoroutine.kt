/*
 * Turns a panel request into at most one running fetch per normalized key. It first builds the
 * query parameters. Then, under the mutex, it returns if a fetch for that key is still running.
 * Otherwise it records the parameters and launches a fetch, unless the same panel and parameters
 * have already succeeded.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.ApiState
import kotlinx.coroutines.sync.withLock

internal suspend fun InFlightRequestState.request(
    params: FetchParams2,
    filter: PanelFilter,
    target: PanelTarget,
    panelId: String,
    fetchFn: () -> Map<String, String>,
) = TraceSection.traceSuspend("HorizontalPanelRequestManagerImpl@e132.request\$1") {
    val sensitiveParams = params.copy(
        insertEffects = params.insertEffects.distinct(),
    )
    val key = InFlightRequestState.key(sensitiveParams)
    val map = fetchFn()
    val tempMap = buildMap<String, String> {
        val page = sensitiveParams.whitelistScene
        if (page != 0) {
            allowListForScene(page)?.let { put("allow_list", it) }
        }
        if (sensitiveParams.insertEffects.isNotEmpty()) {
            // List.toString gives a bracketed list of quoted ids joined by ", ", for example ["a",
            // "b"] for ids a and b.
            put("insert_effect_ids", sensitiveParams.insertEffects.map { "\"$it\"" }.toString())
        }

        val stickerId = sensitiveParams.stickerId
        if (stickerId.isNotEmpty()) {
            put("sticker_id", sensitiveParams.stickerId)
        }
    }

    // Entries built above override same-named entries from fetchFn.
    val configs = map + tempMap

    mutex.withLock {
        val deferred = inFlight[key]
        // reuse inflight if same key
        if (deferred != null && deferred.isCompleted == false) return@traceSuspend
        log("not in flight, current inflights = ${inFlight.keys}")
        // The request is skipped only when both repository status flows are Success for the same
        // panel id and parameters.
        val sameRequest =
            panelId == panelIdState.value &&
                    sensitiveParams == paramsState.value &&
                    repository.fetchStatus.value is ApiState.Success &&
                    repository.fetchState.value.second is ApiState.Success
        paramsState.value = sensitiveParams
        // 真实地网络 request
        if (sameRequest == false) {
            mapState.value = configs
            panelIdState.value = panelId
            lastFilter = filter
            lastTarget = target
            networkMonitor.cancel()
            inFlight[key] = launchFetch(key, sensitiveParams, configs, filter, target)
        }
    }
}
