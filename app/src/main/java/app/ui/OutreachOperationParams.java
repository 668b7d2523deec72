/*
 * Request model for the outreach operation bridge. It reads the operation and params keys, both
 * required, and the mob key, which is the only one not marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface OutreachOperationParams extends XBaseParamModel {
    @BridgeParamAnnotation(isGetter = true, keyPath = "operation", required = true)
    String getOperation();

    @BridgeParamAnnotation(isGetter = true, keyPath = "params", required = true)
    String getParams();

    @BridgeParamAnnotation(isGetter = true, keyPath = "mob", required = false)
    String getMob();
}
