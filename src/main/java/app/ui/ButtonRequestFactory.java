/*
 * Builds the body for the button request from the device and account values in FeedbackDeviceInfo,
 * plus the country from the settings service. A new body is built on each call. Language and
 * country therefore follow the current settings, while the static device fields stay as they were
 * when FeedbackDeviceInfo loaded.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.services.ISettingService;
import com.ss.android.ugc.trill.feedback.api.CSPPageApi;

import java.util.Locale;

public final class ButtonRequestFactory {
    public static CSPPageApi.CSPButtonRequestBody buildCspButtonRequestBody() {
        CSPPageApi.Companion.getClass();
        
        String uid = FeedbackDeviceInfo.userId;
        // When parsing yields null, the numeric id falls back to 0, while the raw string is still
        // passed as uid; for example, "123" gives 123 and an id that does not parse gives 0.
        Long parsed = NumberParsingJvm.parseLongOrNull(uid);
        long parsedLong;
        if (parsed != null) {
            parsedLong = parsed.longValue();
        } else {
            parsedLong = 0;
        }
        
        int aid = FeedbackDeviceInfo.aid;
        String language = FeedbackDeviceInfo.getAppLanguage();
        String deviceId = FeedbackDeviceInfo.deviceId;
        String appVersion = FeedbackDeviceInfo.appVersion;
        
        // The country is taken from the settings service's country locale on each call, so a
        // settings change shows up in the next body.
        ISettingService service = ServiceManager.get().getService(ISettingService.class);
        Locale countryLocale = service.getCountryLocale();
        String country = ViewUtils.countryCodeOf(countryLocale);
        
        // The two leading string constants are fixed identifiers, passed ahead of the per-device
        // values; the two trailing fields are always empty strings.
        return new CSPPageApi.CSPButtonRequestBody(
                "TIKTOK_APP_RAP_INDEX_V2",
                "TIKTOK_APP_RAP_INDEX",
                language,
                parsedLong,
                deviceId,
                aid,
                uid,
                appVersion,
                country,
                "APP_KEY_PLACEHOLDER",
                "",
                ""
        );
    }
}
