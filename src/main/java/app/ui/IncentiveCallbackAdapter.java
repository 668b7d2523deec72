/*
 * Adapts a SupportResult to the bridge. It builds an IncentiveResultModel2 through ModelFactory,
 * copies success, login and data into it, and hands it with the stored completion block to
 * BridgeCallbacks.invokeCallback.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class IncentiveCallbackAdapter implements IncentiveResultCallback {
    public final CompletionBlock<IncentiveResultModel2> completionBlock;

    public IncentiveCallbackAdapter(CompletionBlock<IncentiveResultModel2> blockVar) {
        this.completionBlock = blockVar;
    }

    @Override
    public void onResult(SupportResult result) {
        CompletionBlock<IncentiveResultModel2> blockVar = this.completionBlock;
        // The cast on the next line assumes ModelFactory returns an IncentiveResultModel2 for that
        // class; any other type throws ClassCastException.
        XBaseModel model = ModelFactory.createModel(IncentiveResultModel2.class, null);
        IncentiveResultModel2 incentiveResultModel = (IncentiveResultModel2) model;
        // success is an int and is boxed to the Number the setter takes.
        incentiveResultModel.setSuccess(result.success);
        incentiveResultModel.setLogin(result.login);
        incentiveResultModel.setData(result.data);
        BridgeCallbacks.invokeCallback(blockVar, (XBaseResultModel) model);
    }
}
