/*
 * Handles ec_mall_get_cache by reading the string stored under the given key from the shared
 * key-value store and returning it in the data field. No failure branch exists, even for an absent
 * key.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public final class EcMallGetCacheMethod extends EcMallGetCacheMethodBase {
    @Override
    public final void handle(EcMallGetCacheParams ecMallGetCacheParams, CompletionBlock<EcMallGetCacheResult> completionBlock, BridgeContext2 xBridgePlatformType) {
        String string;
        String key = ecMallGetCacheParams.getKey();
        // Locks the same holder object that ec_mall_save_cache locks, so these reads and writes do
        // not interleave.
        synchronized (KevaStorageHolder.INSTANCE) {
            // A missing key yields the empty-string default, so the page cannot tell an absent
            // entry from a stored empty one.
            string = ((Keva) KevaStorageHolder.keva.getValue()).getString(key, "");
        }
        XBaseModel resultModel = ModelFactory.createModel(EcMallGetCacheResult.class, null);
        ((EcMallGetCacheResult) resultModel).setData(string);
        completionBlock.onSuccess((EcMallGetCacheResult) resultModel, "");
    }
}
