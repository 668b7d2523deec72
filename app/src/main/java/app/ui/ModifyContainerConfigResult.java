/*
 * Reply model for a container configuration change: a required Boolean success plus an optional
 * errorReason, each with a setter and a getter on the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface ModifyContainerConfigResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "success", required = true)
    void setSuccess(Boolean success);

    @BridgeProperty(isGetter = true, keyPath = "success", required = true)
    Boolean getSuccess();

    /**
     * errorReason is the only optional property here, so a reply may carry success alone.
     */
    @BridgeProperty(isGetter = false, keyPath = "errorReason", required = false)
    void setErrorReason(String errorReason);

    @BridgeProperty(isGetter = true, keyPath = "errorReason", required = false)
    String getErrorReason();

}
