/*
 * Parameter model for minis.publishEvent: a required event name and an optional params map, which
 * reads null when the caller sends none.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamModel
public interface MinisPublishEventParams extends XBaseParamModel {
    @BridgeModelField(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    @BridgeModelField(isGetter = true, keyPath = "params", required = false)
    Map<String, Object> getParams();
}
