/*
 * Shared emission source that emits nothing and signals no completion; subscribing only records an
 * empty begin/end trace span.
 */
package app.ui;

public final class LiveHotUpdateNoOpPublisher<T> implements EmissionSource {
    public static final LiveHotUpdateNoOpPublisher INSTANCE = new LiveHotUpdateNoOpPublisher<>();

    @Override // app.ui.EmissionSource
    public final void subscribe(ValueEmitter emitter) {
        TraceLogger.begin("LiveDummyOuterService@548.getLivePreviewService$1$requestHotUpdate$1");
        TraceLogger.end("LiveDummyOuterService@548.getLivePreviewService$1$requestHotUpdate$1");
    }
}
