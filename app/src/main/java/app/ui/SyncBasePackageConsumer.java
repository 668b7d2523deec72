/*
 * Shared consumer whose accept ignores its argument and only records a trace section.
 */
package app.ui;

public final class SyncBasePackageConsumer<T> implements Consumer2 {

    public static final SyncBasePackageConsumer INSTANCE =
            new SyncBasePackageConsumer<>();

    @Override
    public final void accept(Object it) {
        // Begin and end run back to back, so the trace marks the call without timing any work.
        TraceLogger.begin("WalletExchange@fd13.syncBasePackageForLiveGifts$2");
        TraceLogger.end("WalletExchange@fd13.syncBasePackageForLiveGifts$2");
    }

}
