/*
 * Turns a finished read into a host callback: onSuccess and onFailure both serialize the result
 * model with GetStorageItemBridge.resultToJson and send it through the stored bridge under the
 * stored callbackId, on the success or error channel respectively.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class GetStorageItemCompletionBlock implements CompletionBlock {
    public final GetStorageItemBridge bridge;
    public final Number callbackId;

    @Override
    public final void onRawSuccess(XBaseResultModel resultModel) {
    }

    public GetStorageItemCompletionBlock(GetStorageItemBridge getStorageItemBridge, Number number) {
        this.bridge = getStorageItemBridge;
        this.callbackId = number;
    }

    @Override
    public final void onSuccess(XBaseResultModel resultModel, String message) {
        this.bridge.sendSuccessCallback(this.callbackId, GetStorageItemBridge.resultToJson((GetStorageItemResult) resultModel));
    }

    @Override
    public final void onFailure(int code, String message, XBaseResultModel resultModel) {
        this.bridge.sendErrorCallback(this.callbackId, GetStorageItemBridge.resultToJson((GetStorageItemResult) resultModel));
    }
}
