/*
 * Asks the TakoNimbleApi held by the repository's scheduler for a batch of count items under key.
 * It emits the raw result to the collector between begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleApi
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.queryBatchAweme(
    repository: TakoNimbleRepository,
    key: String,
    count: Int,
) {
    val scope = repository
    MethodTrace.begin("TakoNimbleRepository@e7fc.queryBatchAweme\$2")
    // The cast throws ClassCastException if the scheduler holds any other type.
    val __svc = scope.scheduler.value as TakoNimbleApi
    val __params = __svc.queryBatchAweme(
        key,
        count
    )
    emit(__params)
    MethodTrace.end("TakoNimbleRepository@e7fc.queryBatchAweme\$2")
    return
}
