/*
 * Ignores every lifecycle callback except background changes, which it turns into a PreloadTask
 * run on AppResources.executor rather than inline.
 */
package app.ui;

public final class EnginePreloadListener implements PreloadObserver {
    @Override
    public void onCreate() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onBackgroundChanged(boolean inBackground) {
        // The flag is captured per task, so each switch queues its own run.
        AppResources.executor.execute(new PreloadTask(inBackground));
    }
}
