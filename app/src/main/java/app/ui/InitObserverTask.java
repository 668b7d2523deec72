/*
 * Shared Runnable whose run opens and then closes one trace section and does no other work.
 */
package app.ui;

public final class InitObserverTask implements Runnable {
    public static final InitObserverTask INSTANCE = new InitObserverTask();

    @Override
    public final void run() {
        TraceLogger.begin("ImageVideoFuncFusionComponent@e3b0.initObserver$3$2");
        TraceLogger.end("ImageVideoFuncFusionComponent@e3b0.initObserver$3$2");
    }
}
