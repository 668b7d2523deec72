/*
 * Bridges a minis.removeStorageItem outcome back to the page. The model is cast to
 * MinisRemoveStorageItemResult, converted by ItemHolder22.toErrorJson, and sent under the saved
 * request id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class MinisRemoveStorageItemCompletion implements CompletionBlock {
    public final ItemHolder22 invoker;
    public final Number requestId;

    @Override
    public void onRawSuccess(XBaseResultModel result) {
    }

    @Override
    public void onSuccess(XBaseResultModel result, String type) {
        this.invoker.sendSuccessCallback(this.requestId, ItemHolder22.toErrorJson((MinisRemoveStorageItemResult) result));
    }

    /**
     * The code and message passed in are dropped; only the model's is_success, error_code and
     * error_msg are sent.
     */
    @Override
    public void onFailure(int code, String message, XBaseResultModel result) {
        this.invoker.sendErrorCallback(this.requestId, ItemHolder22.toErrorJson((MinisRemoveStorageItemResult) result));
    }


    public MinisRemoveStorageItemCompletion(ItemHolder22 invoker, Number requestId) {
        this.invoker = invoker;
        this.requestId = requestId;
    }
}
