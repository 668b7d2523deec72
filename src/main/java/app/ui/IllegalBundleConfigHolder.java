/*
 * Loads the illegal-bundle intercept config, preferring a JSON copy in the "ab_repo_cold_boot"
 * Keva repo when cold boot is enabled, then the settings manager, then a built-in default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.settings.TiktokInterceptIllegalBundleConfigModel;

public final class IllegalBundleConfigHolder {
    public static final TiktokInterceptIllegalBundleConfigModel defaultConfig;

    static {
        new IllegalBundleConfigHolder();
        // Built once in the static block and returned whenever the settings lookup yields null.
        defaultConfig = new TiktokInterceptIllegalBundleConfigModel(true, true, ListUtils16.asList(new String[]{".."}));
    }

    public static final TiktokInterceptIllegalBundleConfigModel loadIllegalBundleConfig() {
        // Both conditions must hold to try the cached JSON; a null parse falls through to the
        // settings lookup.
        if (ColdBootChecker.isColdBootEnabled() && Keva.getRepo("ab_repo_cold_boot")
                .contains("tiktok_intercept_illegal_bundle_config")) {
            TiktokInterceptIllegalBundleConfigModel illegalBundleConfig = (TiktokInterceptIllegalBundleConfigModel) GsonProtectorUtils.fromJson(JsonParser2.getGson(), Keva.getRepo("ab_repo_cold_boot").getString("tiktok_intercept_illegal_bundle_config", ""), TiktokInterceptIllegalBundleConfigModel.class);
            if (illegalBundleConfig != null) {
                return illegalBundleConfig;
            }
        }
        Object obj = SettingsManager.LIZLLL().LJIIIIZZ("tiktok_intercept_illegal_bundle_config", TiktokInterceptIllegalBundleConfigModel.class, defaultConfig);
        // This substitution means the method never returns null: the cold path returns only
        // non-null parses, and defaultConfig is constructed non-null.
        if (obj == null) {
            obj = defaultConfig;
        }
        return (TiktokInterceptIllegalBundleConfigModel) obj;
    }
}
