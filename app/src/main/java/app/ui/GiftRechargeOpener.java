/*
 * Opens the coin exchange page for a recharge click using the current activity and the
 * ISpecActService from the service manager, and returns without effect when either of them is
 * missing.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;

public final class GiftRechargeOpener {
    public final static void openRechargePanel() {
        Activity activity = ActivityStack2.getCurrentActivity();
        if (activity == null) {
            return;
        }

        ISpecActService service = ServiceManager.get().getService(ISpecActService.class);
        if (service == null) {
            return;
        }

        service.openPage(activity, CoinExchangeUrlProvider.getCoinExchangeUrl("video_gift_panel_recharge_clicked"), "coin_exchange");
    }
}
