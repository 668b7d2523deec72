/*
 * Holds the Validator2 list that PasswordTextWatcher3 runs against each edit.
 */
package app.ui;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public final class PasswordRuleSet {
    public final List<Validator2> rules = new ArrayList<>();

    public PasswordRuleSet(Resources resources) {
    }
}
