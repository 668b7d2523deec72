/*
 * Decides whether an error code triggers RTMP fallback. It returns false while the checker is
 * disabled. Otherwise it returns true for retryable, RTMP forbidden or authentication-failed
 * codes.
 */
package app.ui;

public final class ErrorCodeUtil {
    public static boolean isRtmpFallbackError(int i) {
        if (!RetryCodeChecker.enabled) {
            return false;
        }
        if (RetryCodeChecker.isRetryableCode(i) || i == LivePusherError.LivePusherRtmpForbidden.getCode() || i == LivePusherError.LivePusherRtmpAuthenticationFailed.getCode()) {
            return true;
        }
        return false;
    }
}
