/*
 * Marks the FIRST_VIDEO_BIND downgrade scene finished inside a trace section. A throwable is
 * rethrown unless ExceptionFilter suppresses it, so the section end is reached only on success or
 * suppression.
 */
package app.ui;

public final class FirstFeedBindEndTask implements Runnable {
    public static final FirstFeedBindEndTask INSTANCE = new FirstFeedBindEndTask();

    @Override
    public void run() {
        TraceSection.begin("DowngradeSceneManager@91c7.endFirstFeedBindScene$1");
        try {
            DowngradeManager.markSceneFinished(DowngradeScene.FIRST_VIDEO_BIND);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceSection.end("DowngradeSceneManager@91c7.endFirstFeedBindScene$1");
    }
}
