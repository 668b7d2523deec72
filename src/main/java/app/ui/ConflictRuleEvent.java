/*
 * Consume option built with code 3 that carries a ConflictCheck.
 */
package app.ui;

public final class ConflictRuleEvent extends ConsumeOption {
    public final ConflictCheck check;

    public ConflictRuleEvent(ConflictCheck conflictCheck) {
        super(3);
        this.check = conflictCheck;
    }
}
