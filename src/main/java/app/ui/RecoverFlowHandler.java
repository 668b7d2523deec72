/*
 * Handles the recoverFlow bridge call. It finds the SymphonyEngineInstance service for the calling
 * container, passes it the json parameter, and converts the returned edit result into bridge
 * models. Flows become FlowRangeEntry items, and states become StateEntry items with optional task
 * and parallel parts, all wrapped in a FlowSchema set as the result's rootFlow. If no service is
 * found or it returns null, the callback gets a failure instead.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.ArrayList;

public final class RecoverFlowHandler extends RecoverFlowBase {
   @Override
   public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 type) {
      RecoverFlowParam e = (RecoverFlowParam)params;
      // 获取当前上下文对应的 Service
      String bridgeId = IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null;
      HybridContext hybridContext = SparkContext.Companion.findContext(bridgeId);
      SymphonyEngineInstance service = hybridContext != null ?
          hybridContext.getService(SymphonyEngineInstance.class) : null;
      // Stays null when no context or service is found, which routes the call to the failure
      // branch below.
      EditResult editResult = null;
      if (service != null) {
         editResult = service.recoverFlow(e.getJson());
      }
      if (editResult != null) {
         // Models here are created with a null container id, whereas RemoveStateHandler passes the
         // current container id.
         RecoverFlowResult result = ((RecoverFlowResult)ModelFactory.create(RecoverFlowResult.class, (String)null));
         FlowSchema schema = (FlowSchema)ModelFactory.create(FlowSchema.class, (String)null);
         schema.setStartAtFlowId(editResult.startAtFlowId);
         schema.setMinAppVersion(editResult.minAppVersion);
         ArrayList<FlowRangeEntry> flow = new ArrayList();
         // Copies each flow range in the engine's order; the engine's flowId becomes the id key.
         for (FlowRangeData fr : editResult.flows) {
            FlowRangeEntry flowRange = (FlowRangeEntry)ModelFactory.create(FlowRangeEntry.class, (String)null);
            flowRange.setId(fr.flowId);
            flowRange.setStartAt(fr.startAt);
            flowRange.setEndAt(fr.endAt);
            flow.add(flowRange);
         }

         schema.setFlows(flow);
         ArrayList<StateEntry> state = new ArrayList();
         StateEntry stateModel2;
         for (StateData sd : editResult.states) {
            stateModel2 = (StateEntry)ModelFactory.create(StateEntry.class, (String)null);
            stateModel2.setId(sd.id);
            stateModel2.setStateType(sd.stateType);
            // Task data is optional per state, so task stays null when the engine state has none,
            // and that null is what gets stored.
            TaskStateInfo3 task = null;
            if (sd.taskData != null) {
               task = (TaskStateInfo3)ModelFactory.create(TaskStateInfo3.class, (String)null);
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
            ParallelStateEntry parallel = null;
            // The same pattern applies to parallel data; the parallel model is built only when
            // parallelData is present.
            if (sd.parallelData != null) {
               parallel = (ParallelStateEntry)ModelFactory.create(ParallelStateEntry.class,
                   (String)null);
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

         // The states and flows lists are set only after both loops finish, so the schema is
         // complete before it becomes rootFlow.
         schema.setStates(state);
         result.setRootFlow(schema);
         callback.onSuccess(result, "");
      } else {
          // Failure is reported with code -1 and the remaining arguments passed exactly as given.
          BridgeCallbacks.fail(callback, -1, (String)null, (String)null, 6);
      }
   }
}
