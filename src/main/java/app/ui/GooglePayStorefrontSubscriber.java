/*
 * One-shot observable source shared through INSTANCE. On subscribe it reads the storefront string
 * from the ExperimentTracker singleton, emits that single value and then completes. The whole read
 * and emit run inside a named trace section.
 */
package app.ui;

public final class GooglePayStorefrontSubscriber<T> implements ObservableSource {
    public static final GooglePayStorefrontSubscriber INSTANCE = new GooglePayStorefrontSubscriber();

    public GooglePayStorefrontSubscriber() {
    }

    @Override
    public final void subscribe(Emitter emitter) {
        // The begin and end labels are identical strings and must stay equal for the trace section
        // to pair up.
        TraceLogger.begin("GetGooglePayStorefrontMethod@43d2.handle$1");
        ExperimentTracker tracker = ExperimentTracker.getInstance();
        String storefront = tracker.getStorefront();
        emitter.onNext(storefront);
        // Completing right after the single onNext means every subscriber receives exactly one
        // value.
        emitter.onComplete();
        TraceLogger.end("GetGooglePayStorefrontMethod@43d2.handle$1");
    }
}
