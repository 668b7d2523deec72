/*
 * Unchecked exception carrying a MixStudioAppendFailureType reason, read through getReason; no
 * message is set.
 */
package app.ui;

public final class MixStudioGenerationException extends RuntimeException {
    public final MixStudioAppendFailureType reason;

    public MixStudioGenerationException(MixStudioAppendFailureType reason) {
        this.reason = reason;
    }

    public final MixStudioAppendFailureType getReason() {
        return this.reason;
    }
}
