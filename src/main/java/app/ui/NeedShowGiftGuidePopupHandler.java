/*
 * Bridge handler that reports whether a gift guide popup should follow an exchange. It reads the
 * coin count and gift id from the params, adds the coins to the current coin balance, and asks the
 * gift service. It then completes with success and an empty message.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.wallet.IWalletCenter;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class NeedShowGiftGuidePopupHandler extends NeedShowGiftGuidePopupMethod {

    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        NeedShowGiftGuidePopupParams params = (NeedShowGiftGuidePopupParams) param;
        IWalletCenter walletCenter = ServiceLocator26.getService(IWalletService.class).walletCenter();
        NeedShowGiftGuidePopupResult result = (NeedShowGiftGuidePopupResult) ModelFactory.create(NeedShowGiftGuidePopupResult.class, null);
        int coins = params.getCoinsCount().intValue();
        // The return value is discarded, so the insufficient-balance flag does not affect the
        // result.
        params.isFromInsufficient();
        long giftId = params.getGiftId().longValue();
        // The other LoadOptions2 arguments are fixed; only the coin count varies.
        LoadOptions2 options = new LoadOptions2(coins, true, false, false, null, 240);
        // The balance plus the new coins is narrowed to int. For example, a balance of 500 with
        // 100 coins passes 600.
        boolean b = ServiceLocator26.getService(IGiftService.class).shouldShowPostRechargeRetentionSheet(options, giftId,
                (int) (walletCenter.getCoinBalance() + coins));
        result.setNeedShowGiftGuidePopup(Boolean.valueOf(b));
        completionBlock.onSuccess(result, "");
    }
}
