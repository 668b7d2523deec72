/*
 * Picks a gift resource transcode strategy string from two remote settings and one static flag.
 * The 264 degradation check comes before the crop check.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftCropTranscodeResourceSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftDegradation264ResourceSetting;

public final class GiftTranscodeStrategy {
    public static String getTranscodeStrategy() {
        // Either the degradation setting or DegradationFlagHolder.enabled forces "480p". The crop
        // setting is then not consulted at all.
        if (LiveGiftDegradation264ResourceSetting.INSTANCE.enableDegradation264() || DegradationFlagHolder.enabled) {
            return "480p";
        }
        if (LiveGiftCropTranscodeResourceSetting.INSTANCE.shouldCropTranscode()) {
            return "trantor_crop_bvc1,bytevc1opt";
        }
        // An empty string is returned when neither the degradation branch nor the crop branch
        // applies.
        return "";
    }
}
