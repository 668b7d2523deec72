/*
 * Bridge handler that answers with the previous page recorded in MallSessionState and ignores its
 * params. It creates a PreviousPageModel through ModelFactory and sets the page name on it,
 * passing the model to the completion block's onSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import unnamed.ClickListenerWrapper;

public final class PreviousPageBridgeHandler extends ClickListenerWrapper {

    @Override
    public final void handle(
            XBaseParamModel params,
            CompletionBlock completion,
            BridgeContext2 context) {
        XBaseModel created = ModelFactory.create(PreviousPageModel.class, null);
        PreviousPageModel model = (PreviousPageModel) created;
        String previousPage = MallSessionState.getPreviousPage();
        // Substituting "unknown" means the result always carries a non-null page name.
        if (previousPage == null) {
            previousPage = "unknown";
        }
        model.setPreviousPage(previousPage);
        completion.onSuccess((XBaseResultModel) created, "");
    }
}
