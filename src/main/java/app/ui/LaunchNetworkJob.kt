/*
 * Performs the network request and turns each result into emitter states and collector values. The
 * request flow is built from the processor's holder, runs upstream on the IO dispatcher, and is
 * collected in the caller's context. A success sets the collector to true and emits the fetched
 * data with the processor. An error emits a failure, sets the separate errorCollector to false and
 * cancels the scope's job.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn

private suspend fun CoroutineScope.launchNetworkJob(
    processor: SmartMovieProcessor,
    xt: NleRequest,
    emitter: Emitter<AutoCutState>,
    collector: ValueErrorCollector<Boolean>,
    errorCollector: ValueErrorCollector<Boolean>
) {
    // This is the Job of the receiving scope; if it is null, the activity check and the
    // cancellation below are both skipped.
    val currentJob = coroutineContext[Job]
    // 网络请求
    val result = when (val holder = processor.holder) {
        is KmpLbDelegate -> {
            val networkEmitter = createRequestNetworkEmitter(holder.optConfig, xt)
            networkEmitter.requestEmitter()
        }
    }
    result.flowOn(CoroutineDispatchers.ioDispatcher).collect { r ->
        if (currentJob?.isActive == false) return@collect
        when (r) {
            is Success -> {
                collector.acceptValue(true)
                emitter.emit(RequestedState(r.data, processor))
            }

            is Error -> {
                emitter.emit(
                    FailureState(
                        confirmation = "",
                        key = r.error.message ?: "",
                        dialogDetails = emptyMap()
                    )
                )
                errorCollector.acceptValue(false)
                // 网络请求失败，取消当前协程
                currentJob?.cancel(
                    CancellationException(
                        "createNleModelStateFlow, network error ${System.identityHashCode(currentJob)}"
                    )
                )
            }
        }
    }
}
