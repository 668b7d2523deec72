package app.ui;

public final class MvNextErrorReporter {
    /**
     * Every call is sent as an "mv_next_error" event, including success stages. The code is sent
     * as a decimal string.
     */
    public static final void reportError(int errorCode, String stage, String errorMessage) {
        EventParams eventParams = new EventParams();
        eventParams.putString("stage", stage);
        eventParams.putString("error_code", String.valueOf(errorCode));
        eventParams.putString("error_msg", errorMessage);
        EventTracker.trackEventAll("mv_next_error", eventParams.params);
    }
}
