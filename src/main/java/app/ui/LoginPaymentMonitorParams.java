/*
 * Parameter model for the bridge call, with a required event string and a required params map,
 * each read from the key of the same name.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface LoginPaymentMonitorParams extends XBaseParamModel {

    @BridgeParamGetter(
        keyPath = "event",
        required = true,
        isGetter = true
    )
    String getEvent();
    @BridgeParamGetter(
        keyPath = "params",
        required = true,
        isGetter = true
    )
    Map<String, Object> getParams();

}
