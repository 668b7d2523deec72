/*
 * Consumer that, for any input, disposes the shared SEI countdown task held by
 * CohostEventReporter, inside a trace section.
 */
package app.ui;

public final class MultiCoHostSeiReceiveCallback<T> implements ObjectConsumer {
    public static final MultiCoHostSeiReceiveCallback INSTANCE = new MultiCoHostSeiReceiveCallback();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiCoHostMonitorHelper@ec80.startSeiReceiveCountDown$2");
        // The field is disposed but not cleared here, so a later call disposes the same task
        // again.
        DisposableTask disposableTask = CohostEventReporter.disposable;
        if (disposableTask != null) {
            disposableTask.dispose();
        }
        TraceLogger.end("MultiCoHostMonitorHelper@ec80.startSeiReceiveCountDown$2");
    }
}
