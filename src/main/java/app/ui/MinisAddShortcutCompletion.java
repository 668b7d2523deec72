/*
 * Bridges the result of a minis.addShortcut call back to the page. Each outcome casts the model to
 * MinisAddShortcutResult, converts it with FeedJsonBridge.toErrorJson, and sends it under the
 * stored request id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class MinisAddShortcutCompletion implements CompletionBlock {
    public final FeedJsonBridge invoker;
    public final Number requestId;

    @Override
    public void onRawSuccess(XBaseResultModel result) {
    }

    @Override
    public void onSuccess(XBaseResultModel result, String type) {
        this.invoker.sendSuccessCallback(this.requestId, FeedJsonBridge.toErrorJson((MinisAddShortcutResult) result));
    }

    /**
     * The code and message arguments are not forwarded; only the model's own fields reach the
     * page.
     */
    @Override
    public void onFailure(int code, String message, XBaseResultModel result) {
        this.invoker.sendErrorCallback(this.requestId, FeedJsonBridge.toErrorJson((MinisAddShortcutResult) result));
    }


    public MinisAddShortcutCompletion(FeedJsonBridge invoker, Number requestId) {
        this.invoker = invoker;
        this.requestId = requestId;
    }
}
