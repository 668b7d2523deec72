package app.ui;

/**
 * Consumer2 that only records a trace span and ignores the received value.
 */
public final class CardEventConsumer<T> implements Consumer2 {
    public static final CardEventConsumer INSTANCE = new CardEventConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveExtraCardFrequencyManager@260.reportCardEvent$1");
        TraceLogger.end("LiveExtraCardFrequencyManager@260.reportCardEvent$1");
    }
}
