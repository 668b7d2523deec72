/*
 * Helpers that build recharge request parameters, fetch the recharge list off the main thread, and
 * start a payment through the pay manager. The payment uses a result listener that wraps the
 * caller's callbacks.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams;
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;
import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RechargeRequestFactoryKt {
    public static final RechargeRequestParams buildRequestParams(RechargePanelInputParams rechargePanelInputParams, Diamond diamond) {
        String requestPage;
        RechargeRequestParams rechargeRequestParams = new RechargeRequestParams();
        // chargeSource is 1 only when panel params exist and describe a balance page; null params
        // give 0.
        rechargeRequestParams.chargeSource = AppThreadUtils.isTrue(rechargePanelInputParams != null ? Boolean.valueOf(WalletRechargeUtils.isBalancePage(rechargePanelInputParams)) : null) ? 1 : 0;
        // firstRecharge is true if either the first-charge check or the cash-recharge check holds.
        rechargeRequestParams.firstRecharge = FirstRechargeManager.isFirstCharge() || FirstRechargeManager.INSTANCE.isCashRechargeAvailable();
        // Missing params, or a null request page, fall back to live_detail.
        if (rechargePanelInputParams == null || (requestPage = rechargePanelInputParams.requestPage) == null) {
            requestPage = "live_detail";
        }
        rechargeRequestParams.requestPage = requestPage;
        // The charge reason is fixed, whatever the panel params say.
        rechargeRequestParams.chargeReason = "first_recharge";
        rechargeRequestParams.campaignType = RechargeTaskManager.INSTANCE.getTaskType();
        rechargeRequestParams.penaltyWarningSkip = "";
        rechargeRequestParams.setDiamond(diamond);
        return rechargeRequestParams;
    }

    /**
     * Suspends the caller while a DiamondListQueryCoroutine runs on the IO dispatcher, and returns
     * its RechargeListResult through the continuation.
     */
    public static final Object queryRechargeList(PurchaseScene purchaseScene, RechargePanelInputParams rechargePanelInputParams, Map<String, String> map, CoroutineContinuation<? super RechargeListResult> continuation) {
        return Utils.withContext(continuation, CoroutineDispatchers.IO, new DiamondListQueryCoroutine(purchaseScene, rechargePanelInputParams, map, null));
    }

    public static final void launchPayment(Context context, Diamond diamond, Long l, RechargeRequestParams rechargeRequestParams, RechargePanelInputParams rechargePanelInputParams, Function1 onSuccess, Function2 onFailure, OrderSubmitCallback4 orderSubmitCallback4, boolean isFromQuickGift, Map map) {
        // The success, failure and order-submit callbacks reach the caller only through this
        // listener; the Long l is forwarded unchanged to pay.
        RechargeResultListener rechargeResultListener = new RechargeResultListener(context, rechargePanelInputParams, diamond, isFromQuickGift, map, onSuccess, onFailure, orderSubmitCallback4);
        ServiceHolder17.getInstance().getPayManager().pay(context, diamond, rechargeResultListener, l, rechargeRequestParams, null, null, null, null);
    }
}
