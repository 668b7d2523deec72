package app.ui;

/**
 * Rec session controller.
 */
public final class RecSessionController {

    /**
     * STATE_LOADING means not yet reported; updateState only ever writes SUCCESS or FAILED.
     */
    public static final int STATE_FAILED = 0;
    public static final int STATE_LOADING = 2;
    public static final int STATE_SUCCESS = 1;

    /** The active PageLoadTracker2 instance. */
    public static PageLoadTracker2 session;

    /** Current session identifier. */
    public static String sessionId = "";

    /** Homepage session state. */
    public static int homepageState = STATE_LOADING;

    /** Other-profile session state. */
    public static int otherProfileState = STATE_LOADING;

    /**
     * Starts a new session.
     */
    public static void startSession(HomepageInfoCallback info, String tag, boolean isPreLoad, String sessionId) {
        // Does not reset homepageState or otherProfileState, so states left from an earlier
        // session still count toward reporting.
        RecSessionController.sessionId = sessionId;
        TimeRecorder recorder = new TimeRecorder(System.currentTimeMillis(), true, isPreLoad, 443);
        session = new PageLoadTracker2(recorder, tag, info);
    }

    /**
     * Updates the session state for the given context.
     * Reports the resolved status when both states are known.
     */
    public static void updateState(boolean success, boolean isHomepage) {
        if (isHomepage) {
            homepageState = success ? STATE_SUCCESS : STATE_FAILED;
        } else {
            otherProfileState = success ? STATE_SUCCESS : STATE_FAILED;
        }

        // Reports only once both sides have left LOADING, and reports again on every later update.
        if (homepageState != STATE_LOADING && otherProfileState != STATE_LOADING) {
            PageLoadTracker2 current = session;
            if (current != null) {
                current.reportStatus(resolveStatus());
            }
        }
    }

    /**
     * Resolves the combined status from homepage and other-profile states.
     *
     * @return 3, 4 or 5 for the mixed and both-failed outcomes, otherwise 0
     */
    public static int resolveStatus() {
        // Homepage failed with other profile succeeded gives 3, homepage succeeded with other
        // profile failed gives 4, and both failed gives 5.
        int state = homepageState;
        if (state == STATE_FAILED) {
            if (otherProfileState == STATE_SUCCESS) {
                return 3;
            }
        } else {
            if (state == STATE_SUCCESS) {
                if (otherProfileState == STATE_FAILED) {
                    return 4;
                }
                return 0;
            }
            if (state != STATE_FAILED) {
                return 0;
            }
        }

        if (otherProfileState == STATE_FAILED) {
            return 5;
        }
        return 0;
    }
}
