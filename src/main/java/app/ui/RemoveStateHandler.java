/*
 * Handles the removeState bridge call. It looks up the SymphonyEngineInstance service for the
 * calling container, asks it to remove the state given by stateId, and reports the resulting flow
 * graph. On success it builds an EditStateResult3 wrapping EditStateResultData, which holds an
 * error code of 0, a new state id of 0, and a FlowGraph rebuilt from the engine's flows and
 * states. If no service is found or the engine returns null, the failure callback is used instead.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;

public final class RemoveStateHandler extends RemoveStateBase {
   @Override
   public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 type) {
      StateIdParams e = (StateIdParams)params;
      // 获取当前上下文对应的 Service
      String containerID = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
      HybridContext spark = SparkContext.Companion.findContext(containerID);
      SymphonyEngineInstance service = spark != null ?
          spark.getService(SymphonyEngineInstance.class) : null;
      // Stays null when no context or service is found, which leads to the failure branch.
      EditResult editSchema = null;
      if (service != null) {
         // The Number id is converted with longValue before the call, so a value such as 3.7 is
         // passed as 3.
         editSchema = service.removeState(e.getStateId().longValue());
      }

      if (editSchema != null) {
         // Each model is created with the current container id, which is read from the SDK context
         // again before every create call.
         String containerID1 = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
         EditStateResult3 result = (EditStateResult3)ModelFactory.create(
             EditStateResult3.class, containerID1);
         String containerID2 = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
         EditStateResultData data = (EditStateResultData)ModelFactory.create(
             EditStateResultData.class, containerID2);
         String containerID3 = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
         StateError errorData = (StateError)ModelFactory.create(StateError.class, containerID3);
         // Every successful removal reports error code 0.
         errorData.setErrCode(0);
         errorData.setErrMsg("");
         data.setError(errorData);
         // The new state id is always 0 on this path.
         data.setSyeNewStateId(0);
         String idd = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
         FlowGraph flowGraph = (FlowGraph)ModelFactory.create(FlowGraph.class, idd);
         flowGraph.setStartAtFlowId(editSchema.startAtFlowId);
         flowGraph.setMinAppVersion(editSchema.minAppVersion);
         ArrayList<FlowInfo> flow = new ArrayList();
         // Each engine flow range becomes one FlowInfo in the same order, with flowId copied into
         // the id key.
         for (FlowRangeData fr : editSchema.flows) {
             String iddd = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
             FlowInfo flowRange = (FlowInfo)ModelFactory.create(FlowInfo.class, iddd);
            flowRange.setId(fr.flowId);
            flowRange.setStartAt(fr.startAt);
            flowRange.setEndAt(fr.endAt);
            flow.add(flowRange);
         }

         flowGraph.setFlows(flow);
         ArrayList<StateInfo2> state = new ArrayList();
         StateInfo2 stateModel2;
         for (StateData sd : editSchema.states) {
             String iddd = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
             stateModel2 = (StateInfo2)ModelFactory.create(StateInfo2.class, iddd);
            stateModel2.setId(sd.id);
            stateModel2.setStateType(sd.stateType);
            // Task and parallel parts are optional, and each stays null unless the engine state
            // carries that data.
            TaskStateInfo4 task = null;
            if (sd.taskData != null) {
                String idddd = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
                task = (TaskStateInfo4)ModelFactory.create(TaskStateInfo4.class, idddd);
               task.setNext(sd.taskData.next);
               task.setEnd(sd.taskData.end);
               task.setName(sd.taskData.name);
               task.setComment(sd.taskData.comment);
               task.setPrev(sd.taskData.prev);
               task.setVersion(sd.taskData.version);
               task.setMinAppVersion(sd.taskData.minAppVersion);
               task.setParameter(sd.taskData.parameter);
            }

            stateModel2.setTaskStateData(task);
            ParallelStateInfo4 parallel = null;
            if (sd.parallelData != null) {
                String idddd = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
                parallel = (ParallelStateInfo4)ModelFactory.create(
                    ParallelStateInfo4.class, idddd);
               parallel.setNext(sd.parallelData.next);
               parallel.setEnd(sd.parallelData.end);
               parallel.setComment(sd.parallelData.comment);
               parallel.setTips(sd.parallelData.tips);
               parallel.setPrev(sd.parallelData.prev);
               parallel.setBranches(sd.parallelData.branches);
            }

            stateModel2.setParallelStateData(parallel);
            state.add(stateModel2);
         }

         flowGraph.setStates(state);
         // The rebuilt graph goes into the data, and the data into the result, before onSuccess
         // sends it.
         data.setSyeNewRootFlow(flowGraph);
         result.setEditStateResult(data);
         callback.onSuccess(result, "");
      } else {
          // Uses the same failure arguments as RecoverFlowHandler: code -1 and the rest passed
          // exactly as given.
          BridgeCallbacks.fail(callback, -1, (String)null, (String)null, 6);
      }
   }
}
