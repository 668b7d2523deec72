/*
 * Grades a password by passing a strength level through strengthRules in order and publishing the
 * resulting complexity on complexitySubject.
 */
package app.ui;

public final class PasswordStrengthChecker {
    public final EventSubject<PasswordPolicy> complexitySubject = EventSubject.create();
    public final PasswordRuleLists rules;
    public static final int DEFAULT_LEVEL = 0;

    public PasswordStrengthChecker(PasswordRuleLists passwordRuleLists) {
        this.rules = passwordRuleLists;
    }

    public final void check(String str) {
        // An empty password publishes UNKNOWN's complexity without consulting any rule.
        if (str.length() == 0) {
            PasswordStrengthLevel level = PasswordStrengthLevel.UNKNOWN;
            this.complexitySubject.onNext(level.getPasswordComplexity());
            return;
        }
        // Each rule receives the level left by the previous one, starting from MEDIUM; for
        // example, with no strength rules a non-empty password reports MEDIUM.
        PasswordStrengthLevel level = PasswordStrengthLevel.MEDIUM;
        for (PasswordRule rule : this.rules.strengthRules) {
            level = rule.check(str, level);
            // An instantly weak password ends the evaluation early.
            if (level == PasswordStrengthLevel.INSTANT_WEAK) {
                this.complexitySubject.onNext(level.getPasswordComplexity());
                return;
            }
        }
        this.complexitySubject.onNext(level.getPasswordComplexity());
    }
}
