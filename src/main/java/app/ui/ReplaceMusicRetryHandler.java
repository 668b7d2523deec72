/*
 * Bridge handler that retries a promoted music replacement for an item id. It builds a fresh CLEAR
 * request, prepares the promote service, then looks up a pending request for the same id. A found
 * request is marked RETRY and the caller gets a success result; otherwise the caller gets a
 * failure. Either way, the chosen request then goes to the replace-music service's
 * retryInPromoteScene.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService;
import com.ss.android.ugc.aweme.services.edit.PromoteReplaceMusicRequest;

public final class ReplaceMusicRetryHandler extends BridgeMethodBase {
    @Override
    public final void handle(XBaseParamModel baserModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        PromoteReplaceMusicRequest promoteReplaceMusicRequestFindRequest;
        // Assumes the bridge delivers ReplaceMusicParams; any other model type throws
        // ClassCastException.
        ReplaceMusicParams replaceMusicParams = (ReplaceMusicParams) baserModel;
        // A null or empty item id returns before the completion block is called, so the caller
        // receives no response at all.
        if (TextUtils.isEmpty(replaceMusicParams.getItemID())) {
            return;
        }
        // Fallback request used when nothing is pending: the item id, an empty original music id
        // and the CLEAR scene.
        PromoteReplaceMusicRequest promoteReplaceMusicRequest = new PromoteReplaceMusicRequest();
        promoteReplaceMusicRequest.setItemID(replaceMusicParams.getItemID());
        promoteReplaceMusicRequest.setOriginalMusicID("");
        promoteReplaceMusicRequest.setRetryScene(RetryScene.CLEAR.getId());
        ((IPromoteReplaceMusicService) ServiceManager.get().getService(IPromoteReplaceMusicService.class)).prepare();
        // The lookup is keyed by item id; null means nothing is pending for it.
        promoteReplaceMusicRequestFindRequest = PendingRequestHolder.findRequest(replaceMusicParams.getItemID());
        if (promoteReplaceMusicRequestFindRequest != null) {
            promoteReplaceMusicRequestFindRequest.setRetryScene(RetryScene.RETRY.getId());
            promoteReplaceMusicRequest = promoteReplaceMusicRequestFindRequest;
        }
        if (promoteReplaceMusicRequestFindRequest == null) {
            // Reports failure with code 0. The request reassigned on the next line is the CLEAR
            // fallback, so the retry below still runs after the failure is reported.
            BridgeCallbacks.fail(completionBlock, 0, "has no data for retry with this itemID", null, 4);
            promoteReplaceMusicRequestFindRequest = promoteReplaceMusicRequest;
        } else {
            // The found request carries the RETRY scene id into the retry call.
            promoteReplaceMusicRequestFindRequest.setRetryScene(RetryScene.RETRY.getId());
            // Builds a result with code 1 and delivers it through onSuccess before the retry call
            // is made.
            XBaseModel baseModelCreate = ModelFactory.create(ReplaceMusicResult.class, null);
            ((ReplaceMusicResult) baseModelCreate).setCode(1);
            ((ReplaceMusicResult) baseModelCreate).setMsg("has no data for retry with this itemID");
            completionBlock.onSuccess((XBaseResultModel) baseModelCreate, "");
        }
        ((IReplaceMusicService) ServiceManager.get().getService(IReplaceMusicService.class)).retryInPromoteScene(promoteReplaceMusicRequestFindRequest);
    }
}
