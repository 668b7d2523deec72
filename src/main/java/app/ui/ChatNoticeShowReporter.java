/*
 * Sends one tracking event for each shown notice, built from a ChatNoticeShowTracker, along with a
 * shared count of typing recommendation refreshes.
 */
package app.ui;

public final class ChatNoticeShowReporter {

    /**
     * reportShow reads this count into the event and then resets it to zero, so each event counts
     * only what happened since the previous report.
     */
    public static long typingRecoRefreshCount;

    public static void reportShow(ChatNoticeShowTracker tracker) {
        ServiceLocator15.INSTANCE.getService();
        ParamMap4 trackParams = new ParamMap4<>();
        trackParams.put("template_id", tracker.task.getTrackingName());
        trackParams.put("position", tracker.task.getUiPosition().getTrackingName());
        // Milliseconds since the tracker was built: one created at 1000 and reported at 3500 sends
        // "2500"; the two flags go out as "1" or "0".
        trackParams.put("duration", String.valueOf(System.currentTimeMillis() - tracker.startTime));
        trackParams.put("is_continue", tracker.needContinue ? "1" : "0");
        trackParams.put("is_queue_empty", tracker.queueIsEmpty ? "1" : "0");
        trackParams.put("typing_reco_refresh_cnt", String.valueOf(ChatNoticeShowReporter.typingRecoRefreshCount));
        EventTracker43.trackEventAll("ttsocial_chat_notice_show_tech", trackParams);
        ChatNoticeShowReporter.typingRecoRefreshCount = 0L;
    }
}
