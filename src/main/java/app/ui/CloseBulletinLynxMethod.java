/*
 * Handles the close-container bridge call. It checks the board id, posts a BulletinCloseEvent
 * carrying the id and scene, and completes with a result built from the current container id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class CloseBulletinLynxMethod extends BulletinLynxMethodBase {
    @Override
    public final void handle(CloseBulletinParams closeBulletinParams, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        long longValue;
        CloseBulletinParams closeBulletinParams2 = closeBulletinParams;
        // An id that cannot be parsed becomes 0 and fails the same way as an explicit 0; both
        // "abc" and "0" end with error code 1.
        Long parseLongOrNull = NumberParsingJvm.parseLongOrNull(closeBulletinParams2.getBulletinBoardId());
        if (parseLongOrNull != null) {
            longValue = parseLongOrNull.longValue();
        } else {
            longValue = 0;
        }
        if (longValue == 0) {
            BridgeCallbacks.fail(completionBlock, 1, "bbId is null", null, 4);
            return;
        }
        String bulletinBoardId = closeBulletinParams2.getBulletinBoardId();
        EventBus2.post(new BulletinCloseEvent(bulletinBoardId, closeBulletinParams2.getScene(), null));
        // The container id stays null when no SDK context exists, and the call still succeeds.
        BridgeSdkContext sdkContext = IBridgeSdkContext;
        String containerID = null;
        if (sdkContext != null) {
            containerID = sdkContext.getContainerID();
        }
        completionBlock.onSuccess((XBaseResultModel) XModelBridge.create(CloseBulletinResult.class, containerID), "success");
    }
}
