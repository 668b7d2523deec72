/*
 * Turns the lifecycle callbacks of a WaveGraph into dispatched events, and on start, failure and
 * cancel also acts on the graph's nodes. onStart rejects a cyclic graph. Otherwise it builds a
 * virtual end node that depends on the nodes visited and finishes the graph's state machine, then
 * asks every node to start. onFailed and onCancel pass the error or cause on only to nodes that
 * are currently Running. onMsg picks the event type by whether the graph is still Running.
 */
package app.ui

internal class GraphCallback(val graph: WaveGraph) : GraphCallbackApi {

    override fun onIdle() {

    }

    override fun onStart() {
        // The start event is sent before the cycle check, so listeners see a start even when the
        // check then throws.
        graph.dispatchMsg(StartEvent(graph.name, TaskContext(graph.outputs), EventExtra(0)))
        if (graph.hascycle()) {
            throw WaveException("net has circle", 777003.toString(), null)
        } else {
            //创建 virtual end 节点
            val endKey = VirtualEndKey
            // When the end task runs, it passes its context to the state machine's finish, which
            // ends the whole graph run.
            val onEnd = { context: TaskContext -> graph.stateMachine.finish(context) }
            val endFactory = { VirtualEndTask(onEnd) }
            val holder = ProviderHolder(endFactory, endKey)
            val endNode = WaveNode(endFactory, endKey)
            // The scheduler and the callback come from a holder built with the same factory and
            // key as the end node.
            endNode.threadPolicy = holder.scheduler
            endNode.callback = holder.defaultInstance
            // Each node visited becomes a dependency of the end node, so finishing the graph waits
            // on them.
            graph.forEachNode({ endNode.lazyAddDepends(true, it) }, true)
            graph.nodes.forEach {
                // Every node gets a start attempt here; tryStart decides whether the node can
                // actually run yet.
                it.tryStart()
            }
        }

    }

    override fun onProgress(callback: (Any?) -> Unit, msg: Any?) {
        graph.forEachNode({
            it.sendMsg(msg)
        }, false)
    }

    override fun onSuccess(o: Any?, isTotal: Boolean, silent: Boolean, retry: Boolean, n: EventExtra) {
        if (graph.debug) {
            AppSettings.report(
                graph.netTag,
                TaskCallback.WAVE_NET_SUCCESS
            )
        }
        graph.dispatchMsg(SaveSuccessEvent(graph.name, o, isTotal, n))
    }

    override fun onFailed(wp: WaveError, isTotal: Boolean, retry: Boolean, n: EventExtra) {
        if (graph.debug) {
            AppSettings.report(
                graph.netTag,
                TaskCallback.WAVE_NET_FAILED
            )
        }
        graph.dispatchMsg(FailureEvent(graph.name, wp, n))
        val failNode: (WaveNode) -> Unit = { it.stateHolder.fail(wp) }
        // Only Running nodes are failed; New or already finished nodes keep their state.
        graph.forEachNode({ if (it.currentState() is NodeState.Running) failNode(it) }, false)
    }

    override fun onCancel(cause: CancelCause) {
        if (graph.debug) {
            AppSettings.report(
                graph.netTag,
                TaskCallback.WAVE_NET_CANCELED
            )
        }
        graph.dispatchMsg(CancelEvent(graph.name, EventExtra(0), cause))
        val cancelNode: (WaveNode) -> Unit = { it.stateHolder.cancel(cause) }
        // As with failure, only nodes in the Running state receive the cancel cause.
        graph.forEachNode({ if (it.currentState() is NodeState.Running) cancelNode(it) }, false)
    }

    override fun onMsg(msg: Any?) {
        // While the graph is Running, messages go out as ExtraMsgEvent; after that they are sent
        // as TotalFinishTagEvent.
        if (graph.currentState() is NetState.Running) {
            graph.dispatchMsg(ExtraMsgEvent(EventExtra(0), graph.name, msg))
        } else {
            graph.dispatchMsg(TotalFinishTagEvent(EventExtra(0), graph.name, msg))
        }
    }

    override fun onOther(o: Any?) {

    }

}
