/*
 * Pairs a rule set with two subjects: one for each rule's result and one for overall validity.
 */
package app.ui;

public final class PasswordValidationState {
    public final PasswordRuleSet rules;
    public final EventSubject<ValidationRuleResult> ruleResultSubject = EventSubject.create();
    public final EventSubject<Boolean> validSubject = EventSubject.create();

    public PasswordValidationState(PasswordRuleSet passwordRuleSet) {
        this.rules = passwordRuleSet;
    }
}
