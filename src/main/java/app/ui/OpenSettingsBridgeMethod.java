/*
 * Handles the openBulletinSettingsPage bridge call. It fails with "client not enable" when
 * PostFeatureFlag is disabled, before the id is even read. Otherwise it parses bulletinBoardId and
 * fails with code 1 when the parse gives null or 0. On success it posts a BulletinEvent3 carrying
 * the parsed id, then replies with an empty OpenSettingsResult created for the current container
 * ID.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class OpenSettingsBridgeMethod extends OpenSettingsBridgeBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 contextProvider) {
        String containerID;
        OpenSettingsParams openSettingsParams = (OpenSettingsParams) params;
        if (!PostFeatureFlag.isEnabled()) {
            BridgeCallbacks.fail(callback, 1, "client not enable", null, 4);
            return;
        }
        Long boardId = StringParsing.toLongOrNull(openSettingsParams.getBulletinBoardId());
        long bbId = boardId != null ? boardId.longValue() : 0L;

        if (bbId == 0L) {
            BridgeCallbacks.fail(callback, 1, "bbId is null", null, 4);
        } else {
            EventBus2.post(new BulletinEvent3(bbId));
            // A missing SDK context leaves the container ID null for the created result.
            BridgeSdkContext sdkContext = IBridgeSdkContext;
            if (sdkContext != null) {
                containerID = sdkContext.getContainerID();
            } else {
                containerID = null;
            }
            callback.onSuccess((XBaseResultModel) ModelFactory.create(OpenSettingsResult.class, containerID), "success");
        }
    }

}
