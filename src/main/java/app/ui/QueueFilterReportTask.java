/*
 * For each scene in the report map, joins its string list with commas and logs the result through
 * ChannelStatistics with the stored report type, all within one trace section.
 */
package app.ui;

/**
 * Background task for reporting queue filter statistics.
 */
public final class QueueFilterReportTask implements Runnable {

    public final java.util.Map<String, java.util.List<String>> reportMap;
    public final int reportType;

    public QueueFilterReportTask(int reportType, java.util.Map<String, java.util.List<String>> reportMap) {
        this.reportMap = reportMap;
        this.reportType = reportType;
    }

    @Override
    public void run() {
        TraceSection.begin("QueueFilter@af49.report$1");
        try {
            // An empty map logs nothing; the catch wraps the whole loop, so a throw on one entry
            // skips all later entries.
            for (java.util.Map.Entry<String, java.util.List<String>> entry : reportMap.entrySet()) {
                String sceneName = entry.getKey();
                // The list is joined with a comma separator, e.g. the values a and b become a,b.
                String params = CollectionUtils.joinToString(entry.getValue(), ",", null, null, null, 62);
                // The first argument is fixed at 2 and both null slots are the same for every
                // scene; only the report type, scene name and joined text vary.
                ChannelStatistics.logEvent(
                        2,
                        reportType,
                        null,
                        null,
                        sceneName,
                        params
                );
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("QueueFilter@af49.report$1");
    }
}
