/*
 * Bridge input model exposing one required map read from the "params" key, which
 * SearchSessionParamsBridge stores as session params.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface SessionParamsModel extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "params", required = true)
    Map<String, Object> getParams();
}
