/*
 * Runnable that uploads logs for one level over a start-to-end time window, wrapping the
 * AlogUploader.upload call in a TraceLogger span.
 */
package app.ui;

public final class AlogUploadTask implements Runnable {
    public final int logLevel;
    public final String logContent;
    public final long startTime;
    public final long endTime;

    /**
     * The argument order here (level, start, end, content) differs from the field order; run
     * passes them to upload in this same argument order.
     */
    public AlogUploadTask(int logLevel, long startTime, long endTime, String logContent) {
        this.logLevel = logLevel;
        this.logContent = logContent;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        int num = this.logLevel;
        String text = this.logContent;
        long jStartTime = this.startTime;
        long jEndTime = this.endTime;
        TraceLogger.begin("ALogUploader@25d.upload$1L");
        AlogUploader.upload(num, jStartTime, jEndTime, text);
        TraceLogger.end("ALogUploader@25d.upload$1L");
    }
}
