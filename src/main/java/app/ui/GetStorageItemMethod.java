/*
 * Reads one string from the current user's storage repository. getStorageItem checks the key,
 * opens the repo through MinisStorageManager, and reports every outcome, errors included, through
 * completionBlock.onSuccess, with is_success telling them apart: 1002 for an empty key, 1001 when
 * no repo can be opened, otherwise the stored value.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GetStorageItemMethod extends GetStorageItemMethodBase {
    public static void getStorageItem(GetStorageItemParams getStorageItemParams, CompletionBlock completionBlock) {
        String key = getStorageItemParams.getKey();
        if (key == null || key.length() == 0) {
            GetStorageItemResult getStorageItemResult = (GetStorageItemResult) ModelFactory.create(GetStorageItemResult.class, null);
            getStorageItemResult.setSuccess(Boolean.FALSE);
            getStorageItemResult.setErrorCode(1002);
            getStorageItemResult.setErrorMsg("key cannot be empty");
            int logLevel = LogConfig.level;
            completionBlock.onSuccess(getStorageItemResult, "");
            return;
        }
        Keva kevaRepo = MinisStorageManager.getKevaRepo();
        // getKevaRepo yields null when no current user id is available, since no relative path can
        // then be built.
        if (kevaRepo == null) {
            GetStorageItemResult getStorageItemResult = (GetStorageItemResult) ModelFactory.create(GetStorageItemResult.class, null);
            getStorageItemResult.setSuccess(Boolean.FALSE);
            getStorageItemResult.setErrorCode(1001);
            getStorageItemResult.setErrorMsg("failed");
            int logLevel = LogConfig.level;
            completionBlock.onSuccess(getStorageItemResult, "");
            return;
        }
        // A key that was never stored yields null, so the result still succeeds and the serialized
        // JSON omits "value".
        String storedValue = kevaRepo.getString(key, null);
        GetStorageItemResult getStorageItemResult = (GetStorageItemResult) ModelFactory.create(GetStorageItemResult.class, null);
        getStorageItemResult.setSuccess(Boolean.TRUE);
        getStorageItemResult.setValue(storedValue);
        int logLevel = LogConfig.level;
        // Only the key goes into this log message, not the value read.
        StringBuilderPool.release(StringBuilderPool.obtain().append("getStorageItemByMinis, key:").append(key));
        completionBlock.onSuccess(getStorageItemResult, "");
    }

    @Override
    public final void handle(XBaseParamModel paramModel, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        // The result depends only on the params and on the current client and user.
        getStorageItem((GetStorageItemParams) paramModel, completionBlock);
    }
}
