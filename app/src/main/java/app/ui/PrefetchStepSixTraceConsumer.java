/*
 * Consumer that ignores whatever it receives and just opens and immediately closes a single fixed
 * trace label.
 */
package app.ui;

public final class PrefetchStepSixTraceConsumer<T> implements Consumer2 {
    public static final PrefetchStepSixTraceConsumer INSTANCE = new PrefetchStepSixTraceConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ECommerceService@4fed.prefetchSkuBatch$1$6");
        TraceLogger.end("ECommerceService@4fed.prefetchSkuBatch$1$6");
    }
}
