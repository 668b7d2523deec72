/*
 * Singleton RechargeStrategy that forwards each call to the strategy stored under Boolean.FALSE.
 * The static block sets that strategy to a ToastFallbackStrategy. If no strategy is stored, the
 * query methods return false or 0 and showError does nothing.
 */
package app.ui;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FallbackStrategyDispatcher implements RechargeStrategy {
    public static final FallbackStrategyDispatcher instance;
    /**
     * Keyed by Boolean, so the map holds at most two strategies, and only the FALSE entry is ever
     * read.
     */
    public static final Map<Boolean, RechargeStrategy> strategies = new LinkedHashMap<>();

    @Override
    public final boolean isSupported(int rechargeType, int status) {
        RechargeStrategy it = strategies.get(Boolean.FALSE);
        return it != null && it.isSupported(rechargeType, status);
    }

    @Override
    public final boolean handleAction(int rechargeType, int status, Context context, RechargeBannerParams args) {
        RechargeStrategy it = strategies.get(Boolean.FALSE);
        return it != null && it.handleAction(rechargeType, status, context, args);
    }

    @Override
    public final void showError(int status, int failCode, int rechargeType, int errorCode, String errorMsg) {
        RechargeStrategy it = strategies.get(Boolean.FALSE);
        if (it != null) {
            it.showError(status, failCode, rechargeType, errorCode, errorMsg);
        }

    }

    @Override
    public final int getMessageRes(int failCode) {
        RechargeStrategy it = strategies.get(Boolean.FALSE);
        return it != null ? it.getMessageRes(failCode) : 0;
    }

    static {
        // The fallback is stored before the singleton is created, so instance delegates from its
        // first use.
        strategies.put(Boolean.FALSE, new ToastFallbackStrategy());
        instance = new FallbackStrategyDispatcher();
    }
}
