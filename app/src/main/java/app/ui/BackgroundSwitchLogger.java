/*
 * Writes an info log under the "ShakeSceneDetector" tag for each background-switch value it
 * receives, between trace markers.
 */
package app.ui;

public final class BackgroundSwitchLogger<T> implements Consumer2 {
    public static final BackgroundSwitchLogger INSTANCE = new BackgroundSwitchLogger<>();

    public BackgroundSwitchLogger() {
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SceneDetector@d8f0.observeBackgroundSwitchForever$2");
        // The value is appended through its string form, so a null value is logged as "null".
        ErrorReporter5.logInfo("ShakeSceneDetector", StringBuilderPool.releaseToString(StringBuilderPool.obtain().append("observeBackground ").append(obj)));
        TraceLogger.end("SceneDetector@d8f0.observeBackgroundSwitchForever$2");
    }
}
