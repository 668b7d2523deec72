/*
 * Like PermissionPopupRules but for a separate re-ask settings key and the NewPopupRules model; a
 * null settings result returns the one default instance built at class load.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.NewPopupRules;

public final class PermissionPopupRulesHolder {
    public static final NewPopupRules defaultRules;

    static {
        defaultRules = new NewPopupRules(0, 0, null, null, 15, null);
    }

    public static final NewPopupRules getRules() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        Class<NewPopupRules> c = NewPopupRules.class;
        NewPopupRules rules = defaultRules;
        NewPopupRules rules1 = (NewPopupRules) settings.getValue(c, rules, "permission_pop_up_frequency_control_reask", true);
        if (rules1 != null) {
            return rules1;
        }
        return rules;
    }
}
