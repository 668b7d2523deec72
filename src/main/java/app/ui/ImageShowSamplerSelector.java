/*
 * Chooses the analytics key for an image-show event from a configured map of url keys to sampling
 * rates, with a default rate of 0.1.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.setting.IMImageShowEventSamplingRateSetting;

import java.util.Map;

import kotlin.text.u;

public final class ImageShowSamplerSelector {
    public static final AnalyticsEventKey resolveSampler(String eventName, String imageUrl) {
        Map<String, Float> sampRateMap = ((IMImageShowEventSamplingRateSetting.IMImageCacheSizeConfig) IMImageShowEventSamplingRateSetting.configLazy.getValue()).getSampRateMap();

        float samplingRate = 0.1F;
        // The first matching key decides; a missing rate keeps the default.
        for (String key : sampRateMap.keySet()) {
            if (u.LJJIII(imageUrl, key, false)) {
                Float rate = sampRateMap.get(key);
                if (rate != null) {
                    samplingRate = rate;
                }
                break;
            }
        }

        // Only an exact 1.0 rate gives the unsampled key; a rate such as 0.5, or the 0.1 default,
        // gives an ImageShowEventKey carrying that rate.
        if (samplingRate == 1.0F) {
            return new ImageShowEventWithoutSampleKey(eventName);
        } else {
            return new ImageShowEventKey(eventName, samplingRate);
        }
    }
}
