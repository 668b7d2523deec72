/*
 * Download callback that turns start, progress, success and error reports into DownloadEvent
 * values on a channel, while remembering the latest progress and byte counts. Success and error
 * each send a final event and then release the channel; start and progress only send. The
 * remembered values feed the error message and the failure event's progress.
 */
package app.ui;

public final class ProgressDownloadCallback extends StubEventReporter {

    public final EventProducerScope<DownloadEvent> channel;
    public final String url;
    /**
     * -1 means no report yet; reportStart sets progress to 0, and reportError resets all three to
     * 0, not -1.
     */
    public int progress = -1;
    public long cacheSize = -1L;
    public long totalSize = -1L;

    public ProgressDownloadCallback(String url, EventProducerScope<DownloadEvent> channel) {
        this.channel = channel;
        this.url = url;
    }

    @Override
    public final void reportStart() {
        this.progress = 0;
        // The last argument is the default-parameter mask of the event constructor.
        this.channel.send(new DownloadEvent(DownloadStatus.ON_START, 0, null, null, null, 0L, 62));
    }

    @Override
    public final void reportSuccess(String taskId, String filePath) {
        this.progress = 100;
        this.channel.send(new DownloadEvent(DownloadStatus.ON_SUCCESS, 100, filePath, null, null, 0L, 56));
        CallbackCleanup.release(this.channel);
    }

    @Override
    public final void reportProgress(int progress, long downloadedSize, long fileSize) {
        this.progress = progress;
        this.cacheSize = downloadedSize;
        this.totalSize = fileSize;
        this.channel.send(new DownloadEvent(DownloadStatus.ON_PROGRESS, progress, null, null, null, 0L, 60));
    }

    @Override
    public final void reportError(Exception exception, Integer errorCode, String subtaskName) {
        // Captured before the reset below, so the failure event carries the progress reached.
        int failedProgress = this.progress;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // E.g. progress 40 with 4000 of 10000 bytes gives "url=U, errorMsg=S, progress=40,
        // cacheSize=4000, totalSize=10000, exception=M". A null exception appends "null" as the
        // message.
        builder.append("url=").append(this.url).append(", errorMsg=").append(subtaskName).append(", progress=").append(this.progress).append(", cacheSize=").append(this.cacheSize).append(", totalSize=").append(this.totalSize).append(", exception=").append(exception != null ? exception.getMessage() : null);
        String errorMsg = StringBuilderUtils.build(builder);
        this.channel.send(new DownloadEvent(DownloadStatus.ON_FAIL, failedProgress, "", errorCode, errorMsg, 0L, 32));
        // Cleared only after the event and message have used the old values.
        this.progress = 0;
        this.cacheSize = 0L;
        this.totalSize = 0L;
        CallbackCleanup.release(this.channel);
    }
}
