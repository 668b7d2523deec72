/*
 * Handles the insertState bridge call. It looks up the hybrid container context for the caller's
 * container id and takes the engine instance from it. It converts the bridge state model into the
 * engine's own state classes with every id as long, then asks the engine to insert the state
 * between the given previous ids and the next id. When the engine returns an edit result, its root
 * flow is copied field by field back into bridge models, wrapped with a zero error code and sent
 * through onSuccess. A missing context, engine or result ends in onFailure with code -1.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;
import java.util.List;

public final class InsertStateHandler extends InsertStateBridge{
    @Override
    public final void handle(final XBaseParamModel model, final CompletionBlock block, BridgeContext2 context) {
        // The cast holds only when the bridge passes the StateContext declared by
        // provideParamModel; any other model throws ClassCastException.
        final StateContext stateContext = (StateContext)model;
        // The container id comes from IBridgeSdkContext when it is set, and null is passed
        // otherwise; the same null-guarded id is used for every model created below.
        final HybridContext sparkContext = SparkContext.Companion.findContext(IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
        if (sparkContext != null) {
            // The engine is looked up by class, and a null result falls through to the failure
            // callback.
            SymphonyEngineInstance instance = sparkContext.getService(SymphonyEngineInstance.class);

            if (instance != null) {
                List<Number> prevStateIds = stateContext.getPrevStateIds();
                // CollectionUtils2.sizeOrDefault, called with 10, only sets the starting capacity;
                // the list grows as needed either way.
                List<Long> prevStateIdsList = new ArrayList<>(CollectionUtils2.sizeOrDefault(prevStateIds, 10));
                // Each id is truncated to long, so [3, 7.9] becomes [3L, 7L]; a null prevStateIds
                // list throws NullPointerException in this loop.
                for (Number number1 : prevStateIds) {
                    prevStateIdsList.add(Long.valueOf(number1.longValue()));
                }

                // Unboxing to long throws NullPointerException if nextStateId is null, before the
                // engine is ever called.
                long nextStateId = ((Number)stateContext.getNextStateId()).longValue();

                StateInfo state = stateContext.getState();
                long id = ((Number)state.getId()).longValue();
                String stateType = state.getStateType();
                // result stays null when the state has no task data, and the engine then receives
                // null for that part.
                TaskStateData result = null;
                TaskStateReadOnly taskStateData = state.getTaskStateData();
                if (taskStateData != null) {
                    long next = ((Number)taskStateData.getNext()).longValue();
                    // TaskStateReadOnly returns a primitive boolean here, so no unboxing step can
                    // fail.
                    boolean end = taskStateData.getEnd();
                    String name = taskStateData.getName();
                    String comment = taskStateData.getComment();
                    List<Number> prev = taskStateData.getPrev();
                    List<Long> prevList = new ArrayList<>(CollectionUtils2.sizeOrDefault(prev, 10));
                    // A null prev list throws NullPointerException here, as with prevStateIds
                    // above.
                    for (Number item : prev) {
                        prevList.add(Long.valueOf(item.longValue()));
                    }

                    long version = ((Number)taskStateData.getVersion()).longValue();
                    long minAppVersion = ((Number)taskStateData.getMinAppVersion()).longValue();
                    String parameter = taskStateData.getParameter();
                    // Arguments go in the order next, end, name, comment, prev, version,
                    // minAppVersion, parameter, and then an empty string that no bridge key
                    // supplies.
                    result = new TaskStateData(next, end, name, comment, prevList, version, minAppVersion, parameter,"");
                }

                // Parallel data is optional and is handled like task data: when it is absent,
                // parallelStateData stays null.
                ParallelStateInfo3 stateParallel = state.getParallelStateData();
                ParallelStateDraft parallelStateData = null;
                if (stateParallel != null) {
                    long nextStateId2 = ((Number)stateParallel.getNext()).longValue();
                    boolean end = stateParallel.getEnd();
                    String comment = stateParallel.getComment();
                    String tips = stateParallel.getTips();
                    List<Number> prev = stateParallel.getPrev();
                    List<Long> prevList2 = new ArrayList<>(CollectionUtils2.sizeOrDefault(prev, 10));
                    for (Number number1 : prev) {
                        prevList2.add(Long.valueOf(number1.longValue()));
                    }

                    List<Number> branches = stateParallel.getBranches();
                    List<Long> branchList = new ArrayList<>(CollectionUtils2.sizeOrDefault(branches, 10));
                    for (Number number1 : branches) {
                        branchList.add(Long.valueOf(number1.longValue()));
                    }

                     // The draft receives the converted next id, end flag, comment and tips, then
                     // null for two further arguments, then the prev and branch lists.
                     parallelStateData = new ParallelStateDraft(nextStateId2,end, comment, tips,null,null,prevList2,branchList);
                }

                // Either the task part or the parallel part may be null here. A null EditResult
                // skips the success path and ends in the failure callback.
                EditResult rootFlow = instance.insertState(prevStateIdsList, nextStateId, new StateData(id, stateType, result, parallelStateData));
                if (rootFlow != null) {
                    // The result models are interfaces, so each one is made through
                    // ModelFactory.create with its class and the container id.
                    InsertStateResult insertResult = (InsertStateResult)ModelFactory.create(InsertStateResult.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                    EditStateData result2 = (EditStateData)ModelFactory.create(EditStateData.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);

                    ErrorInfo18 error = (ErrorInfo18)ModelFactory.create(ErrorInfo18.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                    // On this path the error is fixed at code 0 with an empty message.
                    error.setErrCode(0);
                    error.setErrMsg("");
                    result2.setError(error);

                    // The new state id is written as the literal 0 on every success.
                    result2.setSyeNewStateId(0);
                    RecoverFlowSchema recoverFlow = (RecoverFlowSchema)ModelFactory.create(RecoverFlowSchema.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                     // startAtFlowId and minAppVersion are read straight from the EditResult's
                     // fields.
                     recoverFlow.setStartAtFlowId(rootFlow.startAtFlowId);
                     recoverFlow.setMinAppVersion(rootFlow.minAppVersion);

                    List<FlowRange3> flows = new ArrayList<>();
                    // Each engine flow range becomes a FlowRange3 model, with flowId written to
                    // the id key.
                    for (FlowRange task : rootFlow.flows) {
                        FlowRange3 flowItem = (FlowRange3)ModelFactory.create(FlowRange3.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                        flowItem.setId(task.flowId);
                        flowItem.setStartAt(task.startAt);
                        flowItem.setEndAt(task.endAt);
                        flows.add(flowItem);
                    }
                    recoverFlow.setFlows(flows);
                    List<StateModel2> states = new ArrayList<>();

                    // States are copied in the order rootFlow.states yields them; each one gets
                    // its id and stateType first, then its optional task and parallel parts.
                    for (StateData task2 : rootFlow.states) {
                        StateModel2 stateData = (StateModel2)ModelFactory.create(StateModel2.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                         stateData.setId(task2.id);

                        stateData.setStateType(task2.stateType);

                        TaskStateModel2 task = null;
                        // task stays null when the engine state has no task data, and that null is
                        // still passed to setTaskStateData.
                        if (task2.taskStateData != null  ){
                             task = (TaskStateModel2)ModelFactory.create(TaskStateModel2.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                             task.setNext(task2.taskStateData.next);
                             task.setEnd(task2.taskStateData.end);
                             task.setName(task2.taskStateData.name);
                             task.setComment(task2.taskStateData.comment);
                             // prev is handed over as the engine's list, not converted element by
                             // element as on the way in.
                             task.setPrev(task2.taskStateData.prev);
                             task.setVersion(task2.taskStateData.version);
                             task.setMinAppVersion(task2.taskStateData.minAppVersion);
                             task.setParameter(task2.taskStateData.parameter);
                        }
                         stateData.setTaskStateData(task);
                         ParallelStateModel stateParallelData = null;
                        // The parallel part follows the same pattern: a null engine part leaves
                        // stateParallelData null.
                        if( task2.parallelStateData  != null){
                            stateParallelData = (ParallelStateModel)ModelFactory.create(ParallelStateModel.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                            stateParallelData.setNext(task2.parallelStateData.next);
                            stateParallelData.setEnd(task2.parallelStateData.end);
                            stateParallelData.setComment(task2.parallelStateData.comment);
                            stateParallelData.setTips(task2.parallelStateData.tips);
                            stateParallelData.setPrev(task2.parallelStateData.prev);
                            stateParallelData.setBranches(task2.parallelStateData.branches);
                        }

                        stateData.setParallelStateData(stateParallelData);

                        states.add(stateData);

                    }

                    recoverFlow.setStates(states);

                    result2.setSyeNewRootFlow(recoverFlow);
                    insertResult.setEditStateResult(result2);
                    // onSuccess receives the filled result and an empty message. The return stops
                    // the failure call below from also running.
                    block.onSuccess(insertResult, "");
                    return;
                }

            }
        }

        // No container, engine or edit result: report failure with code -1
        BridgeCallbacks.onFailure(block, -1, null, null, 6);
    }
}
