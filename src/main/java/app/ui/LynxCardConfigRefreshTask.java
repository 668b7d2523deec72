/*
 * Runnable singleton that reads the current strategy config and pushes it into GeckoPrefetcher
 * inside its own trace section, swallowing only throwables that ExceptionFilter marks ignorable.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.StrategyInfo;

import java.util.Map;

public final class LynxCardConfigRefreshTask implements Runnable {

    public static final LynxCardConfigRefreshTask INSTANCE;

    static {
        INSTANCE = new LynxCardConfigRefreshTask();
    }

    @Override
    public final void run() {
        TraceLogger.begin("FeedLynxCardLoaderComponent@5b23.onParentViewCreated$3");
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
        TraceLogger.end("FeedLynxCardLoaderComponent@5b23.onParentViewCreated$3");
    }
}
