/*
 * Parameter model for sendAnalyticsEvent. Every getter is optional: path and method are read as
 * strings, and params, data and header as string-keyed maps.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

/**
 * The five keyPaths match the params list in the annotation on AnalyticsEventDeclaration.
 */
@ParamModelMarker
public interface AnalyticsEventParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "data", required = false)
    Map<String, Object> getData();

    @BridgeProperty(isGetter = true, keyPath = "header", required = false)
    Map<String, Object> getHeader();

    @BridgeProperty(isGetter = true, keyPath = "method", required = false)
    String getMethod();

    @BridgeProperty(isGetter = true, keyPath = "params", required = false)
    Map<String, Object> getParams();

    @BridgeProperty(isGetter = true, keyPath = "path", required = false)
    String getPath();
}
