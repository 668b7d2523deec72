/*
 * Handles a bridge call by taking the biz value from its parameter model, invalidating that entry
 * through CacheManager4, and then reporting success with a newly created empty result model and an
 * empty message.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import unnamed.AbsBizXBridgeMethod;

public final class BizRequestHandler extends AbsBizXBridgeMethod {
    @Override // unnamed.AbsBizXBridgeMethod
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        AbsBizXBridgeMethod.ParamModel params = (AbsBizXBridgeMethod.ParamModel) xBaseParamModel;
        CacheManager4 cacheManager = CacheManagerHolder.cacheManager;
        String biz = params.getBiz();
        // Calling a method on the shared instance throws NullPointerException when the holder has
        // not been set, even though invalidate itself is static.
        cacheManager.getClass();
        CacheManager4.invalidate(biz);
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.createModel(AbsBizXBridgeMethod.ResultModel.class, null), "");
    }
}
