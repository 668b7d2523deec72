/*
 * Immutable pair of a continue-or-stop decision and the reason string reported alongside it.
 */
package app.ui;

public final class AlveVexResult {
    public final String reason;
    public final boolean shouldContinue;

    public AlveVexResult(boolean shouldContinue, String reason) {
        super();
        this.shouldContinue = shouldContinue;
        this.reason = reason;
    }
}
