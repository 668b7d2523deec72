/*
 * Starts a long-running collection of the manager's collections flow, passing each value to a
 * collector dispatcher built from the manager. The lambda suspends inside collect and is not meant
 * to finish. label is set to 1 before collect, so a resume lands in the branch that checks the
 * result and then falls through to the throw at the end.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager
import coroutines.ContinuationFrame
import Y.CollectorDispatcher

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager\$1",
    f = "StoryHighlightsMyDataManager.kt",
    l = [58],
    m = "invokeSuspend",
)
@Suppress("UNCHECKED_CAST")
class HighlightsManagerInitCoroutine(
    val manager: StoryHighlightsMyDataManager,
    completion: SuspendContinuation<in HighlightsManagerInitCoroutine>?,
) : CoroutineLambda(2, completion as SuspendContinuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * 0 before collect is started and 1 once it has been; other values throw on resume.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<Unit> {
        return HighlightsManagerInitCoroutine(
            manager,
            completion as SuspendContinuation<in HighlightsManagerInitCoroutine>,
        ) as SuspendContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as SuspendContinuation<*>) as ContinuationFrame).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.<init>\$1")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.checkResult(result)
        } else {
            ResultChecks.checkResult(result)
            val dataManager = manager
            val collectionsFlow = dataManager.collections
            val collector = CollectorDispatcher(dataManager, 10)
            label = 1
            // If collect returns without suspending, the resume path is skipped and the code still
            // reaches the throw.
            if (collectionsFlow.collect(collector, this) === suspended) {
                TraceLogger.end("StoryHighlightsMyDataManager@3b8f.<init>\$1")
                return suspended
            }
        }
        // Collecting is not expected to return normally
        throw UnreachableValueException()
    }
}
