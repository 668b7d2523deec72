/*
 * Runs one mutation request. It builds a task from the graph through MutationFactory and tags it
 * with the label. Policy, request and mapper are attached only when they are non-null. The task's
 * flow is then collected into a MutationFlowCollector that routes errors, failures and results to
 * the given callbacks and state agent. Tracing brackets the whole run.
 */
package app.ui

import com.bytedance.mota.storage.motacache.IMotaCache

internal class MotaRequestCollector(
    private val graph: GraphMutation<*>,
    private val label: String,
    private val policy: MutationParams?,
    private val request: EffectCallbackBase?,
    private val mapper: Function1<*, *>?,
    private val cacheLookup: ThreeArgCallback<String, EffectCallbackBase, Boolean, List<IMotaCache>?>?,
    private val onError: ((String, Throwable) -> Unit)?,
    private val stateAgent: MutationStateAgent<*>,
    private val onFailed: ((String, Throwable) -> Unit)?,
    private val onMutationResult: ((String, Boolean) -> Unit)?,
) {
    suspend fun run() {
        TraceLogger.begin("OperationalStateAgent@2972.motaRequest\$2")
        val task = MutationFactory.getInstance().create(
            graph
        )
        addLabel(
            task,
            TaskLabel(label)
        )
        // A null value means the setter is never called for that option.
        if (policy != null) {
            setPolicy(
                task,
                policy
            )
        }
        if (request != null) {
            setRequest(
                task,
                request
            )
        }
        if (mapper != null) {
            setMapper(
                task,
                RequestMapper(mapper)
            )
        }
        // Suspends until the task's flow completes, buffering it with a capacity of 2 before it
        // reaches the collector.
        FlowUtils.buffer(
            task.getFlow(),
            2
        ).collect(
            MutationFlowCollector(
                onError = onError,
                label = label,
                stateAgent = stateAgent,
                onFailed = onFailed,
                onMutationResult = onMutationResult,
            )
        )
        // Reached only when collection returns normally, so an exception or cancellation skips
        // this end call.
        TraceLogger.end("OperationalStateAgent@2972.motaRequest\$2")
    }
}
