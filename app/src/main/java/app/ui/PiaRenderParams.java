/*
 * Parameters for the pia.rendering.execute bridge call: a required url string and a required
 * context map keyed by strings.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface PiaRenderParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "url", required = true)
    String getUrl();

    @BridgeProperty(isGetter = true, keyPath = "context", required = true)
    Map<String, Object> getContext();
}
