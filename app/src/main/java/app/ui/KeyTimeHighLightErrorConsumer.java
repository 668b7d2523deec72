/*
 * Logs a failed highlight request under the "GameKeyTimeInferModuleTag" tag, using only the
 * throwable's message, between trace begin and end calls that share one label.
 */
package app.ui;

public final class KeyTimeHighLightErrorConsumer<T> implements Consumer2 {
    public static final KeyTimeHighLightErrorConsumer INSTANCE = new KeyTimeHighLightErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("GameKeyTimeInferModule@4602.sendHighLightRequest$2");
        // Requires a non-null Throwable, since getMessage is called without a check.
        Throwable throwable = (Throwable) t;
        Logger26.logError("GameKeyTimeInferModuleTag", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("throwable, message=")
                .append(throwable.getMessage())));
        TraceLogger.end("GameKeyTimeInferModule@4602.sendHighLightRequest$2");
    }
}
