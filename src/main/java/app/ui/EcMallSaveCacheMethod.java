/*
 * Handles ec_mall_save_cache by storing the data string under the key in the shared key-value
 * store. It then reports success with an empty result, or a failure with code 0.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class EcMallSaveCacheMethod extends EcMallSaveCacheMethodBase {
    @Override
    public final void handle(EcMallSaveCacheParams ecMallSaveCacheParams, CompletionBlock<EcMallSaveCacheResult> completionBlock, BridgeContext2 xBridgePlatformType) {
        boolean saved;
        String key = ecMallSaveCacheParams.getKey();
        String data = ecMallSaveCacheParams.getData();
        // Same lock as the ec_mall_get_cache read, so a write cannot interleave with a read.
        synchronized (KevaStorageHolder.INSTANCE) {
            // Null data stores nothing, leaves any earlier value in place, and makes the call
            // fail.
            if (data != null) {
                ((Keva) KevaStorageHolder.keva.getValue()).storeString(key, data);
                saved = true;
            } else {
                saved = false;
            }
        }
        if (saved) {
            completionBlock.onSuccess((EcMallSaveCacheResult) ModelFactory.createModel(EcMallSaveCacheResult.class, null), "");
        } else {
            BridgeCallbacks.onFailure(completionBlock, 0, "ec_mall_save_cache fail", null, 4);
        }
    }
}
