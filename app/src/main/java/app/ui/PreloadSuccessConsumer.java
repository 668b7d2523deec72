/*
 * Success consumer for KycExchangeViewModel.preload that only opens and closes a trace section; it
 * does not read the result passed in.
 */
package app.ui;

public final class PreloadSuccessConsumer<T> implements Consumer2 {
    public static final PreloadSuccessConsumer INSTANCE = new PreloadSuccessConsumer<>();

    @Override
    public final void accept(Object kycCheckResult) {
        TraceLogger.begin("KycExchangeViewModel@1af.preload$1");
        TraceLogger.end("KycExchangeViewModel@1af.preload$1");
    }
}
