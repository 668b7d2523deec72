/*
 * Bridge parameter model for the fetch-insert-card call, exposing the required req map under key
 * req.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface FetchInsertCardParams extends XBaseParamModel {
    @BridgeMemberAnnotation(isGetter = true, keyPath = "req", required = true)
    Map<String, Object> getReq();
}
