/*
 * Enables attribution sampling when the string setting parses to a rate in (0, 1]; 0.25 enables
 * it, while 0, -1 or 1.5 do not.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;

public final class HippoAttributionSampling {
    public static final boolean isAttributionSampleEnabled() {
        float sampleRate = getSampleRate();
        if (sampleRate > 0.0f && sampleRate <= 1.0f) {
            return true;
        }
        return false;
    }

    public static final float getSampleRate() {
        try {
            return CastFloatProtector.parseFloat(SettingsManager2.getPrimaryProvider().getString(31744, "studio_hippo_attribution_sample_rate_num_string", "-1", true));
        } catch (Exception unused) {
            // A parse error becomes -1, which the range check rejects.
            return -1.0f;
        }
    }
}
