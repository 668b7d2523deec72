/*
 * Dispatches requests whose configured strategy isn't Default through a PendingQueue that is
 * shared per strategy class and key. Default requests go straight down the chain. Every other
 * request suspends until its queue resumes its PendingOp. It then proceeds through a
 * PendingCollector, or emits a dropped result, depending on the op's state.
 */
package app.ui

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

object PQSupervisor : Dispatcher {
    var motaContext: MotaContext? = null

    private val queues by lazy { ConcurrentHashMap<String, PendingQueue>() }

    val mutex: Mutex = Mutex()

    override fun <D : ListItemModel> dispatch(request: MotaRequest<D>, chain: InterceptorChain): Flow<ResultWrapper<D>> {
        val config = request.motaContext.get(ConfigEntry)
        val strategy = config?.policy ?: Strategy.Default
        val pendingQueue = if (strategy == Strategy.Default || strategy == null) {
            return chain.proceed(request)
        } else {
            val policy = request.motaContext[ConfigEntry]?.policy ?: Strategy.Default
            // Requests whose policies share a class and a key wait in the same queue.
            val key = "${policy.javaClass}_${policy.key()}"
            queues.computeIfAbsent(key) { PendingQueue(policy) }
        }
        return flow {
            try {
                // The op is enqueued first, then an idle queue is woken so it can take it. The
                // flow stays suspended until the queue resumes this continuation with an op.
                val op = suspendCancellableCoroutine<PendingOp> { continuation ->
                    pendingQueue.pendingQueue.put(PendingOp(request, continuation, chain))
                    if (!pendingQueue.isRunning) {
                        // resume the queue's waiting continuation, if any
                        runCatching {
                            pendingQueue.idleContinuation?.takeIf { !it.isCompleted }?.resume(Unit)
                        }
                    }
                }
                val builder = ResultBuilder<D>(request)
                // Only a Running op runs the chain. Any other state gives the caller a DroppedData
                // result.
                if (op.state == OpState.Running) {
                    @Suppress("UNCHECKED_CAST")
                    chain.proceed(op.request as MotaRequest<D>)
                        .collect(PendingCollector(pendingQueue, op, this, builder))
                } else {
                    builder.data = DroppedData()
                    emit(builder.build())
                }
            } catch (e: Exception) {
                // Other exceptions propagate. On cancellation the queue moves on to its next op
                // and the flow ends without rethrowing.
                if (e !is CancellationException) throw e
                pendingQueue.scheduleNext()
            }
        }
    }
}
