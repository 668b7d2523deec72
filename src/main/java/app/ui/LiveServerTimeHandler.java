/*
 * Answers the server-time bridge call by reading a timestamp from the live outer service and
 * returning it as a string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiveServerTimeHandler extends LiveServerTimeMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        XBaseModel result = ModelFactory.create(LiveServerTimeResult.class, null);
        ((LiveServerTimeResult) result).setServerTime(String.valueOf(((ILiveOuterService) ServiceManager.get().getService(ILiveOuterService.class)).C4().LJJL()));
        completionBlock.onSuccess((XBaseResultModel) result, "");
    }
}
