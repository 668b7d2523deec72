/*
 * Handles the MoveAppToBack bridge call by sending the current activity's task to the background.
 * It reads the activity and container ID from the inherited IBridgeSdkContext. If the activity is
 * the task root, it finishes the whole affinity. Otherwise it can close the container through a
 * BridgeCloseHandler before moving the task back.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class MoveAppToBackHandler extends AbstractMoveAppToBackMethod {
    @Override
    public void handle(XBaseParamModel params, CompletionBlock<Object> callback, BridgeContext2 type) {
        Activity activity;
        MoveAppToBackParams castParams = (MoveAppToBackParams) params;
        
        String containerId;
        BridgeSdkContext context = IBridgeSdkContext;
        // Without a context or an activity, the method returns without acting.
        if (context != null) {
            activity = context.getActivity();
            if (activity == null) return;
            // containerId stays empty unless the context reports a non-null container ID.
            containerId = "";
            context = IBridgeSdkContext;
            String containerId1 = null;
            if (context != null) containerId1 = context.getContainerID();
            if (containerId1 != null) containerId = containerId1;
        } else return;
        
        // 当前 Activity 是任务根时直接结束整个任务
        if (activity.isTaskRoot()) {
            // finishAffinity finishes this activity and the activities below it in the task that
            // share its affinity.
            activity.finishAffinity();
        } else {
            // The container is closed only when the caller asked for it and containerId passes
            // LiveUtilsKt.hasText.
            if (castParams.isCloseCurrentActivity() && LiveUtilsKt.hasText(containerId)) {
                // Any exception thrown while closing is swallowed, so the task is still moved to
                // the back.
                try {
                    // The handler from provideContext is preferred and HostDependencies.instance
                    // is the fallback; if neither supplies one, nothing is closed.
                    HostDependencies xBridgeDependency = provideContext(HostDependencies.class);
                    BridgeCloseHandler closeHandler = null;
                    if (xBridgeDependency != null) closeHandler = xBridgeDependency.closeHandler;
                    if (closeHandler != null) {
                        closeHandler.close(IBridgeSdkContext, type, containerId, true);
                    } else {
                        HostDependencies defaultDependency = HostDependencies.instance;
                        if (defaultDependency != null) closeHandler = defaultDependency.closeHandler;
                        if (closeHandler != null) {
                            closeHandler.close(IBridgeSdkContext, type, containerId, true);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
            // isTaskRoot() is read again after the close. Passing true lets moveTaskToBack act
            // from an activity that is not the root, whereas false would act only for the root.
            activity.moveTaskToBack(!activity.isTaskRoot());
        }
    }
}
