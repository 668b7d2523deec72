/*
 * Adapts the bridge completion callbacks to a PrefetchHandler. Each success or failure result is
 * cast to PrefetchResultModel2, converted by toResultJson, and sent back under the call id
 * captured at construction.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class PrefetchCompletionBlock implements CompletionBlock {
    public final PrefetchHandler handler;
    public final Number callId;

    public PrefetchCompletionBlock(PrefetchHandler handler, Number callId) {
        this.handler = handler;
        this.callId = callId;
    }

    @Override
    public void onFailure(int i, String s, XBaseResultModel xBaseResultModel) {
        // The cast throws ClassCastException for any other model type. A null model passes the
        // cast, and toResultJson then returns an empty object.
        PrefetchResultModel2 prefetchResultModel2 = (PrefetchResultModel2) xBaseResultModel;
        handler.sendErrorCallback(this.callId, PrefetchHandler.toResultJson(prefetchResultModel2));
    }

    @Override
    public void onRawSuccess(XBaseResultModel xBaseResultModel) {
    }

    @Override
    public void onSuccess(XBaseResultModel xBaseResultModel, String s) {
        PrefetchResultModel2 prefetchResultModel2 = (PrefetchResultModel2) xBaseResultModel;
        handler.sendSuccessCallback(this.callId, PrefetchHandler.toResultJson(prefetchResultModel2));
    }
}
