/*
 * Implements minis.removeStorageItem against the mini-program Keva store from MinisStorageManager.
 * The key is validated first, then the store is fetched. The old value is read before the key is
 * erased, so the manager can update its size accounting. Every outcome, including both failures,
 * is delivered through completionBlock.onSuccess, and is_success with an error code distinguishes
 * them.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class MinisRemoveStorageItemHandler extends MinisRemoveStorageItemMethod {

    public static void removeStorageItem(MinisRemoveStorageItemParams param, CompletionBlock completionBlock) {
        String key = param.getKey();
        // A null or zero-length key fails with code 1002 before the store is touched.
        if (key == null || key.length() == 0) {
            MinisRemoveStorageItemResult createModel = (MinisRemoveStorageItemResult) ModelFactory.createModel(MinisRemoveStorageItemResult.class, null);
            MinisRemoveStorageItemResult result = createModel;
            result.setSuccess(Boolean.FALSE);
            result.setErrorCode(1002);
            result.setErrorMsg("key cannot be empty");
            int logEnable = OptimizerHelper.blackDenseRegionValue;
            completionBlock.onSuccess(result, "");
            return;
        }
        String key2 = key;
        Keva kevaObj = MinisStorageManager.getKeva();
        // A missing store fails with code 1001.
        if (kevaObj == null) {
            MinisRemoveStorageItemResult createModel2 = (MinisRemoveStorageItemResult) ModelFactory.createModel(MinisRemoveStorageItemResult.class, null);
            MinisRemoveStorageItemResult result2 = createModel2;
            result2.setSuccess(Boolean.FALSE);
            result2.setErrorCode(1001);
            result2.setErrorMsg("failed");
            int logEnable2 = OptimizerHelper.blackDenseRegionValue;
            completionBlock.onSuccess(result2, "");
            return;
        }
        // The value must be read before erase. Reading it afterward would return the empty
        // default, so onStorageItemRemoved would not learn how much storage was freed. A missing
        // key yields the empty default.
        String removedValue = (String) KevaValues.getValue(kevaObj, "", key2);
        kevaObj.erase(key2);
        MinisStorageManager.onStorageItemRemoved(removedValue);
        MinisRemoveStorageItemResult createModel22 = (MinisRemoveStorageItemResult) ModelFactory.createModel(MinisRemoveStorageItemResult.class, null);
        MinisRemoveStorageItemResult result3 = createModel22;
        result3.setSuccess(Boolean.TRUE);
        int logEnable3 = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("removeStorageItemByMinis, key:").append(key2));

        // Success is reported only after the key is erased and the manager has been told about the
        // removal.
        completionBlock.onSuccess(result3, "");
    }

    @Override
    public void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        // The cast assumes the bridge built a MinisRemoveStorageItemParams for this method, as its
        // declared parameter type states.
        removeStorageItem((MinisRemoveStorageItemParams) xBaseParamModel, completionBlock);
    }
}
