/*
 * Consumer that logs a failed draft-prepare call at debug level, writing the throwable and a log
 * id inside one TraceLogger begin/end pair.
 */
package app.ui;

public final class CloudDraftPrepareErrorLogger<T> implements Consumer2 {
    public static final CloudDraftPrepareErrorLogger INSTANCE = new CloudDraftPrepareErrorLogger<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CloudDraftItemManager@8b73.prepareDraftRecord$5");
        Throwable throwable = (Throwable) obj;
        // The log id comes only from an ApiException; any other Throwable logs an empty id, so the
        // line ends with "logId=" and nothing after it.
        String logId = throwable instanceof ApiException ? ((ApiException) throwable).getxTtLogId() : "";
        Logger.debug("CloudDraftItemManager_Noticeboard",
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("prepareDraft api call fail throwable=").append(throwable).append(" logId=")
                .append(logId)));
        TraceLogger.end("CloudDraftItemManager@8b73.prepareDraftRecord$5");
    }
}
