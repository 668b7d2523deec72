/*
 * Relays the outcome of a system-info request back to GetSystemInfoMethod under the callback ID it
 * was created with. Success and failure both convert the result model with
 * GetSystemInfoMethod.toResultJson; raw success is ignored.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class GetSystemInfoCallback implements CompletionBlock {

    public final GetSystemInfoMethod handler;
    public final Number callbackId;

    public GetSystemInfoCallback(GetSystemInfoMethod handler, Number callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onSuccess(XBaseResultModel data, String msg) {
        // The model must be a SystemInfoResultModel or null; any other type throws
        // ClassCastException.
        handler.sendSuccessCallback(callbackId, GetSystemInfoMethod.toResultJson((SystemInfoResultModel) data));
    }

    @Override
    public final void onFailure(int code, String msg, XBaseResultModel data) {
        handler.sendErrorCallback(callbackId, GetSystemInfoMethod.toResultJson((SystemInfoResultModel) data));
    }

    @Override
    public final void onRawSuccess(XBaseResultModel jsonData) {
    }
}
