/*
 * Builds a deep link to the auto-exchange page from a configured schema. It adds the way value,
 * wallet flags and common parameters, then hands the link to the action-handler service to open.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.wallet.IWalletCenter;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.livesdk.livesetting.wallet.LiveGiftExchangeFESchema;

public final class AutoExchangeNavigator {
    public final int way;

    public AutoExchangeNavigator(int way) {
        this.way = way;
    }

    public final void open(Context context) {
        String autoExchangeSchema = LiveGiftExchangeFESchema.INSTANCE.getAutoExchangeSchema();
        UrlBuilder urlBuilder = new UrlBuilder(autoExchangeSchema);
        IWalletCenter walletCenter = ServiceLocator.getService(IWalletService.class).walletCenter();
        urlBuilder.addIntParam(this.way, "way");
        WalletStruct walletStruct = walletCenter.getWalletStruct();
        // Only way 1 adds the short-video gift flag. When no wallet struct is loaded,
        // String.valueOf turns the null Boolean into the text "null", so the parameter is still
        // sent.
        if (this.way == 1)
            urlBuilder.addStringParam("has_short_video_gift", String.valueOf((walletStruct != null) ? Boolean.valueOf((walletStruct.revenue).isRevenue()) : null));
        // The same null handling applies to the periodic payout flag, which is added for every
        // way.
        urlBuilder.addStringParam("is_periodic_payout", String.valueOf((walletStruct != null) ? Boolean.valueOf(walletStruct.isPeriodicPayout) : null));
        ExchangeParamsBuilder.addCommonParams(urlBuilder, context);
        ServiceLocator.getService(IActionHandlerService.class).handle(context, urlBuilder.build());
    }
}
