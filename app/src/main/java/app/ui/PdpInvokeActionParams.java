/*
 * Parameter model for ec_pdp_invoke_action. The action name and the perfParams map are required,
 * while the data map is optional and may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@ParamModelMarker
public interface PdpInvokeActionParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "data", required = false)
    Map<String, Object> getData();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeProperty(isGetter = true, keyPath = "perfParams", required = true)
    Map<String, Object> getPerfParams();
}
