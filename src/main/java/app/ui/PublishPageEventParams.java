/*
 * Bridge parameter model for x.publishPageEvent. Only eventName is required; a missing timestamp
 * arrives as null, and the handler maps that to -1.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@ParamModelMarker
public interface PublishPageEventParams extends XBaseParamModel {
    @BridgeParam(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    @BridgeParam(isGetter = true, keyPath = "params", required = false)
    Map<String, Object> getParams();

    @BridgeParam(isGetter = true, keyPath = "timestamp", required = false)
    Number getTimestamp();

    /**
     * isSticky defaults to true when the caller omits it.
     */
    @BridgeParam(defaultValue = @BridgeDefaultValue(boolValue = true, type = DefaultType.BOOL), isGetter = true, keyPath = "isSticky", required = false)
    boolean isSticky();
}
