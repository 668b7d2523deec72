/*
 * Error consumer for KycExchangeViewModel.preload that only opens and closes a trace section; it
 * does not read the value passed in.
 */
package app.ui;

public final class PreloadErrorConsumer3<T> implements Consumer2 {
    public static final PreloadErrorConsumer3 INSTANCE = new PreloadErrorConsumer3<>();

    @Override
    public final void accept(Object th) {
        TraceLogger.begin("KycExchangeViewModel@1af.preload$2");
        TraceLogger.end("KycExchangeViewModel@1af.preload$2");
    }
}
