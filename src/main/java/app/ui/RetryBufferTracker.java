/*
 * Reports retry-buffer activity as a sampled tracking event. The sample rate comes from the inbox
 * manager's config, and the event tracker decides whether this call is sampled. Only then is an
 * event built with the activity title, the ws flag and both sizes.
 */
package app.ui;

public final class RetryBufferTracker {

    public static final int DEFAULT_SAMPLE = 0;

    public static void trackRetryBufferActivity(
            DelegatingImContext context,
            RetryBufferActivity activity,
            int retryBufferSize,
            int bufferQueueSize,
            boolean isWs) {
        CoroutineContextHolder settings = context.getSyncState().getSettings();
        Params1 eventTracker = settings.getEventTracker();
        ConversationInboxManager inboxManager = context.getInboxManager();
        // The rate is read on each call, so a changed rate applies from the next report.
        float sampleRate = inboxManager.abrReady.config.getRetryBufferActivitySampleRate();

        if (eventTracker.shouldSample(sampleRate)) {
            EventBuilder19 builder = new EventBuilder19(context);
            builder.setName("im_sdk_retry_buffer_activity");
            builder.addParam(activity.getTitle(), "activity_type");
            builder.addParam(isWs, "is_ws");
            builder.addParam(retryBufferSize, "retry_buffer_size");
            builder.addParam(bufferQueueSize, "buffer_queue_size");
            builder.send();
        }
    }
}
