/*
 * Consumer that does nothing with its argument beyond opening and closing one fixed trace label in
 * sequence.
 */
package app.ui;

public final class PrefetchStepTwoTraceConsumer<T> implements Consumer2 {
    public static final PrefetchStepTwoTraceConsumer INSTANCE = new PrefetchStepTwoTraceConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ECommerceService@4fed.prefetchSkuBatch$1$2");
        TraceLogger.end("ECommerceService@4fed.prefetchSkuBatch$1$2");
    }
}
