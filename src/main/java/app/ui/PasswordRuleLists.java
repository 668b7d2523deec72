/*
 * Holds two rule lists; PasswordStrengthChecker reads only strengthRules to grade passwords.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PasswordRuleLists {
    public final List<PasswordRule> rules = new ArrayList<>();
    public final List<PasswordRule> strengthRules = new ArrayList<>();
}
