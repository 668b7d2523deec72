/*
 * Two static helpers: one sends an onDismissPopup event to the kit view of a Spark page, the other
 * builds the recharge recommendation URL from a settings schema and opens it through the
 * action-handler service.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletFESchema;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.hybrid.spark.page.SparkFragment;

public final class ExchangeUtils {
    public static final void dismissPopup(Context context) {
        // Any other context type, or a missing fragment or kit view, makes the call a no-op.
        if (context instanceof SparkActivity) {
            SparkActivity sparkActivity = (SparkActivity) context;
            if (sparkActivity != null) {
                SparkFragment sparkFragment = sparkActivity.sparkFragment;
                if (sparkFragment != null) {
                    KitView kitView = sparkFragment.getKitView();
                    if (kitView != null) {
                        kitView.sendEvent("onDismissPopup", null);
                    }
                }
            }
        }
    }

    public static final void sendRechargeRecommendation(int i, boolean z) {
        String rechargeRecommendation = LiveWalletFESchema.INSTANCE.getValue().rechargeRecommendation;
        UrlBuilder urlBuilder = new UrlBuilder(rechargeRecommendation);
        // coins_count comes from the caller, and recharge_type is cash when z is true and exchange
        // otherwise; all other parameters are fixed.
        urlBuilder.addIntParam(i, "coins_count");
        urlBuilder.addParam("is_first_recharge", "1");
        urlBuilder.addParam("recharge_type", z ? "cash" : "exchange");
        urlBuilder.addParam("recommendation_page", "1");
        urlBuilder.addParam("campaign_type", "2");
        urlBuilder.addIntParam(2, "task_scene");
        urlBuilder.addIntParam(3, "reward_scene");
        String build = urlBuilder.build();
        // The URL is handled with the application context rather than a caller's context.
        ServiceManager.getService(IActionHandlerService.class).handle(ExchangeDetailServiceUtils.getAppContext(), build);
    }
}
