/*
 * Shared error consumer for address-list preloading. Inside a trace section it casts the failure
 * to Throwable and reports it under EcomErrorCode.ERR80 with no extra data.
 */
package app.ui;

public final class AddressPreloadErrorConsumer<T> implements Consumer2 {
    public static final AddressPreloadErrorConsumer INSTANCE = new AddressPreloadErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceSection.begin("AddressCacheManager@fc41.preloadAddressList$3");
        Throwable th = (Throwable) o;
        EcomErrorReporter.report(EcomErrorCode.ERR80, th, null);
        TraceSection.end("AddressCacheManager@fc41.preloadAddressList$3");
    }
}
