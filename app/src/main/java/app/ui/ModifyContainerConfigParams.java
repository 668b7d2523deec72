/*
 * Request model for a container configuration change: two required strings, the parameter to
 * change and its new value, both read by key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface ModifyContainerConfigParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "parameter", required = true)
    String getParameter();

    @BridgeProperty(isGetter = true, keyPath = "value", required = true)
    String getValue();

}
