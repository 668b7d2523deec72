package app.ui;

/**
 * Sends one mv_next_error event with stage, error_code as a decimal string and error_msg; put
 * takes the value before the key.
 */
public final class MvNextErrorReporter {
    public static final void reportError(int errorCode, String stage, String errorMessage) {
        EventParams eventParams = new EventParams();
        eventParams.put(stage, "stage");
        eventParams.put(String.valueOf(errorCode), "error_code");
        eventParams.put(errorMessage, "error_msg");
        EventTracker.trackEventAll("mv_next_error", eventParams.params);
    }
}
