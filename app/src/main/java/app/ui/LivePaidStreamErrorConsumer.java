/*
 * Logs a failed paid-stream refresh at debug level under the "LivePaidEvent" tag, appending t's
 * string form, inside a matching trace begin and end pair.
 */
package app.ui;

public final class LivePaidStreamErrorConsumer<T> implements Consumer2 {
    public static final LivePaidStreamErrorConsumer INSTANCE = new LivePaidStreamErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LivePreviewPlayerWidget@e362.playLive$1$2");
        Logger26.logDebug("LivePaidEvent", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("get refreshPaidStream fail ")
                .append(t)));
        TraceLogger.end("LivePreviewPlayerWidget@e362.playLive$1$2");
    }
}
