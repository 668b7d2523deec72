/*
 * Handles x.incentiveCacheRemove: reads the key from the params, erases it from the shared
 * IncentiveCacheStore.keva store, then reports success with an empty result.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class CacheRemoveMethod extends CacheRemoveMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        String key = ((CacheRemoveParams) xBaseParamModel).getKey();
        ((Keva) IncentiveCacheStore.keva.getValue()).erase(key);
        // Success is reported without checking whether the key existed.
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.createModel(CacheRemoveResult.class, null), "");
    }
}
