/*
 * Reads the captcha settings object by key and flattens its four fields into a JSONObject. It
 * substitutes one built-in default config whenever the lookup yields null or throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.sec.experiments.CaptchaConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptchaConfigJson implements CaptchaConfigSource {
    @Override
    public JSONObject toJsonObject() throws JSONException {
        CaptchaConfig config;
        try {
            config = (CaptchaConfig) SettingsManager.LIZLLL().LJIIIIZZ("bric_captcha_configs", CaptchaConfig.class, null);
            if (config == null) config = new CaptchaConfig(false, "", true, false);
        } catch (Throwable e) {
            config = new CaptchaConfig(false, "", true, false);
        }

        JSONObject json = new JSONObject();
        json.put("enable_gecko", config.enableGecko);
        json.put("gecko_resource_url", config.geckoResourceUrl);
        json.put("use_spark", config.useSpark);
        json.put("spark_view", config.sparkView);
        return json;
    }
}
