/*
 * Caches resume_consider_play_state from getBooleanValue once, in a final static boolean.
 */
package app.ui;

public final class ResumeConsiderPlayState {
    public static final boolean resumeConsiderPlayState;

    static {
        resumeConsiderPlayState =
                ExperimentManager.getInstance().getBooleanValue(31744, "resume_consider_play_state", true, false);
    }
}
