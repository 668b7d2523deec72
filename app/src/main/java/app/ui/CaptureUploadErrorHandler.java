/*
 * Logs each error it is handed under the tag "CaptureVideoUploadController" between begin and end
 * trace markers; input that is not a Throwable fails the cast.
 */
package app.ui;

public final class CaptureUploadErrorHandler<T> implements Consumer2 {
    public static final CaptureUploadErrorHandler INSTANCE = new CaptureUploadErrorHandler<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("CaptureVideoUploadController@4a9d.start$2");
        Logger26.logError("CaptureVideoUploadController", (Throwable) t);
        TraceLogger.end("CaptureVideoUploadController@4a9d.start$2");
    }
}
