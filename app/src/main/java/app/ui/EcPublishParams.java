/*
 * Declares the inputs of ec_content_publish_event: a required event name, optional params and
 * perfParams maps, and an optional isSticky flag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface EcPublishParams extends XBaseParamModel {

    @BridgeProperty(
        isGetter = true,
        keyPath = "isSticky",
        required = false
    )
    Boolean isSticky();

    /**
     * EcPublishEventMethod fails the call with code -1 when this is an empty string.
     */
    @BridgeProperty(
        isGetter = true,
        keyPath = "name",
        required = true
    )
    String getName();

    /**
     * Passed as the event parameters of the DefaultContentModuleEvent that EcPublishEventMethod
     * sends.
     */
    @BridgeProperty(
        isGetter = true,
        keyPath = "params",
        required = false
    )
    Map<String, Object> getParams();

    @BridgeProperty(
        isGetter = true,
        keyPath = "perfParams",
        required = false
    )
    Map<String, Object> getPerfParams();
}
