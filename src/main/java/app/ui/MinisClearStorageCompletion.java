/*
 * Bridges a minis.clearStorage outcome back to the page. The model is cast to
 * MinisClearStorageResult, converted by ItemCallback.toErrorJson, and sent under the stored
 * request id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class MinisClearStorageCompletion implements CompletionBlock {
    public final ItemCallback invoker;
    public final Number requestId;

    @Override
    public void onRawSuccess(XBaseResultModel result) {
    }

    @Override
    public void onSuccess(XBaseResultModel result, String type) {
        this.invoker.sendSuccessCallback(this.requestId, ItemCallback.toErrorJson((MinisClearStorageResult) result));
    }

    /**
     * The failure code and message are ignored here; the page sees only what the result model
     * carries.
     */
    @Override
    public void onFailure(int code, String message, XBaseResultModel result) {
        this.invoker.sendErrorCallback(this.requestId, ItemCallback.toErrorJson((MinisClearStorageResult) result));
    }


    public MinisClearStorageCompletion(ItemCallback invoker, Number requestId) {
        this.invoker = invoker;
        this.requestId = requestId;
    }
}
