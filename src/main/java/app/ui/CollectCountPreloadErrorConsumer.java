/*
 * Provides one shared error consumer that sends the failure from the collect count preload to the
 * shared emitter in the holder, inside a trace span.
 */
package app.ui;

public final class CollectCountPreloadErrorConsumer<T>
implements ValueConsumer {
    public static final CollectCountPreloadErrorConsumer INSTANCE = new CollectCountPreloadErrorConsumer<>();

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("CollectCountRepository@2a14.preloadCollectCount$2");
        Throwable throwable = (Throwable)object;
        ValueEmitter<Integer> emitter = CollectCountHolder.emitter;
        // If no emitter has been set, the error is dropped without any other effect.
        if (emitter != null) {
            emitter.onError(throwable);
        }
        TraceLogger.end("CollectCountRepository@2a14.preloadCollectCount$2");
    }
}
