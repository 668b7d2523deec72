/*
 * Cancels a lock only when it is held, and swallows any IllegalStateException that the cancel
 * throws.
 */
package app.ui;

public final class JobCancelUtils {
    public static final void cancelQuietly(ForwardLock forwardLock) {
        try {
            if (forwardLock.held) {
                forwardLock.cancel();
            }
        } catch (IllegalStateException unused) {
        }
    }
}
