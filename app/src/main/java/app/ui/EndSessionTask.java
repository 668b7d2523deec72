/*
 * A shared, stateless Runnable whose run only opens and then closes a trace section named for the
 * log writer's session end.
 */
package app.ui;

public final class EndSessionTask implements Runnable {
    public static final EndSessionTask INSTANCE = new EndSessionTask();

    @Override
    public final void run() {
        TraceSection.begin("AutoPickLogFileWriter@b890.endSession$1");
        TraceSection.end("AutoPickLogFileWriter@b890.endSession$1");
    }
}
