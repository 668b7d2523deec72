/*
 * Decorator status callback. It records the current time on the session, then forwards every
 * argument unchanged to the next callback when one is set.
 */
package app.ui;

public final class ChainedStatusCallback implements StatusCallback5 {
    public final VoiceConversionSession session;
    public final StatusCallback5 next;

    public ChainedStatusCallback(VoiceConversionSession session, StatusCallback5 next) {
        this.session = session;
        this.next = next;
    }

    @Override
    public final void onStatus(int status, int statusCode, long currentTime, long totalTime,
                         String taskId, String message, String stage, String path, String progress) {
        // The value is multiplied by 1000 before being stored, so 5 becomes 5000. The forwarded
        // currentTime keeps the unscaled value.
        session.currentTimeMs = currentTime * 1000;
        if (next != null) {
            next.onStatus(status, statusCode, currentTime, totalTime, taskId, message, stage, path, progress);
        }
    }
}
