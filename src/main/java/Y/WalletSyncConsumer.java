/*
 * Routes the results of two wallet flows through one Consumer2. Kind 0 applies a wallet sync
 * response to WalletCenter, kind 1 handles loaded recharge packages, and kind 2 handles a failed
 * package load for BaseRechargeViewModel. The first constructor fills the slots for kind 0, and
 * the second fills them for kinds 1 and 2. Kind 0 measures time with SystemClock.uptimeMillis and
 * kinds 1 and 2 with System.currentTimeMillis, so startTime must come from the matching clock. For
 * kinds 1 and 2, the given HashMap is filled in place and sent as analytics parameters.
 */
package Y;

import X.CacheCapability;
import X.CachePolicy;
import X.ChargeEventType;
import X.ChargeResultListener;
import X.CollectionUtils2;
import X.Consumer2;
import X.DiamondPackageList;
import X.DiamondStatusReporter;
import X.ExceptionWrapper2;
import X.FeatureFlags124;
import X.IapMonitor;
import X.Analytics5;
import X.JsonUtils12;
import X.ListUtils17;
import X.MonitorReporter8;
import X.PaymentError2;
import X.PaymentErrorConverter;
import X.PaymentFlowTracker2;
import X.PrimaryTokenSource;
import X.RechargeCallback3;
import X.RechargeRetentionHelper;
import X.RechargeState2;
import X.ReportScope2;
import X.ResponseNoDataException;
import X.TraceLogger;

import android.os.SystemClock;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.live.wallet.data.model.wallet.WalletInfoExtra;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;
import com.bytedance.android.live.wallet.model.RevenueExchange;
import com.bytedance.android.live.wallet.model.WalletStruct;
import com.bytedance.android.live.walletnew.BaseRechargeViewModel;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import webcast.data.RechargeRetentionPopupConfig;

// Consumer that runs one of the callbacks below, chosen by kind.
public class WalletSyncConsumer implements Consumer2 {
    /**
     * Values outside 0 to 2 make accept do nothing.
     */
    public final int kind;
    /**
     * The runtime type of each slot depends on kind. For kind 0, target is the WalletCenter, owner
     * the PrimaryTokenSource, params the ChargeEventType and handler the ChargeResultListener.
     */
    public Object owner;
    public Object params;
    public long startTime;
    public Object handler;
    public Object target;
    public WalletSyncConsumer(WalletCenter walletCenter, PrimaryTokenSource primaryTokenSource, ChargeEventType chargeEventType, ChargeResultListener chargeResultListener, long startTime, int kind) {
        this.kind = kind;
        this.target = walletCenter;
        this.owner = primaryTokenSource;
        this.params = chargeEventType;
        this.handler = chargeResultListener;
        this.startTime = startTime;
    }

    /**
     * Kind 1 reads params as the tracker, handler as the event map and target as the cache policy.
     * Kind 2 reads params as the map, handler as the cache policy and target as the tracker. Both
     * read owner as the view model.
     */
    public WalletSyncConsumer(long startTime, CachePolicy cachePolicy, BaseRechargeViewModel baseRechargeViewModel, PaymentFlowTracker2 paymentFlowTracker2, HashMap hashMap, int kind) {
        this.kind = kind;
        // The success callback (kind 1) and the error callback expect the captured values in different slots.
        if (kind != 1) {
            this.owner = baseRechargeViewModel;
            this.params = hashMap;
            this.startTime = startTime;
            this.handler = cachePolicy;
            this.target = paymentFlowTracker2;
        } else {
            this.owner = baseRechargeViewModel;
            this.params = paymentFlowTracker2;
            this.handler = hashMap;
            this.startTime = startTime;
            this.target = cachePolicy;
        }
    }

    /**
     * With data, the wallet is updated, exchange state is pushed to WalletExchange, the listener
     * gets the diamond value and walletSubject emits the current wallet. Without data, the
     * listener gets ResponseNoDataException and nothing is emitted. The extra and the timing
     * report are handled in both cases.
     */
    public static final void onWalletSynced(WalletSyncConsumer walletSyncConsumer, Object obj) {
        TraceLogger.begin("WalletCenter@6213.sync$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        if (baseResponse.data != null) {
            ((WalletCenter) walletSyncConsumer.target).updateWallet((WalletStruct) baseResponse.data);
            BalanceStructExtra extra = ((WalletCenter) walletSyncConsumer.target).wallet.balanceExtra;
            boolean exchangeAvailable = ((WalletStruct) baseResponse.data).isExchangeAvailable();
            WalletExchange.setExchangeAvailable(exchangeAvailable);
            WalletExchange.setExchangeInfo(((WalletStruct) baseResponse.data).getExchangeInfo());
            FeatureFlags124.INSTANCE.setValue(-1);
            RevenueExchange revenueExchange = ((WalletCenter) walletSyncConsumer.target).wallet.revenue;
            // A missing revenue block or a disabled exchange skips the exchange sync. Currency,
            // region and balance come from the just-updated wallet.
            if (revenueExchange != null && revenueExchange.getEnableExchange()) {
                WalletStruct walletStruct = ((WalletCenter) walletSyncConsumer.target).wallet;
                walletStruct.balanceExtra = extra;
                WalletExchange.syncExchange((PrimaryTokenSource) walletSyncConsumer.owner, (ChargeEventType) walletSyncConsumer.params, walletStruct.revenue.getCurrency(), ((WalletCenter) walletSyncConsumer.target).wallet.revenue.getRegion(), ((WalletCenter) walletSyncConsumer.target).wallet.revenue.getBalance());
            }
            ((ChargeResultListener) walletSyncConsumer.handler).onResult(((WalletStruct) baseResponse.data).diamond);
            WalletCenter walletCenter = (WalletCenter) walletSyncConsumer.target;
            walletCenter.walletSubject.onNext(walletCenter.currentWallet());
        } else {
            ((ChargeResultListener) walletSyncConsumer.handler).onError(new ResponseNoDataException());
        }
        Extra extra2 = baseResponse.extra;
        if (extra2 != null) {
            ((WalletCenter) walletSyncConsumer.target).walletInfoExtra = (WalletInfoExtra) extra2;
            if (((WalletCenter) walletSyncConsumer.target).walletInfoExtra.getRechargeRetentionPopupConfig().containsKey("recharge_cancel_retention_dialog")) {
                RechargeRetentionHelper.show((RechargeRetentionPopupConfig) ((WalletCenter) walletSyncConsumer.target).walletInfoExtra.getRechargeRetentionPopupConfig().get("recharge_cancel_retention_dialog"));
            }
        }
        // Status 0 is reported with the uptime elapsed since startTime, whether or not data came
        // back.
        DiamondStatusReporter.report(SystemClock.uptimeMillis() - walletSyncConsumer.startTime, 0, null);
        TraceLogger.end("WalletCenter@6213.sync$1");
    }

    /**
     * The callback is told the show has started and the view model stores the list. A
     * recommended-diamond summary goes to RechargeState2, the callback receives the list and the
     * tracker, and the panel-show event is sent.
     */
    public static final void onProductDetailsLoaded(WalletSyncConsumer walletSyncConsumer, Object obj) {
        TraceLogger.begin("BaseRechargeViewModel@dbdb.loadProductDetailsWithRec$4");
        DiamondPackageList diamondPackageList = (DiamondPackageList) obj;
        RechargeCallback3 rechargeCallback3 = ((BaseRechargeViewModel) walletSyncConsumer.owner).rechargeCallback;
        if (rechargeCallback3 != null) {
            rechargeCallback3.onShowStart();
        }
        ((BaseRechargeViewModel) walletSyncConsumer.owner).setPackageList(diamondPackageList);
        diamondPackageList.getExtra();
        diamondPackageList.getDiamonds();
        List<Diamond> recommendedDiamonds = diamondPackageList.getRecommendedDiamonds();
        ArrayList arrayList = new ArrayList<>(CollectionUtils2.take(recommendedDiamonds, 10));
        for (Diamond diamond : recommendedDiamonds) {
            arrayList.add(diamond.iapId);
        }
        // The collected entries are joined with ", " into the shared statusText.
        RechargeState2.statusText = ListUtils17.joinToString(arrayList, ", ", null, null, null, 62);
        // A list that needs refresh sets isVerified. Any other list leaves the previous value.
        if (diamondPackageList.needsRefresh) {
            RechargeState2.isVerified = true;
        }
        RechargeCallback3 rechargeCallback32 = ((BaseRechargeViewModel) walletSyncConsumer.owner).rechargeCallback;
        if (rechargeCallback32 != null) {
            rechargeCallback32.onPackagesLoaded(diamondPackageList, (PaymentFlowTracker2) walletSyncConsumer.params);
        }
        ((HashMap) walletSyncConsumer.handler).put("cost", Long.valueOf(System.currentTimeMillis() - walletSyncConsumer.startTime));
        ((HashMap) walletSyncConsumer.handler).put("cache_policy", ((CacheCapability) walletSyncConsumer.target).toString());
        ((HashMap) walletSyncConsumer.handler).put("hit_cache", Integer.valueOf(diamondPackageList.needsRefresh ? 1 : 0));
        ((HashMap) walletSyncConsumer.handler).putAll(((PaymentFlowTracker2) walletSyncConsumer.params).getStateDurations());
        // The map holds cost in ms, the cache_policy text, hit_cache and the tracker's state
        // durations, and it goes to both analytics and IapMonitor. Example: a load 120 ms after
        // startTime with needsRefresh set adds cost=120 and hit_cache=1.
        Analytics5.sendEvent("ttlive_wallet_recharge_panel_show", (HashMap) walletSyncConsumer.handler);
        IapMonitor.report((HashMap) walletSyncConsumer.handler);
        TraceLogger.end("BaseRechargeViewModel@dbdb.loadProductDetailsWithRec$4");
    }

    /**
     * handleRechargeError on the view model returns the error to report. Its text fills error_msg,
     * next to cost, cache_policy and the state durations, in the same map.
     */
    public static final void onProductDetailsFailed(WalletSyncConsumer walletSyncConsumer, Object obj) {
        TraceLogger.begin("BaseRechargeViewModel@dbdb.loadProductDetailsWithRec$5");
        Throwable th = (Throwable) obj;
        Throwable handleRechargeError = BaseRechargeViewModel.handleRechargeError((BaseRechargeViewModel) walletSyncConsumer.owner, th);
        ((HashMap) walletSyncConsumer.params).put("cost", Long.valueOf(System.currentTimeMillis() - walletSyncConsumer.startTime));
        ((HashMap) walletSyncConsumer.params).put("error_msg", handleRechargeError.toString());
        ((HashMap) walletSyncConsumer.params).put("cache_policy", ((CacheCapability) walletSyncConsumer.handler).toString());
        ((HashMap) walletSyncConsumer.params).putAll(((PaymentFlowTracker2) walletSyncConsumer.target).getStateDurations());
        // Error codes and the message come from the unwrapped cause, while error_msg keeps the
        // wrapping error's text.
        Throwable cause = ExceptionWrapper2.unwrap(handleRechargeError);
        String str = "ttlive_wallet_recharge_panel_show";
        HashMap hashMap = (HashMap) walletSyncConsumer.params;
        PaymentError2 paymentError = PaymentErrorConverter.toPaymentError(cause);
        // The error event reuses the panel-show event name, so failures are told apart by their
        // error codes.
        Analytics5.sendErrorEvent(str, paymentError.getErrorCode(), paymentError.getDetailCode(), cause.getMessage(), hashMap);
        // The same map is also converted to JSON and sent to the monitor with scope BOTH.
        MonitorReporter8.INSTANCE.reportEvent(ReportScope2.BOTH, "livesdk_wallet_recharge_panel_load_package_fail", JsonUtils12.toJsonMap((HashMap) walletSyncConsumer.params), null, null, null, "wallet");
        TraceLogger.end("BaseRechargeViewModel@dbdb.loadProductDetailsWithRec$5");
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                onWalletSynced(this, obj);
                return;
            case 1:
                onProductDetailsLoaded(this, obj);
                return;
            case 2:
                onProductDetailsFailed(this, obj);
                return;
            default:
                return;
        }
    }
}
