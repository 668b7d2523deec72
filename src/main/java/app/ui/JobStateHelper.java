/*
 * Tries to resume a cancellable continuation with null and returns what tryResume reports.
 */
package app.ui;

public final class JobStateHelper {
    public static boolean tryResumeDefault(CancellableContinuation continuation) {
        return continuation.tryResume(null);
    }
}
