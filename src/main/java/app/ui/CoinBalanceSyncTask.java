/*
 * Singleton Runnable that asks the wallet service's wallet center to sync the balance for the
 * incentive-task exchange and charge types from the live-detail token source. The call runs
 * between a trace begin and end.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;

/**
 * 金币余额同步
 */
public final class CoinBalanceSyncTask implements Runnable {
    public static final CoinBalanceSyncTask INSTANCE = new CoinBalanceSyncTask();
    
    @Override
    public final void run() {
        TraceLogger.begin("CoinIncentiveTask@74d8.syncUgBalance$1");
        try {
            // 同步余额
            ServiceLocator26.get(IWalletService.class)
                .walletCenter()
                .syncBalance(
                    PrimaryTokenSource.LIVE_DETAIL,
                    ExchangeType.UG_COIN_INCENTIVE_TASK,
                    ChargeEventType.UG_COIN_INCENTIVE_TASK,
                    false
                );
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter judges ignorable are swallowed. Any other throwable
            // is rethrown, and the trace end below is then not reached.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
            // 忽略可忽略的异常
        }
        TraceLogger.end("CoinIncentiveTask@74d8.syncUgBalance$1");
    }
}
