/*
 * Logs each activity-pause value it receives under the ShakeSceneDetector tag, with the log call
 * wrapped in a named trace section; one shared instance holds no state.
 */
package app.ui;

public final class ActivityPauseObserver<T> implements Consumer2 {
    public static final ActivityPauseObserver INSTANCE = new ActivityPauseObserver<>();

    @Override
    public final void accept(Object value) {
        TraceSection.beginOldStr("SceneDetector@d8f0.observeActivityPauseForever$2");
        ErrorLogger3.log("ShakeSceneDetector", StringBuilderPool.release(StringBuilderPool.obtain().append("observeActivityPause ").append(value)));
        TraceSection.end("SceneDetector@d8f0.observeActivityPauseForever$2");
    }
}
