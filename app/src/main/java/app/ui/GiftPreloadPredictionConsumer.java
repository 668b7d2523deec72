/*
 * Shared consumer whose accept ignores its argument and only opens, then closes, a trace section
 * under one fixed label.
 */
package app.ui;

public final class GiftPreloadPredictionConsumer<T> implements Consumer2 {
    public static final GiftPreloadPredictionConsumer INSTANCE = new GiftPreloadPredictionConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GiftWidgetPreloadManager@e1a5.schedulePrediction$runnable$1$2");
        TraceLogger.end("GiftWidgetPreloadManager@e1a5.schedulePrediction$runnable$1$2");
    }
}
