/*
 * Handles a pinUpgradeMessage bridge call. It parses the target message id, takes the current room
 * id, and passes both to the public screen service's W72 check. If that check returns true, it
 * reports success with an empty result model; otherwise it reports failure through
 * BridgeCallbacks.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class CheckMessagePinnedMethod extends PinUpgradeMessageMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContainerType containerType) {
        String targetMessageId = ((PinUpgradeMessageParams) xBaseParamModel).getTargetMessageId();
        // The id stays -1 when the string is null or not a valid long, because the parse exception
        // is swallowed, so W72 still runs and receives -1.
        long messageId = -1;
        try {
            messageId = CastLongProtector.parseLong(targetMessageId);
        } catch (Exception unused) {
        }
        DataChannelGlobal dataChannelGlobal = DataChannelGlobal.LLILLJJLI;
        Room room = LiveRoomContext.getCurrentRoom();
        // With no current room, the room id falls back to 0.
        long roomId = room != null ? room.getId() : 0L;
        if (ServiceLocator.getService(IPublicScreenService.class).W72(roomId, messageId)) {
            // The result model is created without setting statusCode, so a success carries no
            // status value.
            completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(PinUpgradeMessageResult.class, null), "");
        } else {
            BridgeCallbacks.onFailure(completionBlock, 0, null, null, 6);
        }
    }
}
