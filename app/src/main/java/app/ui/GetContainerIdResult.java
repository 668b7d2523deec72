/*
 * Result model carrying one required string, containerID, with a getter and a setter bound to that
 * same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface GetContainerIdResult extends XBaseResultModel {
    @BridgeProperty(isGetter = true, keyPath = "containerID", required = true)
    String getContainerID();

    @BridgeProperty(isGetter = false, keyPath = "containerID", required = true)
    void setContainerID(String containerId);
}
