/*
 * Handles the modifyState bridge call: it converts one incoming state into plain data, asks the
 * edit session service to apply it and returns the whole root flow the service reports back. The
 * input conversion matches the flow-to-string handler, narrowing numbers to long and building
 * optional task and parallel sources. The service result is then mapped back into bridge models,
 * from flow ranges and states down to their task and parallel parts. These are wrapped in an edit
 * state result with a zero error code. A missing container, a missing service or a null result
 * from modifyState each end in failure with code -1.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.ArrayList;
import java.util.List;

public final class ModifyStateMethod extends ModifyStateMethodBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock block, BridgeContext context) {
        // The cast requires a ModifyStateParamModel, which is the param model that the base class
        // declares.
        ModifyStateParamModel modifyStateParamModel = (ModifyStateParamModel) params;
        // The lookup passes null as the container id when IBridgeSdkContext is null.
        ServiceContainer container = SparkContext.Companion.getContainer(IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
        EditSessionFactory service = null;
        if(container != null) {
            service = container.getService(EditSessionFactory.class);
        }
        if(service != null)
        {
            EditResult editResult;
            // Exactly one state is sent per call, under the required state key.
            StateParam2 stateParam2 = modifyStateParamModel.getState();
            long id = stateParam2.getId().longValue();
            String stateType = stateParam2.getStateType();
            TaskStateSource taskStateSource;
            {
                // A null taskStateData yields a null TaskStateSource, so the service receives the
                // state without task details.
                TaskStateData7 taskStateData7 = stateParam2.getTaskStateData();
                if(taskStateData7 == null)
                    taskStateSource = null;
                else {
                    long next = taskStateData7.getNext().longValue();
                    boolean end = taskStateData7.getEnd();
                    String name = taskStateData7.getName();
                    String comment = taskStateData7.getComment();
                    List<Number> prev = taskStateData7.getPrev();
                    // The capacity hint from sizeOrDefault does not change the contents, and prev
                    // ids keep their order.
                    ArrayList<Long> prevList = new ArrayList<>(CollectionUtils.sizeOrDefault(prev, 10));
                    for (Number number : prev)
                        prevList.add(number.longValue());
                    long version = taskStateData7.getVersion().longValue();
                    long minAppVersion = taskStateData7.getMinAppVersion().longValue();
                    String parameter = taskStateData7.getParameter();
                    // Arguments follow the TaskStateSource order of next, end, name, comment,
                    // prev, version, minimum app version and parameter, then an empty string.
                    taskStateSource = new TaskStateSource(next, end, name, comment, prevList, version, minAppVersion, parameter, "");
                }
            }
            ParallelStateSource parallelStateSource;
            {
                // Parallel data is converted separately from task data, so both, one or neither
                // may be present.
                ParallelStateData6 parallelStateData6 = stateParam2.getParallelStateData();
                if(parallelStateData6 == null)
                    parallelStateSource = null;
                else {
                    long next = parallelStateData6.getNext().longValue();
                    boolean end = parallelStateData6.getEnd();
                    String comment = parallelStateData6.getComment();
                    String tips = parallelStateData6.getTips();
                    List<Number> prev = parallelStateData6.getPrev();
                    ArrayList<Long> prevList = new ArrayList<>(CollectionUtils.sizeOrDefault(prev, 10));
                    for (Number number : prev)
                        prevList.add(number.longValue());
                    List<Number> branches = parallelStateData6.getBranches();
                    ArrayList<Long> branchList = new ArrayList<>(CollectionUtils.sizeOrDefault(branches, 10));
                    for (Number number : branches)
                        branchList.add(number.longValue());
                    // prev and branches are copied as lists of longs, and the fifth and sixth
                    // constructor arguments are passed as null.
                    parallelStateSource = new ParallelStateSource(next, end, comment, tips, null, null, prevList, branchList);
                }
            }
            StateData stateData2 = new StateData(id, stateType, taskStateSource, parallelStateSource);
            // A null edit result skips the success path and falls through to the failure call at
            // the end.
            if((editResult = service.modifyState(stateData2)) != null)
            {
                // The outer result model is created first, but its editStateResult field is filled
                // only after everything nested is built.
                XBaseModel resultModel = ModelFactory.createModel(ModifyStateResultModel.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                ModifyStateResultModel resultModel2 = (ModifyStateResultModel) resultModel;
                XBaseModel resultModel3 = ModelFactory.createModel(EditStateResult4.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);;
                EditStateResult4 editStateResult4 = ((EditStateResult4)resultModel3);
                // The error part reports code 0 and an empty message whenever modifyState returned
                // a result.
                XBaseModel resultModel4 = ModelFactory.createModel(ErrorModel.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);;
                ErrorModel errorModel = (ErrorModel)resultModel4;
                errorModel.setErrCode(0);
                errorModel.setErrMsg("");
                editStateResult4.setError(errorModel);
                // The new state id is set to the constant 0.
                editStateResult4.setSyeNewStateId(0);
                XBaseModel resultModel5 = ModelFactory.createModel(RootFlowModel.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);;
                RootFlowModel rootFlowModel = (RootFlowModel)resultModel5;
                // The start flow id and minimum app version are copied straight from the edit
                // result.
                rootFlowModel.setStartAtFlowId(editResult.startAtFlowId);
                rootFlowModel.setMinAppVersion(editResult.minAppVersion);
                ArrayList<FlowRange4> arrayList = new ArrayList<>();
                // Each flow range becomes a FlowRange4 in the same order; for example, a range
                // with id 2, start 10 and end 20 yields id 2, startAt 10 and endAt 20.
                for (FlowRangeData flowRangeData : editResult.flows) {
                    XBaseModel resultModel6 = ModelFactory.createModel(FlowRange4.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
                    FlowRange4 flowRange4 = (FlowRange4) resultModel6;
                    flowRange4.setId(flowRangeData.flowId);
                    flowRange4.setStartAt(flowRangeData.startAt);
                    flowRange4.setEndAt(flowRangeData.endAt);
                    arrayList.add(flowRange4);
                }
                rootFlowModel.setFlows(arrayList);
                ArrayList<StateModel4> arrayList2 = new ArrayList<>();
                // States are mapped back in order, and these nested models are created with a null
                // container id, unlike the models above.
                for (StateData stateData : editResult.states) {
                    XBaseModel resultModel7 = ModelFactory.createModel(StateModel4.class, null);
                    StateModel4 stateModel4 = (StateModel4) resultModel7;
                    stateModel4.setId(stateData.id);
                    stateModel4.setStateType(stateData.stateType);
                    TaskStateSource taskStateData1 = stateData.taskStateData;
                    TaskStateModel4 model;
                    // A null task source leaves taskStateData null, which its optional key path
                    // allows.
                    if (taskStateData1 != null) {
                        model = (TaskStateModel4) ModelFactory.createModel(TaskStateModel4.class, null);
                        model.setNext(taskStateData1.next);
                        model.setEnd(taskStateData1.end);
                        model.setName(taskStateData1.name);
                        model.setComment(taskStateData1.comment);
                        // The source's prev list is handed to the model directly.
                        model.setPrev(taskStateData1.prev);
                        model.setVersion(taskStateData1.version);
                        model.setMinAppVersion(taskStateData1.minAppVersion);
                        model.setParameter(taskStateData1.parameter);
                    } else {
                        model = null;
                    }
                    stateModel4.setTaskStateData(model);
                    ParallelStateSource parallelStateData4 = stateData.parallelStateData;
                    ParallelStateModel3 parallelStateModel3;
                    // Parallel data is mapped the same way, and a null source leaves
                    // parallelStateData null.
                    if (parallelStateData4 != null) {
                        parallelStateModel3 = (ParallelStateModel3) ModelFactory.createModel(ParallelStateModel3.class, null);
                        parallelStateModel3.setNext(parallelStateData4.next);
                        parallelStateModel3.setEnd(parallelStateData4.end);
                        parallelStateModel3.setComment(parallelStateData4.comment);
                        parallelStateModel3.setTips(parallelStateData4.tips);
                        parallelStateModel3.setPrev(parallelStateData4.prev);
                        parallelStateModel3.setBranches(parallelStateData4.branches);
                    } else {
                        parallelStateModel3 = null;
                    }
                    stateModel4.setParallelStateData(parallelStateModel3);
                    arrayList2.add(stateModel4);
                }
                // The filled root flow is attached to the edit state result, which then goes into
                // the outer result model before success is reported.
                rootFlowModel.setStates(arrayList2);
                editStateResult4.setSyeNewRootFlow(rootFlowModel);
                resultModel2.setEditStateResult(editStateResult4);
                block.onSuccess((XBaseResultModel) resultModel, "");
                // Returning here keeps the success path from also reaching the failure call.
                return;
            }
        }
        // Reached when there is no container, no service, or modifyState returned null.
        BridgeCallbacks.fail$default(block, -1, null, null, 6);
    }

}
