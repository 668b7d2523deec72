/*
 * Result model for the outreach operation bridge. Its getter and setter both map the required
 * operationResult key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OutreachOperationResult extends XBaseResultModel {
    @BridgeParamAnnotation(isGetter = true, keyPath = "operationResult", required = true)
    Boolean getOperationResult();

    @BridgeParamAnnotation(isGetter = false, keyPath = "operationResult", required = true)
    void setOperationResult(Boolean bool);
}
