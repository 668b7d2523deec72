/*
 * Pauses the survey popup's player inside a named trace section, and rethrows any error unless the
 * exception policy says to suppress it.
 */
package app.ui;

public final class DialogPauseRunnable
implements Runnable {
    public static final DialogPauseRunnable INSTANCE = new DialogPauseRunnable();

    @Override
    public final void run() {
        TraceSection.begin("DialogSurveyViewHelper@c86d.tryPauseSurveyPlay$1");
        try {
            FeedSurveyPopup.pausePlayer();
        } catch (Throwable e) {
            // A suppressed error falls through to the end call below, so the trace section still
            // closes.
            if (!ExceptionPolicy.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceSection.end("DialogSurveyViewHelper@c86d.tryPauseSurveyPlay$1");
    }
}
