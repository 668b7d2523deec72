package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

/**
 * Every field is required. The handler acts only when scene is "product", "live" or "video".
 */
@BridgeParamModel
public interface EcFetchClickSearchParams extends XBaseParamModel {
    @BridgeField(isGetter = true, keyPath = "cardIndex", required = true)
    Number getCardIndex();

    @BridgeField(isGetter = true, keyPath = "ctxProductIds", required = true)
    String getCtxProductIds();

    @BridgeField(isGetter = true, keyPath = "productId", required = true)
    String getProductId();

    @BridgeField(isGetter = true, keyPath = "query", required = true)
    String getQuery();

    @BridgeField(isGetter = true, keyPath = "scene", required = true)
    String getScene();

    @BridgeField(isGetter = true, keyPath = "srcId", required = true)
    String getSrcId();

    @BridgeField(isGetter = true, keyPath = "userAction", required = true)
    Map<String, Object> getUserAction();
}
