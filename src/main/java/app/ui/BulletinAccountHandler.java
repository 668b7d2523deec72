/*
 * Handles the didUpdateBulletinAccountInfo bridge call. It parses bulletinBoardId to a long and
 * rejects it through BridgeCallbacks.fail with code 1 when the parse gives null or 0. Otherwise it
 * posts a BulletinUpdateAccountInfoEvent carrying the whole params model and then replies with an
 * empty BulletinEmptyResult.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class BulletinAccountHandler extends BulletinAccountHandlerBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 contextProvider) {
        String containerID;
        BulletinAccountParams bulletinAccountParams = (BulletinAccountParams) params;
        Long boardId = StringParsing.toLongOrNull(bulletinAccountParams.getBulletinBoardId());
        // A null parse result is mapped to 0, so the single check below covers both a missing id
        // and a zero id.
        long bbId = boardId != null ? boardId.longValue() : 0L;

        if (bbId == 0L) {
            BridgeCallbacks.fail(callback, 1, "bbId is null", null, 4);
        } else {
            // The event is posted before onSuccess is called, so the success reply always comes
            // after the post.
            EventBus2.post(new BulletinUpdateAccountInfoEvent(bulletinAccountParams));
            // When there is no SDK context, the result is created with a null container ID.
            BridgeSdkContext sdkContext = IBridgeSdkContext;
            if (sdkContext != null) {
                containerID = sdkContext.getContainerID();
            } else {
                containerID = null;
            }
            callback.onSuccess((XBaseResultModel) ModelFactory.create(BulletinEmptyResult.class, containerID), "success");
        }
    }

}
