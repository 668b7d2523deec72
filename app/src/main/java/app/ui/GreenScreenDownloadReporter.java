package app.ui;

/**
 * Sends [EventTracker43] reports for green-screen downloads.
 */
public final class GreenScreenDownloadReporter {
    public static final GreenScreenDownloadReporter INSTANCE = new GreenScreenDownloadReporter();

    /**
     * i is the duration, i2 the status and i3 the error code.
     */
    public static void reportGreenScreenDownload(int i, int i2, String str, String str2, int i3, String str3) {
        EventParams7 eventParams = new EventParams7();
        // effect_id is left out when null; the other strings go to putString without a null check.
        if (str != null) {
            eventParams.putString("effect_id", str);
        }
        eventParams.putString("stage", str2);
        eventParams.putInt(i, "duration");
        eventParams.putInt(i2, "status");
        eventParams.putString("error_msg", str3);
        eventParams.putInt(i3, "error_code");
        EventTracker43.trackEventAll("capture_green_screen_download", eventParams.params);
    }
}
