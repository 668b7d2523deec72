/*
 * Holds the result of LIZ for feed_core_print_custom_exception_setting, called with true, captured
 * once when the class initializes.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FeedCorePrintCustomExceptionSetting {
    public static final boolean feedCorePrintCustomExceptionSetting;

    static {
        feedCorePrintCustomExceptionSetting =
                SettingsManager.LIZLLL().LIZ("feed_core_print_custom_exception_setting", true);
    }
}
