/*
 * Required bridge parameters for ecSearchAIChunkRequest; GetSearchAIAbilityHandler passes the
 * requestParams map and the isRetry flag unchanged to sendAiQuery.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface AIChunkRequestParams extends XBaseParamModel {
    @BridgeModelField(isGetter = true, keyPath = "requestParams", required = true)
    Map<String, Object> getRequestParams();

    @BridgeModelField(isGetter = true, keyPath = "isRetry", required = true)
    boolean isRetry();
}
