/*
 * Bridge handler that posts a HideLoadingEvent for the page named in its params. It then replies
 * with a Column.Result model built for the current container id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import unnamed.Column;

public final class HideLoadingHandler extends Column {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        Column.Params p = (Column.Params) xBaseParamModel;
        try {
            String page = p.getPage();
            // A null or empty page throws here, and the catch turns that into an error reply with
            // the message "page null".
            if (page == null || page.length() == 0) {
                throw new Exception("page null");
            }
            EventBus2.post(new HideLoadingEvent(page));
            // containerId stays null when no bridge SDK context is attached.
            String containerId = null;
            BridgeSdkContext ctx = this.IBridgeSdkContext;
            if (ctx != null) {
                containerId = ctx.getContainerID();
            }
            XBaseResultModel xBaseResultModel = (XBaseResultModel) ModelFactory.createModel(Column.Result.class,
                    containerId);
            completionBlock.onSuccess(xBaseResultModel, "");
        } catch (Exception e) {
            // Error replies use code 0 and fall back to "hide loading fail" when the exception has
            // no message.
            BridgeCallbacks.reportError(completionBlock, 0,
                    e.getMessage() != null ? e.getMessage() : "hide loading fail",
                    null, 4);
        }
    }
}
