/*
 * Reads the OptValue stored under "homepage_experience_optimize" from SettingsManager2's primary
 * provider on every call; the singleton instance holds no state.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.OptValue;

public final class HomepageExperienceConfig {

    public static final HomepageExperienceConfig instance = new HomepageExperienceConfig();

    public static OptValue getExperienceOpt() {
        OptValue value = (OptValue) SettingsManager2.getPrimaryProvider().getValue(OptValue.class,
                null, "homepage_experience_optimize", true);

        return value;
    }
}
