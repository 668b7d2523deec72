package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface GetContainerIdResult extends XBaseResultModel {
    @BridgeParamField(isGetter = true, keyPath = "containerID", required = true)
    String getContainerID();

    @BridgeParamField(isGetter = false, keyPath = "containerID", required = true)
    void setContainerID(String str);
}
