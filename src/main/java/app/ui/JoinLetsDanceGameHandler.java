/*
 * Handles the joinLetsDanceGame bridge call by announcing MultiLetsDanceMainSpotJoinEvent on the
 * global data channel, then reporting success with an empty result model. The incoming params are
 * not read, so every call succeeds.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceMainSpotJoinEvent;

public final class JoinLetsDanceGameHandler extends JoinLetsDanceGameBridge {

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgePlatformType platformType) {
        // Announce that the user joins the main spot of the Let's Dance game
        DataChannelGlobal.LLILLJJLI.cG2(MultiLetsDanceMainSpotJoinEvent.class);

        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        // Without a bridge SDK context the container id is null, and the result model is still
        // created with it.
        String containerId = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        XBaseResultModel joinLetsDanceResult = (XBaseResultModel) ModelFactory.create(JoinLetsDanceResult.class, containerId);
        // An empty string is passed as the success message.
        callback.onSuccess(joinLetsDanceResult, "");
    }
}
