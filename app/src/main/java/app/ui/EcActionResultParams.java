/*
 * Declares the inputs of ec_content_action_result as getters, each mapped by keyPath to a key of
 * the incoming bridge call. callbackId and code are marked required, while data, msg and
 * perfParams may be absent.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface EcActionResultParams extends XBaseParamModel {

    /**
     * EcActionResultMethod rejects an empty string here before it reports anything to the host.
     */
    @BridgeProperty(
        isGetter = true,
        keyPath = "callbackId",
        required = true
    )
    String getCallbackId();

    /**
     * EcActionResultMethod reads this through intValue, so a fractional code is truncated.
     */
    @BridgeProperty(
        isGetter = true,
        keyPath = "code",
        required = true
    )
    Number getCode();

    @BridgeProperty(
        isGetter = true,
        keyPath = "data",
        required = false
    )
    Map<String, Object> getData();

    @BridgeProperty(
        isGetter = true,
        keyPath = "msg",
        required = false
    )
    String getMsg();

    @BridgeProperty(
        isGetter = true,
        keyPath = "perfParams",
        required = false
    )
    Map<String, Object> getPerfParams();
}
