/*
 * Handles a bridge call that turns a root flow description from the caller into a string. It casts
 * the incoming parameters and looks up the edit session service in the container tied to
 * IBridgeSdkContext. It then converts each flow range and state view into plain data objects with
 * long values and asks the service to render the whole edit result. The string is returned in a
 * newly created result model; if no container or service is found, the call fails with code -1.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.ArrayList;
import java.util.List;

public final class FlowToStringMethod extends FlowMethodBase {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext context) {
        FlowStringParams flowStringParams = (FlowStringParams) model;
        EditSessionFactory service = null;
        // The container id comes from IBridgeSdkContext when it is set; otherwise null is passed
        // to the lookup.
        ServiceContainer container = SparkContext.Companion.getContainer(IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
        if(container != null) {
            service = container.getService(EditSessionFactory.class);
        }
        // Without a service nothing is converted, and the else branch reports failure instead.
        if(service != null)
        {
            RootFlowView rootFlow = flowStringParams.getRootFlow();
            // Numbers are narrowed with longValue, so a fractional value is truncated; for example
            // 3.7 becomes 3.
            long startAtFlowId = rootFlow.getStartAtFlowId().longValue();
            long minAppVersion = rootFlow.getMinAppVersion().longValue();
            ArrayList<FlowRangeData> flowRangeList = new ArrayList<>();
            // Keeps the incoming flow order, and each flow becomes a FlowRangeData of id, start
            // and end.
            for (FlowRangeView flowView : rootFlow.getFlows()) {
                flowRangeList.add(new FlowRangeData(flowView.getId().longValue(), flowView.getStartAt().longValue(), flowView.getEndAt().longValue()));
            }
            ArrayList<StateData> arrayList2 = new ArrayList();
            for (StateView stateView : rootFlow.getStates()) {
                long id = stateView.getId().longValue();
                String stateType = stateView.getStateType();
                TaskStateSource taskStateSource;
                {
                    // Task data is optional per state, and a null view yields a null task source.
                    TaskStateInfo5 taskStateInfo5 = stateView.getTaskStateData();
                    if(taskStateInfo5 == null) {
                        taskStateSource = null;
                    }
                    else
                    {
                        long next = taskStateInfo5.getNext().longValue();
                        boolean end = taskStateInfo5.getEnd();
                        String name = taskStateInfo5.getName();
                        String comment = taskStateInfo5.getComment();
                        List<Number> prev = taskStateInfo5.getPrev();
                        // sizeOrDefault only sets the initial capacity, so the loop below still
                        // copies every prev entry in order.
                        ArrayList<Long> prevList = new ArrayList<>(CollectionUtils.sizeOrDefault(prev, 10));
                        for (Number number : prev)
                            prevList.add(number.longValue());
                        long version = taskStateInfo5.getVersion().longValue();
                        long taskMinAppVersion = taskStateInfo5.getMinAppVersion().longValue();
                        String parameter = taskStateInfo5.getParameter();
                        // Arguments follow the TaskStateSource order of next, end, name, comment,
                        // prev, version, minimum app version and parameter, then an empty string.
                        taskStateSource = new TaskStateSource(next, end, name, comment, prevList, version, taskMinAppVersion, parameter, "");
                    }
                }
                // Parallel data is converted independently of task data, so a state may carry
                // both, either or neither.
                ParallelStateView parallelStateView = stateView.getParallelStateData();
                ParallelStateSource parallelStateSource;
                if(parallelStateView == null) {
                    parallelStateSource = null;
                }
                else
                {
                    long next = parallelStateView.getNext().longValue();
                    boolean end = parallelStateView.getEnd();
                    String comment = parallelStateView.getComment();
                    String tips = parallelStateView.getTips();
                    List<Number> prev = parallelStateView.getPrev();
                    ArrayList<Long> prevList = new ArrayList<>(CollectionUtils.sizeOrDefault(prev, 10));
                    for (Number number : prev)
                        prevList.add(number.longValue());
                    List<Number> branches = parallelStateView.getBranches();
                    ArrayList<Long> branchList = new ArrayList<>(CollectionUtils.sizeOrDefault(branches, 10));
                    for (Number number : branches)
                        branchList.add(number.longValue());
                    // prev and branches are copied as lists of longs, and the fifth and sixth
                    // constructor arguments are passed as null.
                    parallelStateSource = new ParallelStateSource(next, end, comment, tips, null, null, prevList, branchList);
                }
                arrayList2.add(new StateData(id, stateType, taskStateSource, parallelStateSource));
            }
            // Bundles flows, states, the start flow id and the minimum app version into the object
            // the service renders.
            EditResult editResult = new EditResult(flowRangeList, arrayList2, startAtFlowId, minAppVersion);
            String flowToString = service.toFlowString(editResult);
            // The result model is created under the same container id that was used for the
            // service lookup.
            XBaseModel resultModel = ModelFactory.createModel(FlowStringResult.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null);
            FlowStringResult flowStringResult = (FlowStringResult) resultModel;
            flowStringResult.setFlowString(flowToString);
            block.onSuccess((XBaseResultModel) resultModel, "");
        }
        else
            BridgeCallbacks.fail$default(block, -1, null, null, 6);
    }
}
