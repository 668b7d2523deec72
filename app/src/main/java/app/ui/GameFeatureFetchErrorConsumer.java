/*
 * Logs a failed game-features fetch at debug level, appending t's string form to
 * "getAllGameFeatures error: ", inside a trace section opened and closed with one label.
 */
package app.ui;

public final class GameFeatureFetchErrorConsumer<T> implements Consumer2 {
    public static final GameFeatureFetchErrorConsumer INSTANCE = new GameFeatureFetchErrorConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("GameServerFeatureManager@7f7b.fetchGameFeatures$2");
        Logger26.logDebug("GameServerFeatureManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("getAllGameFeatures error: ")
                .append(t)));
        TraceLogger.end("GameServerFeatureManager@7f7b.fetchGameFeatures$2");
    }
}
