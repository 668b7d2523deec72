/*
 * Bridge parameter model for logout, exposing an optional context map read from the "context" key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface LogoutParamModel extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "context", required = false)
    Map<String, Object> getContext();

}
