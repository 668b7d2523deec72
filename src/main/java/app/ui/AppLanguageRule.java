/*
 * Single-value rule "app_language" that matches the app language from the settings service against
 * the configured values.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.services.ISettingService;

import java.util.Locale;

public final class AppLanguageRule extends SingleValueRule {
    public static final AppLanguageRule INSTANCE = new AppLanguageRule();

    @Override
    public final String getName() {
        return "app_language";
    }

    @Override
    public final String getValue() {
        // Upper-casing with Locale.ROOT keeps the result independent of the device locale: "en"
        // becomes "EN", so configured values must be upper-case to match.
        return ServiceManager.get().getService(ISettingService.class).getAppLanguage().toUpperCase(Locale.ROOT);
    }
}
