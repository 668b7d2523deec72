/*
 * Handles the appendState bridge call by first resolving the container's hybrid context and its
 * SymphonyEngineInstance. It then converts the incoming StateData into the engine's State2, asks
 * the engine to append it to the given flow, and converts the returned RootFlow back into bridge
 * result models. A missing context, a missing engine or a null root flow each reports an error
 * through BridgeCallbacks and stops the call; only the success path reaches
 * completionBlock.onSuccess.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;
import java.util.List;

public final class AppendStateHandler extends AppendStateBridge {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        AppendStateParam paramModel = (AppendStateParam) xBaseParamModel;
        SparkContext.Companion companion = SparkContext.Companion;
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // The container id comes from the inherited SDK context; when that context is null, null
        // is passed to SparkContext.Companion.LIZIZ, and a null result ends the call below.
        HybridContext context = companion.LIZIZ(iBridgeSdkContext!=null? iBridgeSdkContext.getContainerID() :null);
        if (context==null) {
            // Failure is reported with code -1 and no message or data, and the handler returns
            // without touching the engine.
            BridgeCallbacks.notifyError(completionBlock, -1, null, null, 6);
            return;
        }
        // The engine is looked up as a service of the hybrid context, so appending only proceeds
        // when the context returns a SymphonyEngineInstance.
        SymphonyEngineInstance engineInstance = context.getService(SymphonyEngineInstance.class);
        if (engineInstance==null) {
            BridgeCallbacks.notifyError(completionBlock, -1, null, null, 6);
            return;
        }
        // Convert the bridge state into the engine's state
        long flowId = paramModel.getFlowId().longValue();
        StateData stateParam = paramModel.getState();
        long stateId = stateParam.getId().longValue();
        String stateType = stateParam.getStateType();
        // A null task payload is allowed and passes through as null taskData on the draft.
        TaskStateData5 taskStateParam = stateParam.getTaskStateData();
        TaskStateData taskData;
        if (taskStateParam != null) {
            long next = taskStateParam.getNext().longValue();
            boolean end = taskStateParam.getEnd();
            String taskName = taskStateParam.getName();
            String comment = taskStateParam.getComment();
            List<Number> prev = taskStateParam.getPrev();
            // prev is copied element by element into a List<Long> because the engine's
            // TaskStateData takes long ids; an empty prev yields an empty list.
            ArrayList<Long> prevIds = new ArrayList<>(CollectionUtils2.capacityOf(prev, 10));
            for (Number number : prev) {
                prevIds.add(number.longValue());
            }
            long version = taskStateParam.getVersion().longValue();
            long minAppVersion = taskStateParam.getMinAppVersion().longValue();
            String parameter = taskStateParam.getParameter();
            // The last constructor argument is always an empty string and is not taken from the
            // bridge model.
            taskData = new TaskStateData(next, end, taskName, comment, prevIds, version, minAppVersion, parameter, "");
        } else {
            taskData = null;
        }
        // Parallel data is converted the same way and independently of task data, so a draft may
        // carry task data, parallel data, both or neither.
        ParallelStateData4 parallelStateParam = stateParam.getParallelStateData();
        ParallelStateDraft parallelData;
        if (parallelStateParam != null) {
            long next = parallelStateParam.getNext().longValue();
            boolean end = parallelStateParam.getEnd();
            String comment = parallelStateParam.getComment();
            String tips = parallelStateParam.getTips();
            List<Number> prev = parallelStateParam.getPrev();
            ArrayList<Long> prevIds = new ArrayList<>(CollectionUtils2.capacityOf(prev, 10));
            for (Number number : prev) {
                prevIds.add(number.longValue());
            }
            List<Number> branches = parallelStateParam.getBranches();
            // branches gets its own List<Long>; for example, branches [4, 5] reach the draft as
            // [4L, 5L].
            ArrayList<Long> branchIds = new ArrayList<>(CollectionUtils2.capacityOf(branches, 10));
            for (Number number : branches) {
                branchIds.add(number.longValue());
            }
            // The two slots between tips and prevIds are passed as null, since ParallelStateData4
            // has no keys for them.
            parallelData = new ParallelStateDraft(next, end, comment, tips, null, null, prevIds, branchIds);
        } else {
            parallelData = null;
        }
        State2 draft = new State2(stateId, stateType, taskData, parallelData);
        // The engine appends the draft to flowId and returns the whole updated root flow; a null
        // return is treated as failure.
        RootFlow rootFlow = engineInstance.appendState(flowId, draft);
        if (rootFlow==null) {
            BridgeCallbacks.notifyError(completionBlock, -1, null, null, 6);
        } else {
            // Build the result model from the updated root flow
            EditStateResultWrapper result = (EditStateResultWrapper) ModelFactory.create(EditStateResultWrapper.class, IBridgeSdkContext ==null?null: IBridgeSdkContext.getContainerID());
            EditStateResult2 stateResult = (EditStateResult2) ModelFactory.create(EditStateResult2.class, IBridgeSdkContext ==null?null: IBridgeSdkContext.getContainerID());
            ErrorDetail3 error = (ErrorDetail3) ModelFactory.create(ErrorDetail3.class, IBridgeSdkContext ==null?null: IBridgeSdkContext.getContainerID());
            // Success still fills the required error object, using code 0 and an empty message.
            error.setErrCode(0);
            error.setErrMsg("");
            stateResult.setError(error);
            // The new state id is reported as 0 and is not read from the returned root flow.
            stateResult.setSyeNewStateId(0);
            EditRootFlow rootFlowModel = (EditRootFlow) ModelFactory.create(EditRootFlow.class, IBridgeSdkContext == null ? null : IBridgeSdkContext.getContainerID());
            rootFlowModel.setStartAtFlowId(rootFlow.startAtFlowId);
            rootFlowModel.setMinAppVersion(rootFlow.minAppVersion);
            java.util.ArrayList flows = new ArrayList();
            for (FlowRange item : rootFlow.flows) {
                // Nested flow and state models are created with a null container id, unlike the
                // top-level models above.
                FlowRangeModel flowModel = (FlowRangeModel) ModelFactory.create(FlowRangeModel.class, null);
                flowModel.setId(item.flowId);
                flowModel.setStartAt(item.startAt);
                flowModel.setEndAt(item.endAt);
                flows.add(flowModel);
            }
            rootFlowModel.setFlows(flows);
            java.util.ArrayList states = new ArrayList();
            // Each engine state becomes one EditState9, keeping the engine's id and type.
            for (State2 state : rootFlow.states) {
                EditState9 stateModel = (EditState9) ModelFactory.create(EditState9.class, null);
                stateModel.setId(state.id);
                stateModel.setStateType(state.stateType);
                // A payload model is created only when the engine state has that data, so an
                // absent payload stays null in the result.
                TaskStateInfo2 taskInfo = state.taskData != null ? (TaskStateInfo2) ModelFactory.create(TaskStateInfo2.class, null) : null;
                if (taskInfo != null) {
                    taskInfo.setNext(state.taskData.next);
                    taskInfo.setEnd(state.taskData.end);
                    taskInfo.setName(state.taskData.name);
                    taskInfo.setComment(state.taskData.comment);
                    // The engine's prev list is handed over as-is, because setPrev accepts any
                    // List of Number subtypes.
                    taskInfo.setPrev(state.taskData.prev);
                    taskInfo.setVersion(state.taskData.version);
                    taskInfo.setMinAppVersion(state.taskData.minAppVersion);
                    taskInfo.setParameter(state.taskData.parameter);
                }
                stateModel.setTaskStateData(taskInfo);
                ParallelStateInfo2 parallelInfo = state.parallelData != null ? (ParallelStateInfo2) ModelFactory.create(ParallelStateInfo2.class, null) : null;
                if (parallelInfo != null) {
                    parallelInfo.setNext(state.parallelData.next);
                    parallelInfo.setEnd(state.parallelData.end);
                    parallelInfo.setComment(state.parallelData.comment);
                    parallelInfo.setTips(state.parallelData.tips);
                    parallelInfo.setPrev(state.parallelData.prev);
                    parallelInfo.setBranches(state.parallelData.branches);
                }
                stateModel.setParallelStateData(parallelInfo);
                states.add(stateModel);
            }
            rootFlowModel.setStates(states);
            stateResult.setSyeNewRootFlow(rootFlowModel);
            result.setEditStateResult(stateResult);
            // Success is reported once, with the fully built wrapper.
            completionBlock.onSuccess(result, "");
        }
    }
}
