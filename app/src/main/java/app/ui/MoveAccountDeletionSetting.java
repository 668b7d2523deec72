package app.ui;

import kotlin.Result;

public final class MoveAccountDeletionSetting {
    /**
     * Feature flag controlling whether account deletion lives in setting page.
     * Controlled by the SETTINGS key "move_account_deletion_to_setting_page"; false if reading it fails.
     */
    public static final boolean enabled;

    static {
        // The flag is read only once, at class load, so later settings changes are not seen by
        // this class.
        Object result;
        try {
            SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
            result = provider.getBoolean(31744, "move_account_deletion_to_setting_page", true, false);
            Result2.constructor_impl(result);
        } catch (Throwable t) {
            result = new Result.Failure(t);
            Result2.constructor_impl(result);
        }
        // The cast assumes that a successful read returns a Boolean.
        enabled = ((Boolean) (Result2.isFailure_impl(result) ? false : result)).booleanValue();
    }
}
