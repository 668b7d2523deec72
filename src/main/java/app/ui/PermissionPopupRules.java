/*
 * Returns popup frequency rules from a settings key, falling back to a default built once at class
 * load; a null setting result yields that same shared default instance every time.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.PopupRules;

public final class PermissionPopupRules {
    public static final PopupRules defaultRules;

    static {
        defaultRules = new PopupRules(null, 0, 0, 7, null);
    }

    public static final PopupRules getRules() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        Class<PopupRules> c = PopupRules.class;
        PopupRules rules = defaultRules;
        PopupRules rules1 = (PopupRules) settings.getValue(c, rules, "permission_pop_up_frequency_control", true);
        if (rules1 != null) {
            return rules1;
        }
        return rules;
    }
}
