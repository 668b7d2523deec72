package app.ui;

/**
 * Sends [EventTracker43] reports for green-screen downloads.
 */
public final class GreenScreenDownloadReporter {
    public static final GreenScreenDownloadReporter INSTANCE = new GreenScreenDownloadReporter();

    /**
     * duration is the duration, status the status and errorCode the error code.
     */
    public static void reportGreenScreenDownload(int duration, int status, String effectId, String stage, int errorCode, String errorMsg) {
        EventParams7 eventParams = new EventParams7();
        // effect_id is left out when null; the other strings go to putString without a null check.
        if (effectId != null) {
            eventParams.putString("effect_id", effectId);
        }
        eventParams.putString("stage", stage);
        eventParams.putInt(duration, "duration");
        eventParams.putInt(status, "status");
        eventParams.putString("error_msg", errorMsg);
        eventParams.putInt(errorCode, "error_code");
        EventTracker43.trackEventAll("capture_green_screen_download", eventParams.params);
    }
}
