/*
 * Reads the profile version integer from the primary settings provider under the key
 * starship_solaria_profile_version_exper, and returns 0 when the lookup throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileVersionReader extends Lambda implements Function0 {
    public ProfileVersionReader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, 2, "starship_solaria_profile_version_exper", true));
        } catch (Exception ex) {
            return 0;
        }
    }
}
