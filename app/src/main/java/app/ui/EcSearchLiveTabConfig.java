/*
 * Reads a boolean feature switch from the primary settings provider and falls back to false when
 * the lookup throws.
 */
package app.ui;

import kotlin.Result;

public final class EcSearchLiveTabConfig {

    public static final boolean isEcSearchLiveTabEnabled() {
        Object result;
        try {
            SettingsManager2 primary = SettingsManager2.getPrimaryProvider();
            result = primary.getSettingById(31744, "ec_search_live_tab_parse", true, false);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        // A failed lookup gives false; otherwise the setting value is unboxed as a Boolean.
        Object value = Result2.isFailure_impl(result) ? false : result;
        return ((Boolean) value).booleanValue();
    }

}
