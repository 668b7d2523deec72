/*
 * Stateless Consumer2 exposed through the static instance; accept discards its argument and only
 * records a trace begin and end.
 */
package app.ui;

public final class PrefetchPdpConsumerTwo<T> implements Consumer2 {
    public static final PrefetchPdpConsumerTwo instance;

    static {
        PrefetchPdpConsumerTwo consumer = new PrefetchPdpConsumerTwo();
        instance = consumer;
    }

    public final void accept(Object result) {
        TraceLogger.begin("ECommerceService@4fed.prefetchPdp$1$2");
        TraceLogger.end("ECommerceService@4fed.prefetchPdp$1$2");
    }
}
