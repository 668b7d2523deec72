/*
 * Bridge handler that reads a cached string by key and returns it in the result's data field. When
 * the value is empty it reports "value is null" with code 0 instead. Caught exceptions are logged
 * and, when they carry a message, reported with code 0.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class NativeValueGetHandler extends NativeValueGetMethodBase {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 rawCallback) {

        NativeValueParams itemParams = (NativeValueParams) params;

        try {
            // Unlike the item handler, a null key is not mapped to "". String.valueOf yields the
            // text "null", and that text becomes the lookup key.
            String key = String.valueOf(itemParams.getKey());
            CacheStoreHolder cacheStoreHolder = CacheStoreHolder.INSTANCE;

            String value = cacheStoreHolder.getValue(key, "");
            if (!TextUtils.isEmpty(value)) {
                BridgeSdkContext sdkContext = IBridgeSdkContext;

                String containerId;
                if(sdkContext != null) {
                    containerId = sdkContext.getContainerID();
                } else {
                    containerId = null;
                }

                NativeValueResult result = (NativeValueResult) ModelFactory.create(NativeValueResult.class, containerId);
                result.setData((String) value);
                ((CompletionBlock) callback).onSuccess(result, "");
            } else {
                BridgeCallbacks.report(callback, 0, "value is null", (Object) null, 4);
            }
        } catch (final Exception ex) {
            String message = ex.getMessage();
            if(message != null) {
                BridgeCallbacks.report(callback, 0, message, (Object)null, 4);
            }
            ViewUtils5.logError(ex);
        }
    }

    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext sdkContext) {
        // Returns true for every context.
        return true;
    }
}
