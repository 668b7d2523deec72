/*
 * Routes the completion callbacks for one request id back to a MinisCallbackHandler. Failure and
 * success each cast the result to OpenBalanceResult, convert it to JSON with toResultJson, and
 * send it as an error callback or a success callback under the stored id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class CompletionBlockAdapter implements CompletionBlock {
    public final Number requestId;
    public final MinisCallbackHandler handler;

    public CompletionBlockAdapter(MinisCallbackHandler minisCallbackHandler, Number number) {
        this.handler = minisCallbackHandler;
        this.requestId = number;
    }

    @Override
    public void onFailure(int i, String str, XBaseResultModel xBaseResultModel) {
        // The cast requires an OpenBalanceResult; any other result model throws ClassCastException
        // before a callback is sent.
        OpenBalanceResult balanceResult = (OpenBalanceResult) xBaseResultModel;
        this.handler.sendErrorCallback(this.requestId, MinisCallbackHandler.toResultJson(balanceResult));
    }

    @Override
    public void onRawSuccess(XBaseResultModel xBaseResultModel) {
    }

    @Override
    public void onSuccess(XBaseResultModel xBaseResultModel, String str) {
        OpenBalanceResult balanceResult = (OpenBalanceResult) xBaseResultModel;
        this.handler.sendSuccessCallback(this.requestId, MinisCallbackHandler.toResultJson(balanceResult));
    }
}
