/*
 * Reads the country window model from the primary settings provider under the key
 * live_fyp_window_for_country_avatar, passing LiveFypWindowForCountryHolder.defaultWindow as the
 * default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.LiveFYPWindowForCountryModel;

import kotlin.jvm.functions.Function0;

public final class LiveFypWindowLoader extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        SettingsManager2 sm = SettingsManager2.getPrimaryProvider();
        Class<LiveFYPWindowForCountryModel> cls = LiveFYPWindowForCountryModel.class;
        LiveFYPWindowForCountryModel defaultVal = LiveFypWindowForCountryHolder.defaultWindow;
        Object result = sm.getValueOrDefault(cls, defaultVal, "live_fyp_window_for_country_avatar", true);
        // A null from the settings lookup is replaced by that same default, so invoke returns the
        // default rather than null.
        return result != null ? result : defaultVal;
    }

    public LiveFypWindowLoader() {
        super(0);
    }
}
