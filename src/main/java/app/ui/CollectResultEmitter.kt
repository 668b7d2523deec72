/*
 * Adapts a typed flow of mutation results to a downstream collector of untyped values, treating
 * each emitted value as a MotaResult of CollectResponseWrapper. A success from a non-optimistic
 * source runs MutateFavoriteCoroutine on the main dispatcher and tracks a success event. Every
 * success then emits a ResponseWrapper carrying only the mode. Errors are logged, tracked and
 * forwarded. Merge results forward their error untracked, and anything else emits null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits collect result wrappers into the outer FlowCollector, running the
 * favorite mutation on the main dispatcher for non-optimistic successes.
 */
class CollectResultEmitter<T>(
    private val downstream: FlowCollector<Any?>,
    private val provider: () -> Unit,
    private val manager: AwemeCollectManager,
    private val aweme: Aweme,
    private val enterFrom: String,
    private val action: Int,
    private val pageName: String,
    private val isFirstTry: Boolean,
    private val startTime: Long
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast checks only the erased MotaResult type, so a value of any other type throws
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        value as MotaResult<CollectResponseWrapper>
        when (value) {
            is MotaSuccess -> {
                // Optimistic results skip the favorite mutation and the "1" tracking, so only a
                // real server answer counts as a request success.
                if (MutationUtils.getMode(value.context) != DataSourceEnum.Optimistic) {
                    CoroutineLauncher.runWithContext(
                        CoroutineDispatchers.mainDispatcher,
                        MutateFavoriteCoroutine(
                            value, provider, manager, aweme,
                            enterFrom, action, pageName, isFirstTry, startTime, null
                        )
                    )
                    EventTracker.trackEventAll(
                        "collection_request_result",
                        ParamsBuilder().also { it.putSanitized("is_success", "1") }.params
                    )
                }
                // Downstream tells optimistic and server successes apart by mode alone, since data
                // is null on success.
                downstream.emit(
                    ResponseWrapper(
                        mode = MutationUtils.getMode(value.context),
                        data = null
                    )
                )
            }
            is MotaError -> {
                ActionLogger.logError("/aweme/v1/aweme/collect/", value.error)
                // Failures are tracked with "2", against "1" for non-optimistic successes.
                EventTracker.trackEventAll(
                    "collection_request_result",
                    ParamsBuilder().also { it.putSanitized("is_success", "2") }.params
                )
                downstream.emit(
                    ResponseWrapper(
                        mode = null,
                        data = value.error
                    )
                )
            }
            is MotaMerge -> {
                // A merge result forwards its error like a failure but is neither logged nor
                // tracked.
                downstream.emit(
                    ResponseWrapper(
                        mode = null,
                        data = value.error
                    )
                )
            }
            else -> {
                downstream.emit(null)
            }
        }
    }
}
