/*
 * Non-blocking landing-page task with no tag or source; getRunnable builds a new
 * RecordingPreloadRunnable on every call.
 */
package app.ui;

public final class DefaultTaskConfig implements LandPageGeckoTask {
    @Override
    public String getTag() {
        return null;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public Runnable getRunnable() {
        return new RecordingPreloadRunnable();
    }

    @Override
    public String getSource() {
        return null;
    }
}
