/*
 * Handles errors from the new-download-tip flow: it casts the received object to Throwable,
 * reports it through ErrorReporter5 only when it is an Exception, and wraps this in trace markers.
 */
package app.ui;

public final class DownloadTipErrorConsumer<T> implements Consumer2 {

    public static final DownloadTipErrorConsumer INSTANCE = new DownloadTipErrorConsumer();
    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BaseMyProfileGuideWidget@aba5.showNewDownloadTip$5");
        Throwable throwable = (Throwable) obj;
        if (throwable instanceof Exception) {
            ErrorReporter5.report((Exception) throwable);
        }
        TraceLogger.end("BaseMyProfileGuideWidget@aba5.showNewDownloadTip$5");
    }
}
