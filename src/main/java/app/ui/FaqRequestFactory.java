/*
 * Builds the FAQ request body from the aid as a string, the default locale formatted by
 * LocaleUtils, the app language, the device id and the user id. It also passes a fixed app key and
 * two fixed strings, "general_v2" and "general".
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.trill.feedback.api.CSPPageApi;

import java.util.Locale;

public final class FaqRequestFactory {
    public static CSPPageApi.FaqRequestBody buildFaqRequestBody() {
        CSPPageApi.Companion.getClass();
        
        String aidString = String.valueOf(FeedbackDeviceInfo.aid);
        LruCache<Integer, String> cache = LocaleCodeCache.localeCache;
        Locale defaultLocale = Locale.getDefault();
        // The locale sent comes from the JVM default locale each time, not from the settings
        // service's country locale.
        String formattedLocale = LocaleUtils.formatLocale(defaultLocale);
        String language = FeedbackDeviceInfo.getAppLanguage();
        String deviceId = FeedbackDeviceInfo.deviceId;
        String uid = FeedbackDeviceInfo.userId;
        
        return new CSPPageApi.FaqRequestBody(
                aidString,
                "APP_KEY_PLACEHOLDER",
                formattedLocale,
                deviceId,
                "general_v2",
                "general",
                language,
                uid
        );
    }
}
