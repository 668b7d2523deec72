/*
 * Singleton consumer that ignores its argument and only opens and closes a trace section under a
 * fixed label.
 */
package app.ui;

public final class DoOpenAutoExchangeConsumer<T> implements Consumer2 {
    public static final DoOpenAutoExchangeConsumer INSTANCE = new DoOpenAutoExchangeConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("WalletExchange@fd13.doOpenLiveAutoExchange$2");
        TraceLogger.end("WalletExchange@fd13.doOpenLiveAutoExchange$2");
    }
}
