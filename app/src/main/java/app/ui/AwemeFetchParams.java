/*
 * Declares the inputs a fetch bridge call reads: required awemePath, params map and url, and an
 * optional needResEvent flag, each getter bound to its key by annotation.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface AwemeFetchParams extends XBaseParamModel {
    @BridgeProperty(keyPath = "awemePath", isGetter = true, required = true)
    String getAwemePath();

    @BridgeProperty(keyPath = "needResEvent", isGetter = true, required = false)
    Boolean getNeedResEvent();

    @BridgeProperty(keyPath = "params", isGetter = true, required = true)
    Map<String, Object> getParams();

    @BridgeProperty(keyPath = "url", isGetter = true, required = true)
    String getUrl();
}
