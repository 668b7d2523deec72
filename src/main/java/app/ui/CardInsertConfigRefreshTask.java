/*
 * Runnable singleton that reads the current strategy config and pushes it into GeckoPrefetcher
 * inside a trace section, swallowing only throwables that ExceptionFilter marks ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.StrategyInfo;

import java.util.Map;

public final class CardInsertConfigRefreshTask implements Runnable {

    public static final CardInsertConfigRefreshTask INSTANCE;

    static {
        INSTANCE = new CardInsertConfigRefreshTask();
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedCardInsertExecutor@3d0b.notifyConfigChanged$1");
        try {
            GeckoPrefetcher prefetcher = GeckoPrefetcher.INSTANCE;
            StrategyInfo strategyInfo = StrategyManager5.getStrategyInfo();
            // A missing StrategyInfo yields a null config, which is still passed on to
            // updateConfig.
            Map config = (strategyInfo != null) ? strategyInfo.config : null;
            prefetcher.getClass();
            GeckoPrefetcher.updateConfig(config);
        } catch (Throwable e) {
            // Anything ExceptionFilter does not accept propagates out of run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("FeedCardInsertExecutor@3d0b.notifyConfigChanged$1");
    }
}
