package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface PublishEventParamModel extends XBaseParamModel {

    @BridgeParamField(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    @BridgeParamField(isGetter = true, keyPath = "params", required = false)
    Map<String, Object> getParams();

    @BridgeParamField(isGetter = true, keyPath = "timestamp", required = true)
    Number getTimestamp();

    @BridgeParamField(isGetter = true, keyPath = "isSticky", required = false)
    Boolean isSticky();

}
