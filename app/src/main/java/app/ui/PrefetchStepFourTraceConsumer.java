/*
 * Consumer that ignores its argument and only records an empty trace section, opening and closing
 * one fixed label back to back.
 */
package app.ui;

public final class PrefetchStepFourTraceConsumer<T> implements Consumer2 {
    public static final PrefetchStepFourTraceConsumer INSTANCE = new PrefetchStepFourTraceConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ECommerceService@4fed.prefetchSkuBatch$1$4");
        TraceLogger.end("ECommerceService@4fed.prefetchSkuBatch$1$4");
    }
}
