/*
 * Gson type token capturing Map<String, ? extends PrivacyPageConfigModel> so the generic type
 * survives at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model.PrivacyPageConfigModel;

import java.util.Map;

public final class PrivacyPageConfigMapType extends TypeToken<Map<String, ? extends PrivacyPageConfigModel>> {
}
