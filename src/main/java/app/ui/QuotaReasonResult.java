/*
 * Builds a ConflictCheck from a CheckStage alone, passing true, 0 and null for the other
 * arguments.
 */
package app.ui;

public final class QuotaReasonResult extends ConflictCheck {
    public QuotaReasonResult(CheckStage checkStage) {
        super(true, 0, null, checkStage);
    }
}
