/*
 * Contract for the recharge repository. Methods that take a CoroutineContinuation are suspending
 * calls that may return the suspension marker instead of a value. buildRechargeRequest,
 * trackEvent, clearCache and reset return directly. observePackages and observeExchange expose
 * flows of wallet balance and recharge events.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.List;

import kotlin.Unit;

import webcast.api.profit.IapListResult;
import webcast.api.profit.ListV3Result;

public interface RechargeRepository4 {
    Object fetchIapPackages(WalletPackageInput walletPackageInput, CoroutineContinuation<? super IapListResult> continuation);

    DiamondPackageList buildRechargeRequest(FullPackageInput fullPackageInput, String str);

    Object fetchPackages(DiamondQuery diamondQuery, CoroutineContinuation<? super List<? extends Diamond>> continuation);

    Object loadExchange(CoroutineContinuation<? super Unit> continuation);

    Unit trackEvent(StoreCacheInput storeCacheInput);

    Object fetchV3Packages(WalletPackageInput walletPackageInput, CoroutineContinuation<? super ListV3Result> continuation);

    void clearCache();

    void reset();

    Object refreshExchange(CoroutineContinuation<? super Unit> continuation);

    FlowSource3<WalletBalanceDataEvent> observePackages();

    FlowSource3<RechargeEvent> observeExchange();

    Object syncExchange(CoroutineContinuation<? super Unit> continuation);
}
