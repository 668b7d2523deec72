/*
 * Handles the lruCacheSet bridge call. It reads key, scene and value from the params JSON, stores
 * the value in either the cart cache or the general e-commerce cache, then reports success with a
 * new CacheSetResult.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.CartCacheServiceImpl;

import org.json.JSONObject;

public final class CartCacheSetMethod extends CacheSetMethodBase {
    @Override
    public void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 bridgeContext) {
        // All three fields are read as strings from the params' JSON form.
        JSONObject json = params.toJSON();
        String key = json.optString("key");
        String scene = json.optString("scene");
        String value = json.optString("value");
        // Cart scenes go to the cart cache service, which receives only the value, so key is
        // ignored here.
        if (CartCacheServiceImpl.getInstance().isCartScene(scene)) {
            CartCacheServiceImpl.getInstance().cacheCartData(value);
        } else {
            // Every other scene is stored under its scene and key.
            EcomCacheManager.cacheValue(scene, key, value);
        }
        // The container id is null when no SDK context is set; either way it is passed to the
        // result model sent through the callback.
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        String containerId = sdkContext != null
                ? sdkContext.getContainerID()
                : null;
        callback.onSuccess((XBaseResultModel) ModelFactory.create(CacheSetResult.class, containerId), "");
    }
}
