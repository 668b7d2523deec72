/*
 * Parameter model for the openLiveRecharge bridge call. It reads the optional payload keys type,
 * click_type and args, and any of them may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface OpenLiveRechargeParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "args", required = false)
    Map<String, Object> getArgs();

    @BridgeProperty(isGetter = true, keyPath = "click_type", required = false)
    String getClickType();

    @BridgeProperty(isGetter = true, keyPath = "type", required = false)
    String getType();
}
