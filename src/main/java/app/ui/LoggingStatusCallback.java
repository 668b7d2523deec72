/*
 * Final status callback in a chain. It stores the scaled current time on the session and logs the
 * status, status code and path under the VoiceConversionStream tag, without forwarding anything.
 */
package app.ui;

public final class LoggingStatusCallback implements StatusCallback5 {
    public final VoiceConversionSession session;

    public LoggingStatusCallback(VoiceConversionSession session) {
        this.session = session;
    }

    @Override
    public final void onStatus(int status, int statusCode, long currentTime, long totalTime,
                         String taskId, String message, String stage, String path, String progress) {
        session.currentTimeMs = currentTime * 1000;
        // Only status, statusCode and path are logged; the other arguments are dropped.
        ToolsLog.info("VoiceConversionStream",
                "status: " + status + ", statusCode :" + statusCode + ",filePath:" + path);
    }
}
