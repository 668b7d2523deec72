/*
 * Routes each emitted value to one of two launch paths, picked by kind: kind 0 treats the value as
 * a FlowSource3 and launches a SinkBlock for it, and kind 1 keeps a single EmitBlock job in a
 * ValueBox and replaces it on every new value. The untyped constructor fields are cast differently
 * per kind, so jobRef is a Job2 for kind 0 and a ValueBox for kind 1, and scope and sink swap
 * roles in the same way. Any other kind ignores the value.
 */
package Y

import app.ui.CoroutineContextHolder
import app.ui.CoroutineScope2
import app.ui.EmitBlock
import app.ui.Flow
import app.ui.FlowCollector
import app.ui.FlowEmitterAdapter
import app.ui.FlowSource3
import app.ui.FrameSource
import app.ui.Job2
import app.ui.ScopedFlowChildCancellationException
import app.ui.SinkBlock
import app.ui.ValueBox
import app.ui.CoroutineLauncher6
import app.ui.CoroutineStart

class FlowEmitter2(
    private val jobRef: Any?,
    private val scope: Any?,
    private val sink: Any?,
    private val delegate: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> collectFlow(value as FlowSource3<Any?>)
            1 -> emitJob(value)
        }
    }

    // Fails fast when the owning job is no longer active, waits on the frame source,
    // then launches a block that handles the new source.
    private suspend fun collectFlow(source: FlowSource3<Any?>) {
        val job = jobRef as Job2<*>?
        if (job != null && !job.isActive) {
            // Throwing here stops emission before the frame wait or the launch, so no SinkBlock is
            // started once the owning job is inactive.
            throw job.cancellationException()
        }
        (scope as FrameSource).await()
        // The SinkBlock takes the same FrameSource that was just awaited as its job.
        CoroutineLauncher6.launch(
            sink = sink as CoroutineScope2,
            interceptor = null,
            start = null,
            block = SinkBlock(
                source = source,
                collector = delegate as FlowEmitterAdapter,
                job = scope as FrameSource,
                dispatcher = null,
            ),
            dispatchMask = 3,
        )
    }

    // Cancels and joins the previously launched job, then launches a new one for this value.
    private suspend fun emitJob(value: Any?) {
        // In this path jobRef is a box, not a job, and it holds the job launched by the previous
        // emit, or null on the first call.
        val jRef = jobRef as ValueBox<Job2<Any?>?>
        val prevJob = jRef.element
        if (prevJob != null) {
            prevJob.cancel(ScopedFlowChildCancellationException())
            // Joining after cancel makes the previous EmitBlock finish before the box is
            // overwritten and a new block starts.
            prevJob.join()
        }
        jRef.element = CoroutineLauncher6.launch(
            sink = scope as CoroutineContextHolder,
            interceptor = null,
            start = CoroutineStart.UNDISPATCHED,
            block = EmitBlock(
                source = sink as Flow<Any?>,
                collector = delegate as FlowCollector<Any?>,
                value = value,
                dispatcher = null,
            ),
            dispatchMask = 1,
        )
    }
}
