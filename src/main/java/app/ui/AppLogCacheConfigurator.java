/*
 * Switches AppLog insert optimizations on and off according to LiveHostApplogOpt. config enables
 * transactional inserts and the insert cache when their flags are set, then schedules a follow-up
 * task. The static disableOptimizations turns each feature off again, but only when its flag is
 * set.
 */
package app.ui;

import app.lambda.DelayedRunnable;

import com.bytedance.android.livesdk.livesetting.performance.LiveHostApplogOpt;
import com.bytedance.applog.AppLog;

import java.util.HashSet;

public final class AppLogCacheConfigurator {
    public static void disableOptimizations() {
        if (LiveHostApplogOpt.isCacheEnabled()) {
            AppLog.disableInsertCache();
        }
        if (LiveHostApplogOpt.isTransactionEnabled()) {
            AppLog.setInsertByTransactionEnabled(false);
        }
    }

    public final void config() {
        if (LiveHostApplogOpt.isTransactionEnabled()) {
            AppLog.setInsertByTransactionEnabled(true);
        }
        if (LiveHostApplogOpt.isCacheEnabled()) {
            HashSet whiteList = ArrayUtils.toHashSet(LiveHostApplogOpt.INSTANCE.getValue().whiteList);
            int maxCount = LiveHostApplogOpt.INSTANCE.getValue().maxCount;
            AppLog.enableInsertCache(whiteList, LiveHostApplogOpt.INSTANCE.getValue().maxInterval, maxCount);
        }
        // A DelayedRunnable built with this configurator and code 248 is posted to the main
        // handler after the delay from getOptTime().
        MainHandlerProvider.postDelayed(new DelayedRunnable(this, 248), LiveHostApplogOpt.getOptTime());
    }
}
