/*
 * Holds one node's dependency edges in both directions and the graph it belongs to, and moves
 * results, events and failures along those edges. collectInputs builds the node's TaskContext from
 * graph inputs, graph outputs and the results of its dependencies. dispatch and dispatchSuccess
 * publish to the graph and then reach other nodes, either by scope or by starting dependents.
 * removeDepend handles a failed node: a non-main node is detached from each dependent under the
 * DependsOperator lock, while a main node fails the whole graph. graph must be set before any
 * method is called, since each one dereferences it with !!.
 */
package app.ui

import java.util.LinkedHashSet

internal class NodeDeps(val node: WaveNode) {

    var isNew = false

    /**
     * LinkedHashSet keeps insertion order and ignores duplicate nodes, so inputs follow the order
     * in which dependencies were added.
     */
    internal val depends = LinkedHashSet<WaveNode>()
    internal val dependents = LinkedHashSet<WaveNode>()
    internal var graph: WaveGraph? = null

    /**
     * Values are ordered as graph inputs (only for a node with no depends), then graph outputs,
     * then each dependency's non-null result. For example, graph outputs [o] and two dependencies
     * with results r1 and null give [o, r1].
     */
    internal fun collectInputs(): TaskContext {
        val all = mutableListOf<Any>()
        //没有依赖的节点才加入net的输入
        if (depends.isEmpty()) {
            all.addAll(graph!!.inputs)
        }
        all.addAll(graph!!.outputs)
        val inputs = mutableListOf<Any>()
        depends.forEach {
            (it.currentState() as NodeState.Finish.TotalFinish.Success).result?.let { r ->
                inputs.add(r)
            }
        }
        all.addAll(inputs)
        return TaskContext(all)
    }

    internal fun dispatch(event: PublishEvent, scope: EventScope) {
        graph!!.dispatchMsg(event)
        // The event always goes to the graph first. Then RUNNABLE reaches Running nodes, CHILD
        // reaches only direct dependents, ALL reaches every node, and any other scope reaches
        // nothing more.
        when (scope) {
            EventScope.RUNNABLE -> {
                val send: (WaveNode) -> Unit = { it.sendMsg(event.payload) }
                graph!!.forEachNode({ if (it.currentState() is NodeState.Running) send(it) }, false)
            }
            EventScope.CHILD -> {
                dependents.forEach { it.sendMsg(event.payload) }
            }
            EventScope.ALL -> graph!!.forEachNode({ it.sendMsg(event.payload) }, true)
            else -> {}
        }
    }

    internal fun removeDepend(wp: WaveError, n: EventExtra) {
        graph!!.dispatchMsg(FailureEvent(node.key, wp, n))
        if (!node.isMain) {
            //取出 contextInput 中的 DependsOperator
            val operator = collectInputs().values.firstOrNull { it is DependsOperator } as DependsOperator
            // For each dependent, that dependent is the source and this failed node is the target
            // of the edge to remove.
            node.deps.dependents.forEach { dependent ->
                val srcKey = dependent.key
                val targetKey = node.key
                // Locking on the operator keeps the node lookup and the edge removal together for
                // threads that share this operator.
                synchronized(operator) {
                    var srcNode: WaveNode? = null
                    var targetNode: WaveNode? = null
                    var virtualEndNode: WaveNode? = null
                    // The nodes are looked up by key via visitNodes, which also finds the virtual
                    // end node.
                    operator.visitNodes(true) {
                        if (it.key == srcKey) srcNode = it
                        if (it.key == targetKey) targetNode = it
                        if (it.key == VirtualEndKey) virtualEndNode = it
                    }
                    // An edge is removed only while the dependent is still New and still lists the
                    // target, and only if the target lists it back.
                    if (srcNode?.currentState() is NodeState.New && srcNode?.deps?.depends?.contains(targetNode) == true) {
                        val target = targetNode
                        if (target != null) {
                            AppSettings.log("WaveDependsOperator: ${srcNode?.key} remove depend dynamically: ${target.key}")
                            if (target.deps.dependents.contains(srcNode)) {
                                srcNode?.removeDepends(target)
                                target.deps.dependents.isEmpty()
                                //src 节点不可达时，virtualEndNode 无需再等待它
                                if (srcNode?.isUnreachable() == true) {
                                    AppSettings.log("WaveDependsOperator: ${srcNode?.key} is unreachable, virtual end node doesn't depend on it any more")
                                    virtualEndNode?.let { DependsOperator.updateVirtualEnd(it) }
                                    AppSettings.log("WaveDependsOperator: try start virtual end when removing depend")
                                    virtualEndNode?.tryStart()
                                } else {
                                    AppSettings.log("WaveDependsOperator: try start ${srcNode?.key} when removing its dependency.")
                                    srcNode?.tryStart()
                                }
                            }
                        }
                    } else if (srcNode?.currentState() !is NodeState.New) {
                        DependsOperator.reportError(
                            operator,
                            "Can't remove depend because the src node is not new, src tag: ${srcNode?.key}, target tag: ${targetNode?.key}"
                        )
                    } else if (srcNode?.deps?.depends?.contains(targetNode) != true) {
                        DependsOperator.reportError(
                            operator,
                            "Can't remove depend because the src node hasn't this dependency, src tag: ${srcNode?.key}, target tag: ${targetNode?.key}"
                        )
                    }
                }
            }
        } else {
            // A main node's failure fails the graph's state machine with the same error and extra.
            graph!!.stateMachine.fail(wp, n)
        }
    }

    internal fun dispatchSuccess(o: Any?, z: Boolean, n: EventExtra) {
        graph!!.dispatchMsg(SaveSuccessEvent(node.key, o, z, n))
        // After the success event, each dependent gets a start attempt, and tryStart decides
        // whether all its dependencies are done.
        dependents.forEach { it.tryStart() }
    }

}
