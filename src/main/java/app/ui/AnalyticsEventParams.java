package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

/**
 * Every parameter is optional, so each getter may return null.
 */
@ParamModelMarker
public interface AnalyticsEventParams extends XBaseParamModel {
    @BridgeFieldAnnotation(isGetter = true, keyPath = "data", required = false)
    Map<String, Object> getData();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "header", required = false)
    Map<String, Object> getHeader();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "method", required = false)
    String getMethod();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "params", required = false)
    Map<String, Object> getParams();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "path", required = false)
    String getPath();
}
