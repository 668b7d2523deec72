/*
 * Bridge method body that answers getGiftInfo for one gift id. It first asks the gift service's
 * findGiftById; a hit is answered at once with the gift's name, coin count and price. On a miss,
 * it asks the gift service to sync the gift list for the current room. GiftLookupCallback then
 * completes the call from the synced list, or with an error.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GiftInfoHandler extends GiftInfoHandlerBase {
    /**
     * Shared with GiftLookupCallback, so both reply paths fill the same three fields, with the
     * price taken from the wallet exchange's conversion of diamondCount.
     */
    public static GiftInfoResult toGiftInfo(Gift gift) {
        GiftInfoResult giftInfoResult = (GiftInfoResult) HintEventParams.create(GiftInfoResult.class, null);
        giftInfoResult.setGiftName(gift.name);
        giftInfoResult.setGiftCoins(gift.diamondCount);
        giftInfoResult.setGiftPrice(((WalletExchange) ((IWalletService) ServiceLocator26.get(IWalletService.class)).walletExchange()).convertCoinsToPrice(gift.diamondCount, false));
        return giftInfoResult;
    }

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        GiftInfoParams params = (GiftInfoParams) xBaseParamModel;
        // longValue truncates any fractional id, so 12.9 becomes 12 before the lookup.
        long longValue = params.getGiftId().longValue();
        IGiftService iGiftService = (IGiftService) ServiceLocator26.get(IGiftService.class);
        Gift fetchGiftById = iGiftService.findGiftById(longValue);
        if (fetchGiftById == null) {
            IGiftService giftService = (IGiftService) ServiceLocator26.get(IGiftService.class);
            // The callback keeps the completion block, so on this path the bridge call completes
            // later from the sync result, not in this method.
            GiftLookupCallback callback = new GiftLookupCallback(longValue, completionBlock, this);
            DataChannelGlobal global = DataChannelGlobal.INSTANCE;
            Room room = LiveUtilsKt.getCurrentRoom();
            // With no current room the sync uses room id 0.
            long roomId = room != null ? room.getId() : 0L;
            // The room is read again for the owner check; a null room makes the anchor flag false.
            Room currentRoom = LiveUtilsKt.getCurrentRoom();
            // The anchor is the owner of the current room.
            giftService.syncGiftList(callback, roomId, 11,
                    currentRoom != null && currentRoom.getOwnerUserId() == UserService.getInstance().user().getCurrentUserId());
        } else {
            // The second argument is an empty message string.
            completionBlock.onSuccess(toGiftInfo(fetchGiftById), "");
        }
    }
}
