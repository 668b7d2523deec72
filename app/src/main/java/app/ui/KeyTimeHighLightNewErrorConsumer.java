/*
 * Logs a failed sendHighLightRequestNew call under the "GameKeyTimeInferModuleTag" tag with the
 * throwable's message. The logging runs inside a trace section that is opened and closed with one
 * label.
 */
package app.ui;

public final class KeyTimeHighLightNewErrorConsumer<T> implements Consumer2 {
    public static final KeyTimeHighLightNewErrorConsumer INSTANCE = new KeyTimeHighLightNewErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("GameKeyTimeInferModule@4602.sendHighLightRequestNew$2");
        // Requires a non-null Throwable, since getMessage is called without a check.
        Throwable throwable = (Throwable) t;
        Logger26.logError("GameKeyTimeInferModuleTag", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("sendHighLightRequestNew throwable, message=")
                .append(throwable.getMessage())));
        TraceLogger.end("GameKeyTimeInferModule@4602.sendHighLightRequestNew$2");
    }
}
