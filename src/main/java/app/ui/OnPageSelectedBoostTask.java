/*
 * Shared runnable that runs the OnPageSelectedStage through ThreadBoostProxy inside a trace
 * section.
 */
package app.ui;

public final class OnPageSelectedBoostTask implements Runnable {
    public static final OnPageSelectedBoostTask INSTANCE = new OnPageSelectedBoostTask();

    @Override
    public final void run() {
        String section = "ThreadBoostStrategyManager@627.startOnPageSelectedThreadBoost$1$1";
        TraceSection.begin(section);

        try {
            ThreadBoostProxy.INSTANCE.onStageRun("OnPageSelectedStage");
        } catch (Throwable e) {
            // Recoverable throwables are swallowed, so the trace section still ends, and others
            // propagate.
            if (!ExceptionFilter.isRecoverable(e)) {
                throw e;
            }
        }

        TraceSection.end(section);
    }
}
