/*
 * Shared runnable that, inside a named trace section, tells the live spark service found at run
 * time to stop hiding the spark view.
 */
package app.ui;

import com.bytedance.android.live.browser.ILiveSparkService;

public final class InitResourceRunnable implements Runnable {
    public static final InitResourceRunnable INSTANCE = new InitResourceRunnable();

    public InitResourceRunnable() {
    }

    @Override
    public final void run() {
        TraceLogger.begin("BottomTabOptimizer@ab6d.initResource$1");
        try {
            ServiceLocator.get(ILiveSparkService.class).setSparkHidden(false);
        } catch (Throwable th) {
            // Exceptions accepted by the filter are swallowed so the trace end is still recorded;
            // any other exception propagates and the end call is skipped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("BottomTabOptimizer@ab6d.initResource$1");
    }
}
