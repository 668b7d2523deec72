/*
 * Returns the incentive reuse URLs. It prefers a Gson-parsed copy from the ab_repo_cold_boot Keva
 * repository, used only when ColdBootChecker.isEnabled() and that key exists, and otherwise uses
 * the SettingsManager value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

public final class IncentiveReuseUrls {
    public static final IncentiveReuseUrls INSTANCE = new IncentiveReuseUrls();
    public static final String[] emptyUrls = new String[0];

    public static String[] getIncentiveReuseUrls() {
        String[] urls;
        if (ColdBootChecker.isEnabled() && Keva.getRepo("ab_repo_cold_boot").contains("incentive_reuse_urls")) {
            urls = (String[]) GsonProtectorUtils.fromJson(JsonParser2.getGson(),
                    Keva.getRepo("ab_repo_cold_boot").getString("incentive_reuse_urls", ""),
                    new IncentiveReuseUrlsType().getType());
            // A null parse result falls through to SettingsManager instead of being returned.
            if (urls != null) {
                return urls;
            }
        }
        SettingsManager settingsManager = SettingsManager.getInstance();
        urls = (String[]) settingsManager.getValue("incentive_reuse_urls", String[].class, emptyUrls);
        // Keeps the result non-null by returning the shared emptyUrls array when the setting is
        // null.
        if (urls == null) {
            return emptyUrls;
        }
        return urls;
    }
}
