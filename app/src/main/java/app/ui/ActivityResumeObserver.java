/*
 * Logs each activity-resume value it receives under the ShakeSceneDetector tag, with the log call
 * wrapped in a named trace section; one shared instance holds no state.
 */
package app.ui;

public final class ActivityResumeObserver<T> implements Consumer2 {
    public static final ActivityResumeObserver INSTANCE = new ActivityResumeObserver<>();

    @Override
    public final void accept(Object value) {
        TraceSection.beginOldStr("SceneDetector@d8f0.observeActivityResumeForever$2");
        ErrorLogger3.log("ShakeSceneDetector", StringBuilderPool.release(StringBuilderPool.obtain().append("observeActivityResume ").append(value)));
        TraceSection.end("SceneDetector@d8f0.observeActivityResumeForever$2");
    }
}
