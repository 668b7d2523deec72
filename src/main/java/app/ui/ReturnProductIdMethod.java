/*
 * Handles the returnProductId bridge call: it stores the incoming product id through
 * IFeedAdService, then reports failure if the id is empty, or otherwise completes with a
 * ReturnProductResultModel built with no data.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class ReturnProductIdMethod extends ReturnProductIdMethodBase {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 type) {
        ReturnProductParamModel paramModel = (ReturnProductParamModel) params;
        // setProductId runs before the emptiness check, so a null or empty id is stored as well.
        ServiceManager.get().getService(IFeedAdService.class).setProductId(paramModel.getProductId());
        if (TextUtils.isEmpty(paramModel.getProductId())) {
            // Failure is reported with code 0 and a message, and no result model is sent.
            BridgeCallbacks.reportFailure(callback, 0, "product_id is null!", null, 4);
            return;
        }
        callback.onSuccess((XBaseResultModel) ModelFactory.create(ReturnProductResultModel.class, null), "");
    }

}
