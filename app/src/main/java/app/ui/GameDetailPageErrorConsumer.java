/*
 * Logs a page fetch failure at debug level under the "GameMixPageCache" tag, using only the
 * throwable's message, between trace begin and end calls.
 */
package app.ui;

public final class GameDetailPageErrorConsumer<T> implements Consumer2 {
    public static final GameDetailPageErrorConsumer INSTANCE = new GameDetailPageErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("GameDetailPageCache@fe69.fetchPage$disposable$3");
        // t must be a non-null Throwable: another type fails this cast, and null fails at
        // getMessage.
        Throwable throwable = (Throwable) t;
        Logger26.logDebug("GameMixPageCache", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("home error,")
                .append(throwable.getMessage())));
        TraceLogger.end("GameDetailPageCache@fe69.fetchPage$disposable$3");
    }
}
