/*
 * Pairs a draft check status with a short step-state message.
 */
package app.ui;

public final class DraftCheckResult {

    public final CheckStatus status;

    public final String stepState;

    public DraftCheckResult(CheckStatus status, String stepState) {
        this.status = status;
        this.stepState = stepState;
    }
}
