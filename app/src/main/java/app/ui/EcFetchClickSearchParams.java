/*
 * Describes the inputs a bridge caller must send for a click-search fetch. Each getter is bound to
 * a key path and marked required. EcFetchClickSearchMethod reads these values to pick a card type
 * and dispatch the search.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamModel
public interface EcFetchClickSearchParams extends XBaseParamModel {
    /**
     * The card index arrives as a Number, and the handler narrows it with intValue, so 2.9 becomes
     * 2.
     */
    @BridgeProperty(isGetter = true, keyPath = "cardIndex", required = true)
    Number getCardIndex();

    @BridgeProperty(isGetter = true, keyPath = "ctxProductIds", required = true)
    String getCtxProductIds();

    @BridgeProperty(isGetter = true, keyPath = "productId", required = true)
    String getProductId();

    @BridgeProperty(isGetter = true, keyPath = "query", required = true)
    String getQuery();

    @BridgeProperty(isGetter = true, keyPath = "scene", required = true)
    String getScene();

    @BridgeProperty(isGetter = true, keyPath = "srcId", required = true)
    String getSrcId();

    @BridgeProperty(isGetter = true, keyPath = "userAction", required = true)
    Map<String, Object> getUserAction();
}
