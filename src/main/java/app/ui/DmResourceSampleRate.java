/*
 * Loads the DM resource sample-rate settings once, at class load, and answers per-key sample rates
 * from them. A failure while loading leaves SETTINGS null. getSampleRate returns 0.0 when the
 * settings, their separate-sample map or the key's entry is missing.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.strategy.exp.DMResourceSampleRateSettingsData;

import java.util.Map;

public final class DmResourceSampleRate {
    public static final DMResourceSampleRateSettingsData SETTINGS;

    static {
        Object result;
        DMResourceSampleRateSettingsData dMResourceSampleRateSettingsData;
        try {
            result = (DMResourceSampleRateSettingsData) SettingsManager.getInstance().getValue("dm_resource_sample_rate_settings", DMResourceSampleRateSettingsData.class, null);
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            // The failure is wrapped so the failure check below turns it into a null SETTINGS
            // instead of casting the wrapper.
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        if (ResultCompat.isFailure_impl(result)) {
            dMResourceSampleRateSettingsData = null;
        } else {
            dMResourceSampleRateSettingsData = (DMResourceSampleRateSettingsData) result;
        }
        SETTINGS = dMResourceSampleRateSettingsData;
    }

    public static double getSampleRate(String key) {
        Map<String, Double> separateSampleData;
        DMResourceSampleRateSettingsData dMResourceSampleRateSettingsData = SETTINGS;
        // The assignment inside the condition reads the map once and guards it against null in the
        // same test.
        if (dMResourceSampleRateSettingsData == null || (separateSampleData = dMResourceSampleRateSettingsData.getSeparateSampleData()) == null) {
            return 0.0d;
        }
        // For example, a map {a=0.5} gives 0.5 for key a and 0.0 for key b.
        Double d = separateSampleData.get(key);
        if (d != null) {
            return d.doubleValue();
        }
        return 0.0d;
    }
}
