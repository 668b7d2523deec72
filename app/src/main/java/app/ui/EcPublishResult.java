/*
 * Result model of ec_content_publish_event. It exposes code, msg and data through both setters
 * (isGetter false) and getters on the same key paths, and all three are marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@EmptyMarkerAnnotation2
public interface EcPublishResult extends XBaseResultModel {

    /**
     * EcPublishEventMethod writes 0 here on success.
     */
    @BridgeProperty(
        isGetter = false,
        keyPath = "code",
        required = true
    )
    void setCode(Number code);

    /**
     * The setter accepts a map with any value type, while the getter returns Map<String, Object>.
     */
    @BridgeProperty(
        isGetter = false,
        keyPath = "data",
        required = true
    )
    void setData(Map<String, ? extends Object> data);

    /**
     * Set to "success" by EcPublishEventMethod, the same text it passes to onSuccess.
     */
    @BridgeProperty(
        isGetter = false,
        keyPath = "msg",
        required = true
    )
    void setMsg(String msg);

    @BridgeProperty(
        isGetter = true,
        keyPath = "code",
        required = true
    )
    Number getCode();

    @BridgeProperty(
        isGetter = true,
        keyPath = "data",
        required = true
    )
    Map<String, Object> getData();

    @BridgeProperty(
        isGetter = true,
        keyPath = "msg",
        required = true
    )
    String getMsg();
}
