/*
 * Sends a "download_alert" analytics event for the download prompt on the post page, recording the
 * author and whether the user picked cancel or download.
 */
package app.ui;

public final class DownloadAlertReporter {
    public static final int DEFAULT_VALUE = 0;
    public DownloadDialogCallback dialogHolder;

    /**
     * str is sent as author_id and actionType as action_type, and DownloadDialogCallback passes
     * "cancel" or "download"; enter_from and download_method are fixed.
     */
    public static final void reportDownloadAlert(String str, String actionType) {
        EventParamsBuilder eventParams = new EventParamsBuilder();
        eventParams.putString("group_id", "");
        eventParams.putString("author_id", str);
        eventParams.putString("enter_from", "video_post_page");
        eventParams.putString("download_method", "download_with_publish");
        eventParams.putString("action_type", actionType);
        EventTracker.trackEventAll("download_alert", eventParams.params);
    }
}
