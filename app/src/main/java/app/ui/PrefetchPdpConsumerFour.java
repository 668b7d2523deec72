/*
 * Stateless Consumer2 kept in the static instance field; accept ignores the result and only
 * brackets the call with trace begin and end.
 */
package app.ui;

public final class PrefetchPdpConsumerFour<T> implements Consumer2 {
    public static final PrefetchPdpConsumerFour instance;

    static {
        PrefetchPdpConsumerFour consumer = new PrefetchPdpConsumerFour();
        instance = consumer;
    }

    public final void accept(Object result) {
        TraceLogger.begin("ECommerceService@4fed.prefetchPdp$1$4");
        TraceLogger.end("ECommerceService@4fed.prefetchPdp$1$4");
    }
}
