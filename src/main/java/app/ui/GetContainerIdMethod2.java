/*
 * Handles x.getContainerID by asking the host's ContainerDepend for the ID tied to this bridge
 * context. A non-null ID is put in a new GetContainerIdResult and sent as success with an empty
 * message; no host dependencies, no ContainerDepend or a null ID all send failure with code 0
 * instead.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class GetContainerIdMethod2 extends GetContainerIdBaseMethod {
    @Override
    public void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 context) {
        ContainerDepend containerDepend;
        HostDependencies dependencies = HostDependencies.instance;
        if (!(dependencies == null || (containerDepend = dependencies.containerDepend) == null)) {
            String containerId = containerDepend.getContainerId(this.IBridgeSdkContext);
            if (containerId != null) {
                // ModelFactory builds the result from its interface type; the setter fills the
                // required containerID key before success is sent.
                XBaseModel getContainerIdResult = ModelFactory.create(GetContainerIdResult.class, null);
                ((GetContainerIdResult) getContainerIdResult).setContainerID(containerId);
                completionBlock.onSuccess((XBaseResultModel) getContainerIdResult, "");
                return;
            }
        }
        CompletionBlockDefaults.onFailure(completionBlock, 0, "getContainerID not implemented in ContainerDepend", null, 4);
    }
}
