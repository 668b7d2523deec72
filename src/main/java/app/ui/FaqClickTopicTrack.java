/*
 * Runnable that sends one click_topics_question_na event for an FAQ topic click. The six
 * constructor values go into a JSON object. The object also gets a duration measured from the
 * entry time in FaqEventTracker.enterParams, the login status, a fixed page type, the app version
 * name and four more entries from that same map. run wraps the work in a trace section. Failures
 * that ExceptionFilter marks ignorable are dropped, and all others propagate to the thread running
 * the task.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import org.json.JSONObject;

public final class FaqClickTopicTrack implements Runnable {
    public final String faqId;
    public final String pageName;
    public final String faqType;
    public final String faqListType;
    public final String faqTopic;
    public final String actionType;

    /**
     * Values are only stored here; nothing is read from the shared tracker state until the task
     * runs.
     */
    public FaqClickTopicTrack(String faqId, String pageName, String faqType, String faqListType, String faqTopic, String actionType) {
        this.faqId = faqId;
        this.pageName = pageName;
        this.faqType = faqType;
        this.faqListType = faqListType;
        this.faqTopic = faqTopic;
        this.actionType = actionType;
    }

    public final void trackClickTopic() {
        try {
            JSONObject event = new JSONObject();
            
            String faqIdValue = faqId;
            String pageNameValue = pageName;
            String faqTypeValue = faqType;
            String faqListTypeValue = faqListType;
            String faqTopicValue = faqTopic;
            String actionTypeValue = actionType;
            // With Android's JSONObject, putting a null value removes the key, so any null field
            // is left out of the event instead of being sent as null.
            event.put("faq_id", faqIdValue);
            event.put("page_name", pageNameValue);
            event.put("faq_type", faqTypeValue);
            event.put("faq_list_type", faqListTypeValue);
            event.put("faq_topic", faqTopicValue);
            event.put("action_type", actionTypeValue);
            
            long duration;
            String status;
            Long enterTime;
            try {
                String enterTimeText = FaqEventTracker.enterParams.get("enter_time");
                // A missing enter_time gives null and so a duration of 0; an enter_time that is
                // present but does not parse falls back to the current time, giving a duration
                // near 0.
                enterTime = enterTimeText != null ? CastLongProtector.parseLong(enterTimeText) : null;
            } catch (Exception e) {
                // An unparsable enter time counts as entered just now.
                enterTime = System.currentTimeMillis();
            }
            if (enterTime != null) {
                // For example, enter_time "1000" read when the clock shows 4000 gives a duration
                // of 3000.
                duration = System.currentTimeMillis() - enterTime.longValue();
            } else {
                duration = 0;
            }
            event.put("duration", duration);
            
            FaqEventTracker.INSTANCE.getClass();
            // Login status is read when the task runs, not when it was created, so it reflects the
            // account state at send time.
            if (((AccountServiceImpl) ServiceLocator.get()).isLogin()) {
                status = "logged";
            } else {
                status = "unlogged";
            }
            event.put("status", status);
            event.put("page_type", "native");
            
            AppContextHolder holder = AppContextHolder.INSTANCE;
            holder.getClass();
            String buildVersion = AppContextHolder.getVersionName();
            event.put("build_version", buildVersion);
            
            // These four entries are copied from the shared enterParams map at send time; missing
            // keys are left out because their values are null.
            String enterFrom = FaqEventTracker.enterParams.get("enter_from");
            event.put("enter_from", enterFrom);
            
            String entrance = FaqEventTracker.enterParams.get("entrance");
            event.put("entrance", entrance);
            
            String pageId = FaqEventTracker.enterParams.get("page_id");
            event.put("page_id", pageId);
            
            String originRefer = FaqEventTracker.enterParams.get("origin_refer");
            event.put("origin_refer", originRefer);
            
            // Sent once with the complete object; an exception earlier in the method skips the
            // send entirely.
            EventTracker.trackText2ImageJson("click_topics_question_na", event);
            
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown as it is, so run's filter sees the
            // original exception.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void run() {
        // Failures that ExceptionFilter treats as ignorable are swallowed, so the event is lost
        // quietly; any other failure reaches the caller of run.
        Trace.beginSection("FaqEventTrack@30b9.trackClickTopic$1");
        try {
            trackClickTopic();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        Trace.endSection("FaqEventTrack@30b9.trackClickTopic$1");
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable escapes as it is
        // and the method never returns normally.
        throw (T) thrown;
    }
}
