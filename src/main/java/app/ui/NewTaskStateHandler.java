/*
 * Implements the newTaskState bridge call. It looks up an EditSessionFactory in the service
 * container tied to the caller's container id, asks it to create a task state, and converts the
 * returned StateData into a NewTaskStateResult. If the container, the factory or the created state
 * is null, control falls through to one failure callback with code -1. On success, the result goes
 * to onSuccess with an empty message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class NewTaskStateHandler extends AbstractNewTaskState {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        String containerId;
        // The cast assumes the bridge passes the model named by provideParamModel, and any other
        // type throws ClassCastException.
        NewTaskStateParams newTaskStateParams = (NewTaskStateParams) xBaseParamModel;
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        // Without an SDK context the container id stays null, and getCustomizedContainer is called
        // with null.
        if (bridgeSdkContext != null) {
            containerId = bridgeSdkContext.getContainerID();
        } else {
            containerId = null;
        }
        ServiceContainer customizedContainer = SparkCompanion.getCustomizedContainer(containerId);
        if (customizedContainer != null) {
            EditSessionFactory editSessionFactory = customizedContainer.get(EditSessionFactory.class);
            if (editSessionFactory != null) {
                // version and minAppVersion are narrowed with longValue(), so 2.7 becomes 2. If
                // either is null, NullPointerException is thrown before the factory runs. comment
                // and parameter may be null and are passed as they are.
                StateData newTaskState = editSessionFactory.newTaskState(newTaskStateParams.getVersion().longValue(), newTaskStateParams.getMinAppVersion().longValue(), newTaskStateParams.getStateName(), newTaskStateParams.getComment(), newTaskStateParams.getParameter(), "");
                if (newTaskState != null) {
                    BridgeSdkContext bridgeSdkContext2 = IBridgeSdkContext;
                    // The result and state models are created with the current container id, while
                    // the nested task and parallel models below are created with null.
                    NewTaskStateResult newTaskStateResult = (NewTaskStateResult) ModelFactory.create(NewTaskStateResult.class, bridgeSdkContext2 != null ? bridgeSdkContext2.getContainerID() : null);
                    BridgeSdkContext bridgeSdkContext3 = IBridgeSdkContext;
                    StateModel3 stateModel3 = (StateModel3) ModelFactory.create(StateModel3.class, bridgeSdkContext3 != null ? bridgeSdkContext3.getContainerID() : null);
                    stateModel3.setId(newTaskState.id);
                    stateModel3.setStateType(newTaskState.stateType);
                    TaskStateSource taskState = newTaskState.taskState;
                    TaskStateModel3 taskStateModel3 = null;
                    if (taskState != null) {
                        TaskStateModel3 create = (TaskStateModel3) ModelFactory.create(TaskStateModel3.class, null);
                        create.setNext(taskState.next);
                        create.setEnd(taskState.end);
                        create.setName(taskState.name);
                        create.setComment(taskState.comment);
                        create.setPrev(taskState.prev);
                        create.setVersion(taskState.version);
                        create.setMinAppVersion(taskState.minAppVersion);
                        create.setParameter(taskState.parameter);
                        taskStateModel3 = create;
                    }
                    // This is set even when null, so a state without a task part carries an
                    // explicit null taskStateData.
                    stateModel3.setTaskStateData(taskStateModel3);
                    ParallelStateSource parallelState = newTaskState.parallelState;
                    ParallelStateModel2 parallelStateModel2 = null;
                    if (parallelState != null) {
                        parallelStateModel2 = (ParallelStateModel2) ModelFactory.create(ParallelStateModel2.class, null);
                        parallelStateModel2.setNext(parallelState.next);
                        parallelStateModel2.setEnd(parallelState.end);
                        parallelStateModel2.setComment(parallelState.comment);
                        parallelStateModel2.setTips(parallelState.tips);
                        parallelStateModel2.setPrev(parallelState.prev);
                        parallelStateModel2.setBranches(parallelState.branches);
                    }
                    // The same rule applies here: parallelStateData is null when the source has no
                    // parallel part.
                    stateModel3.setParallelStateData(parallelStateModel2);
                    newTaskStateResult.setState(stateModel3);
                    // The return keeps this path from also reaching the failure call below.
                    completionBlock.onSuccess(newTaskStateResult, "");
                    return;
                }
            }
        }
        // This is the single failure exit, reached whenever the container, the factory or the
        // created state is null, and it reports code -1.
        BridgeCallbacks.fail$default(completionBlock, -1, null, null, 6);
    }
}
