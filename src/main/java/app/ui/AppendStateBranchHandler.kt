/*
 * Appends one state as a branch of an existing parallel state through the SymphonyEngineInstance
 * and returns the resulting flow layout. The request model is converted into engine types, and the
 * append runs through symphony.safeInvoke. The returned state is wrapped in a RootFlow and copied
 * field by field into XModelFactory-created response models. When no engine is found or the result
 * is null, Callbacks.sendError is called with -1.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class AppendStateBranchHandler : AppendSingleStateBranchMethod() {

    override fun handle(
        model: ParallelStateParam,
        block: CompletionBlock<EditBranchResponse>,
        bridgeContext: BridgeContext2
    ) {
        // The engine is looked up in the container that SparkContext.Companion.LIZIZ returns for
        // the bridge's container id. If either lookup gives null, the whole conversion is skipped
        // and state stays null.
        val container = SparkContext.Companion.LIZIZ(IBridgeSdkContext?.containerID)
        val symphony = container?.get(SymphonyEngineInstance::class.java)
        val state = if (symphony != null) {
            // Every id handed to the engine goes through toLong, including each entry of the prev
            // and branches lists below. This is because TaskStateData, ParallelStateDraft and
            // appendSingleStateBranch are called with Long values.
            val sourceParallelStateId = model.parallelStateId.toLong()
            val stateId = model.state.id.toLong()
            val stateType = model.state.stateType
            val taskStateData = model.state.taskStateData
            // A state may carry task data, parallel data or neither, and each part is converted
            // only when present. A null part in the request therefore stays null in the State
            // given to StateConverter.
            val taskState = taskStateData?.let {
                TaskStateData(
                    it.next.toLong(),
                    it.end,
                    it.name,
                    it.comment,
                    it.prev.map { prev -> prev.toLong() },
                    it.version.toLong(),
                    it.minAppVersion.toLong(),
                    it.parameter,
                    ""
                )
            }
            val parallelStateData = model.state.parallelStateData
            val parallelState = parallelStateData?.let {
                ParallelStateDraft(
                    it.next.toLong(),
                    it.end,
                    it.comment,
                    it.tips,
                    null,
                    null,
                    it.prev.map { prev -> prev.toLong() },
                    it.branches.map { branch -> branch.toLong() }
                )
            }
            // StateConverter.convert turns the assembled State into the engine's form. The
            // parallel state being extended is passed separately as sourceParallelStateId.
            val engineState = StateConverter.convert(State(stateId, stateType, taskState, parallelState))
            // The value returned by safeInvoke becomes state, and a null value takes the error
            // path below.
            symphony.safeInvoke(
                true, null,
                "appendSingleStateBranch"
            ) {
                symphony.appendSingleStateBranch(sourceParallelStateId, engineState)
            }
        } else null
        // startAtFlowId, minAppVersion, flows and states are read from this RootFlow to fill the
        // response.
        val rootFlow = state?.let { RootFlow(it) }
        if (rootFlow != null) {
            // Only the top-level response and result models are created with the container id. The
            // nested flow and state models pass null to XModelFactory.create.
            val response = XModelFactory.create(EditBranchResponse::class.java, IBridgeSdkContext?.containerID) as EditBranchResponse
            val result =
                (XModelFactory.create(EditBranchResult2::class.java, IBridgeSdkContext?.containerID) as EditBranchResult2).apply {
                    // A successful append reports errCode 0 and an empty errMsg inside the result,
                    // alongside the onSuccess callback.
                    this.error = (XModelFactory.create(ErrorInfo17::class.java, IBridgeSdkContext?.containerID) as ErrorInfo17).let {
                        it.errCode = 0
                        it.errMsg = ""
                        it
                    }
                    this.syeNewBranchId = 0
                    this.syeNewStateId = 0
                    this.syeNewRootFlow = (XModelFactory.create(RootFlow2::class.java, IBridgeSdkContext?.containerID) as RootFlow2).apply {
                        this.startAtFlowId = rootFlow.startAtFlowId
                        this.minAppVersion = rootFlow.minAppVersion
                        // Each engine flow maps one-to-one onto a FlowRange2 in the order of
                        // rootFlow.flows, and flowId is written to id.
                        this.flows = rootFlow.flows.map { flow ->
                            (XModelFactory.create(FlowRange2::class.java, null) as FlowRange2).apply {
                                this.id = flow.flowId
                                this.startAt = flow.startAt
                                this.endAt = flow.endAt
                            }
                        }
                        // States are copied the same way, and their optional task and parallel
                        // parts keep their null-ness. A state with neither part comes back with
                        // both fields null.
                        this.states = rootFlow.states.map { source ->
                            (XModelFactory.create(StateModel::class.java, null) as StateModel).apply {
                                id = source.id
                                stateType = source.stateType
                                this.taskStateData =
                                    source.taskStateData?.let { ts ->
                                        (XModelFactory.create(TaskStateData4::class.java, null) as TaskStateData4)
                                            .apply {
                                                this.next = ts.next
                                                this.end = ts.end
                                                this.name = ts.name
                                                this.comment = ts.comment
                                                this.prev = ts.prev
                                                this.version = ts.version
                                                this.minAppVersion = ts.minAppVersion
                                                this.parameter = ts.parameter
                                            }
                                    }
                                this.parallelStateData = source.parallelStateData?.let { ps ->
                                    (XModelFactory.create(ParallelStateData3::class.java, null) as ParallelStateData3).apply {
                                        this.next = ps.next
                                        this.end = ps.end
                                        this.comment = ps.comment
                                        this.tips = ps.tips
                                        this.prev = ps.prev
                                        this.branches = ps.branches
                                    }
                                }
                            }
                        }
                    }
                }
            response.editBranchResult = result
            block.onSuccess(response, "")
        } else {
            // Reached when no engine was found or safeInvoke gave no state. The caller receives
            // code -1, and onSuccess is not called.
            Callbacks.sendError(block, -1)
        }
    }
}
