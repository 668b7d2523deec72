/*
 * Unchecked exception carrying a MixStudioFetchFailureType reason, read through getReason; no
 * message is set.
 */
package app.ui;

public final class MixStudioFailureException extends RuntimeException {
    public final MixStudioFetchFailureType reason;

    public MixStudioFailureException(MixStudioFetchFailureType reason) {
        this.reason = reason;
    }

    public final MixStudioFetchFailureType getReason() {
        return this.reason;
    }
}
