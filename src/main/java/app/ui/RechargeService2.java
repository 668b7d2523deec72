/*
 * Declares the recharge service contract: two methods return a DiamondPackageList,
 * requestRecommendStrategy returns a RechargeSubscription, isAvailable returns a boolean, and
 * every other method takes results, errors, flags or loaded data and returns nothing; no behavior
 * or call order is defined here.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam;
import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.List;

import alrelin.api.wallet.tiktok.GetABSStatusResponse;

public interface RechargeService2 {
    DiamondPackageList loadDiamonds(int source, BizLine bizLine, String scene);

    boolean isAvailable();

    void onPaymentResult(CacheCapability capability, int code, DiamondPackageList list, String message, int retry);

    DiamondPackageList onOrderResult(int statusCode, CacheCapability capability, String orderId, BizLine bizLine, String token);

    void onBizLine(BizLine bizLine, String token);

    void onError(String message);

    /**
     * Receives a query outcome as a success flag with order id, status code, message, retry count,
     * product id, price and currency.
     */
    void onQueryResult(boolean success, String orderId, int statusCode, String message, int retry, String productId, String price, String currency);

    void onAbsStatus(GetABSStatusResponse.ABSData data);

    void onDiamondsLoaded(List<? extends Diamond> list);

    RechargeSubscription requestRecommendStrategy(int source, long id, long bizLine, RecommendStrategyParam param, CacheCapability params, int sec, RechargeTimeline duration, boolean status);

    void onFlagChanged(Boolean flag);

    void onRechargeStart(int id, long sec, long duration, PurchaseScene showFirstCharge, boolean activityBanner);
}
