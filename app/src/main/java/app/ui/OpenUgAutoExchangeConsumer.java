/*
 * Singleton consumer that ignores its argument and only opens and closes a trace section under its
 * own fixed label.
 */
package app.ui;

public final class OpenUgAutoExchangeConsumer<T> implements Consumer2 {
    public static final OpenUgAutoExchangeConsumer INSTANCE = new OpenUgAutoExchangeConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("WalletExchange@fd13.openUgAutoExchange$2");
        TraceLogger.end("WalletExchange@fd13.openUgAutoExchange$2");
    }
}
