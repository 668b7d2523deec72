/*
 * Implements minis.clearStorage by wiping the mini-program Keva store obtained from
 * MinisStorageManager and resetting the tracked storage size to zero. Both outcomes, success and
 * an unavailable store, are reported through completionBlock.onSuccess. The is_success field tells
 * the page which one happened.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class MinisClearStorageHandler extends MinisClearStorageMethod {

    public static void clearStorage(CompletionBlock completionBlock) {
        Keva kevaObj = MinisStorageManager.getKeva();
        // With no store available, nothing is cleared and a result with is_success false and code
        // 1001 is delivered.
        if (kevaObj == null) {
            MinisClearStorageResult createModel = (MinisClearStorageResult) ModelFactory.createModel(MinisClearStorageResult.class, null);
            MinisClearStorageResult result = createModel;
            result.setSuccess(Boolean.FALSE);
            result.setErrorCode(1001);
            result.setErrorMsg("key cannot be empty");
            int logEnable = OptimizerHelper.blackDenseRegionValue;
            // The failure goes through onSuccess, not onFailure, so the page's success callback
            // receives is_success false.
            completionBlock.onSuccess(result, "");
            return;
        } else {
            kevaObj.clear();
            // Resetting the tracked size keeps the manager's accounting at zero after every key is
            // removed.
            MinisStorageManager.setCurrentStorageSize(0L);
            int logEnable = OptimizerHelper.blackDenseRegionValue;
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("resetSize, calculateSize:").append(0L));

        }
        MinisClearStorageResult createModel = (MinisClearStorageResult) ModelFactory.createModel(MinisClearStorageResult.class, null);
        MinisClearStorageResult result = createModel;
        result.setSuccess(Boolean.TRUE);
        completionBlock.onSuccess(result, "");
    }

    @Override
    public void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        clearStorage(completionBlock);
    }
}
