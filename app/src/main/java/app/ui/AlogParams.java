/*
 * Parameter model for sendAlog, with one required string read from the message key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface AlogParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "message", required = true)
    String getMessage();
}
