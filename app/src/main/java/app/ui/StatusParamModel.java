/*
 * Defines bridge call parameters carrying one required status value of any type, read from the
 * status key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface StatusParamModel extends XBaseParamModel {
    @BridgeProperty(keyPath = "status", required = true, isGetter = true)
    Object getStatus();
}
