/*
 * A Runnable that logs one "show_topics_question" event for a single FAQ entry. The event carries
 * the common FAQ parameters, the id, type and topic, and the list type fixed at "faq_topic_list".
 * run wraps the logging in a trace section and rethrows only throwables that the exception filter
 * does not ignore.
 */
package app.ui;

public final class FaqShowTopicsTrackTask implements Runnable {
    public final String faqId;
    public final String faqType;
    public final String faqListType;
    public final String faqTopic;

    public FaqShowTopicsTrackTask(String faqId, String faqType, String faqTopic) {
        this.faqId = faqId;
        this.faqType = faqType;
        // Fixed at construction, so every event from this task reports the topic list.
        this.faqListType = "faq_topic_list";
        this.faqTopic = faqTopic;
    }

    public final void trackShowTopicsQuestion() {
        FaqEventTracker faqEventTracker = FaqEventTracker.INSTANCE;
        ParamsBuilder builder = new ParamsBuilder();
        faqEventTracker.getClass();
        FaqEventTracker.addCommonParams(builder);
        builder.putSanitized("faq_id", this.faqId);
        builder.putSanitized("faq_type", this.faqType);
        builder.putSanitized("faq_list_type", this.faqListType);
        builder.putSanitized("faq_topic", this.faqTopic);
        EventLogger.trackEventAll("show_topics_question", builder.params);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("FaqEventTrack@30b9.trackShowTopicsQuestion$1");
        try {
            trackShowTopicsQuestion();
        } catch (Throwable th) {
            // An ignored throwable is swallowed and the trace section still ends; a rethrown one
            // leaves before TraceLogger.end runs.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("FaqEventTrack@30b9.trackShowTopicsQuestion$1");
    }
}
