/*
 * Unchecked exception carrying a MixStudioGenerationStage as its reason, read through getReason;
 * no message is set.
 */
package app.ui;

public final class MixStudioStageException extends RuntimeException {
    public final MixStudioGenerationStage reason;

    public MixStudioStageException(MixStudioGenerationStage reason) {
        this.reason = reason;
    }

    public final MixStudioGenerationStage getReason() {
        return this.reason;
    }
}
