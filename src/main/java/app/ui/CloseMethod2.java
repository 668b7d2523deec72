/*
 * Handles the close bridge call. It reads the container ID and the animated flag and passes both
 * to the host's close handler when one is registered. It then reports success with an empty
 * CloseResult.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

public final class CloseMethod2 extends CloseMethodBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 bridgeContext) {
        CloseParams closeParams = (CloseParams) params;
        String containerID = closeParams.getContainerID();
        boolean animated = closeParams.getAnimated();
        HostDependencies dependencies = HostDependencies.instance;
        BridgeCloseHandler closeHandler;
        // If there are no host dependencies or no close handler, the close is skipped silently,
        // but success is still reported below.
        if (dependencies != null) {
            closeHandler = dependencies.closeHandler;
            if (closeHandler != null) {
                closeHandler.close(null, bridgeContext, containerID, animated);
            }
        }

        XBaseResultModel result = (XBaseResultModel) ModelFactory.create(CloseResult.class, (Map) null);
        // Success is sent on every path, after the close request or after skipping it.
        callback.onSuccess(result, "");
    }
}
