/*
 * Reads the switch that hides the activity center entry on the settings page once, at class load,
 * and stores it as a constant.
 */
package app.ui;

public final class ActivityCenterEntryHiddenFlag {

    public static final boolean activityCenterEntryHidden;

    static {
        boolean value = false;
        Object result;
        try {
            // The same call shape as the other settings-page flag is used, differing only in the
            // key.
            result = AbConfigProvider.getPrimaryProvider()
                    .getBoolean(31744, "setting_page_hide_activity_center_entry", true, false);
            ResultHolder.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new ResultFailure(throwable);
            ResultHolder.constructor_impl(result);
        }
        // Any throwable from the provider becomes a failure result, so the field then stays false.
        if (!ResultHolder.isFailure_impl(result)) {
            Boolean booleanResult = (Boolean) result;
            value = booleanResult;
        }
        activityCenterEntryHidden = value;
    }
}
