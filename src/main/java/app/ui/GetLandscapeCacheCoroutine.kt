/*
 * Runs the landscape cache load for LandscapeCacheViewModel as a resumable state machine driven by
 * label. On a fresh start it reads the cached list and error message, and a non-null message ends
 * the run with a state update. Otherwise it wraps the list in a flow and collects that flow into a
 * StateEventCollector bound to the view model. It may suspend at either step and later resume at
 * label 1 or 2. savedModel carries the view model across those resumptions, and failures become
 * setState calls with distinct numeric arguments.
 */
package app.ui

import Y.StateEventCollector
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeCacheViewModel
import kotlin.jvm.internal.AwS56S1000000_11
import kotlin.jvm.internal.AwS573S0100000_11

@Suppress("UNCHECKED_CAST")
@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeCacheViewModel\$getLandscapeCache\$1",
    f = "LandscapeCacheViewModel.kt",
    l = [47, 47],
    m = "invokeSuspend"
)
class GetLandscapeCacheCoroutine(
    @JvmField val model: LandscapeCacheViewModel,
    continuation: CoroutineContinuation<in GetLandscapeCacheCoroutine>?,
) : SuspendLambda2(2, continuation as CoroutineContinuation<Any?>?), Function2<Any?, Any?, Any?> {
    // The view model kept across suspension points.
    lateinit var savedModel: LandscapeCacheViewModel

    /**
     * Takes 0 on a fresh start, 1 after the flow is created, and 2 after collection starts.
     * invokeSuspend rejects any other value.
     */
    @JvmField
    var label = 0

    /**
     * Makes a fresh instance for the same model, ignoring value, so each invoke starts at label 0.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return GetLandscapeCacheCoroutine(model, completion as CoroutineContinuation<in GetLandscapeCacheCoroutine>) as CoroutineContinuation<Unit>
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return (create(receiver, completion as CoroutineContinuation<*>) as GetLandscapeCacheCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Each return below calls TraceLogger.end with this same tag to close the span.
        TraceLogger.begin("LandscapeCacheViewModel@1fb.getLandscapeCache\$1")
        val suspended = CoroutineMarkers.suspended()
        val state = label
        var outcome = result
        when (state) {
            // A fresh start rethrows a failed incoming result before doing any work; resumed
            // states check their result later, inside the try blocks.
            0 -> ResultChecks.throwOnFailure(outcome)
            1, 2 -> {
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val viewModel: LandscapeCacheViewModel
            var awemeList: List<*>? = null
            if (state == 0) {
                val pairFirst = LandscapeCache.getCachedList()
                viewModel = model
                // getCachedList returns a pair whose first element is the list and whose second is
                // an error message; a non-null message stops the load here.
                awemeList = pairFirst.first as List<*>?
                val errorMsg = pairFirst.second as String?
                if (errorMsg != null) {
                    viewModel.setState(AwS56S1000000_11(errorMsg, 6))
                    TraceLogger.end("LandscapeCacheViewModel@1fb.getLandscapeCache\$1")
                    return Unit
                }
            } else {
                viewModel = savedModel
            }
            try {
                if (state == 2) {
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    if (state == 0) {
                        // The repository's loading call is inlined: it wraps the cached list in a flow.
                        val repository = (viewModel.stateHolder.value as LandscapeCacheStore).repository
                        // savedModel and label are stored before the possible suspension, so that
                        // resuming at label 1 can take the else branch and read savedModel.
                        savedModel = viewModel
                        label = 1
                        outcome = Flow5(CacheEntryRequest(awemeList, null))
                        if (outcome === suspended) {
                            TraceLogger.end("LandscapeCacheViewModel@1fb.getLandscapeCache\$1")
                            return suspended
                        }
                    } else {
                        // On resuming at label 1, outcome holds the flow the suspended call
                        // produced, once it is checked for failure.
                        ResultChecks.throwOnFailure(outcome)
                    }
                    val flow = outcome as FlowSource
                    val flowCollector = StateEventCollector(viewModel, 17)
                    savedModel = viewModel
                    label = 2
                    // label is set to 2 before collecting, so that a resume after suspension only
                    // checks the result and then finishes.
                    if (flow.collect(flowCollector, this) === suspended) {
                        TraceLogger.end("LandscapeCacheViewModel@1fb.getLandscapeCache\$1")
                        return suspended
                    }
                }
            } catch (apiException: ApiException) {
                // ApiException is caught ahead of the general Exception, so it gets its own state
                // argument.
                viewModel.setState(AwS573S0100000_11(apiException, 406))
            } catch (exception: Exception) {
                viewModel.setState(AwS573S0100000_11(exception, 407))
            }
        } catch (exception: Exception) {
            // This covers failures in the cache read or the early setState, where viewModel may
            // not be assigned yet, so it uses model.
            model.setState(AwS573S0100000_11(exception, 408))
        }
        TraceLogger.end("LandscapeCacheViewModel@1fb.getLandscapeCache\$1")
        return Unit
    }
}
