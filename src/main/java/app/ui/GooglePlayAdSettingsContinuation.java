/*
 * Runs after AdvertisingIdCallable on the callback executor. It stores the fetched flag locally,
 * sends it to the compliance settings service when it differs from the cached server value, and
 * then hands it to the optional listener. The task result must be a non-null Boolean, since it is
 * unboxed.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.model.AdPersonalitySettings;
import com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GooglePlayAdSettingsContinuation<TTaskResult, TContinuationResult>
implements TaskContinuation {
    public final AdPersonalizationListener listener;

    @Override
    public final Object then(TaskExecutor9 task) {
        try {
            TraceLogger.begin("PersonalizationAdPrompt@39a8.getGooglePlayAdSettings$2");
            LocalSettings localSettings = SettingsHolder8.settings;
            // The config value is created on first use with default false under the key
            // opt_out_google_personzalized_ads, then overwritten with the new result on every run.
            if (localSettings.optOutPersonalizedAds == null) {
                localSettings.optOutPersonalizedAds = new ConfigValue2<>("opt_out_google_personzalized_ads", Boolean.FALSE);
            }
            ((ConfigValue2) localSettings.optOutPersonalizedAds).set(task.getResult());
            boolean optedOut = (Boolean) task.getResult();
            AdPersonalitySettings adPersonalitySettings = SubscriptionCache.getAdPersonalitySettings();
            Boolean lat;
            // A missing settings object and a null lat both count as false. Example: a result of
            // true with no cached settings compares against false, so the update below is sent.
            boolean b2 = (adPersonalitySettings == null || (lat = adPersonalitySettings.getLat()) == null) ? false : lat;
            // Equal values skip the service call; only a change is sent.
            if (optedOut != b2) {
                IComplianceSettingsService service = SubscriptionCache.getSettingsService();
                // The payload is a one-element array such as
                // [{"field":"limit_ad_tracking","value":"true"}]; value is the string form of the
                // boolean, not a JSON boolean.
                JSONArray settings = new JSONArray();
                JSONObject setting = new JSONObject();
                setting.put("field", "limit_ad_tracking");
                setting.put("value", String.valueOf(optedOut));
                settings.put((JSONObject) setting);
                // LatUpdateCallback is built with the same optedOut value that was sent.
                LatUpdateCallback latUpdateCallback = new LatUpdateCallback(optedOut);
                service.registerSettingsListener(settings.toString(), latUpdateCallback);
            }

            AdPersonalizationListener listener = this.listener;
            // The listener is optional and is called whether or not an update was sent.
            if (listener != null) {
                listener.onResult((Boolean) task.getResult());
            }
            TraceLogger.end("PersonalizationAdPrompt@39a8.getGooglePlayAdSettings$2");
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions, such as the JSONException that put can throw, propagate
            // unchanged instead of being wrapped, because then does not declare them.
            throw rethrow(thrown);
        }
    }

    public GooglePlayAdSettingsContinuation(AdPersonalizationListener listener) {
        this.listener = listener;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
