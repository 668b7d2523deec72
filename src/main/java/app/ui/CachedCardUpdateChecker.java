/*
 * Decides whether a payment type belongs to the ccdc group, using a config read from
 * SettingsManager under a fixed key. getConfig returns defaultConfig when the setting is absent
 * and also when the lookup yields null. isCcdcType scans that config's ccdcTypeList and returns
 * true at the first entry for which u.LJJIII(type, entry, false) holds.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCheckoutCachedCardUpdateConfigModel;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.text.u;

public final class CachedCardUpdateChecker {

    /**
     * Fallback config with one ccdc entry, one cci entry and the flag set to false.
     */
    public static final EcomCheckoutCachedCardUpdateConfigModel defaultConfig =
            new EcomCheckoutCachedCardUpdateConfigModel(
                    Collections.singletonList("pm_pi_ccdc_"),
                    Collections.singletonList("pm_pi_cci_"),
                    false
            );

    public static final EcomCheckoutCachedCardUpdateConfigModel getConfig() {
        EcomCheckoutCachedCardUpdateConfigModel result =
                (EcomCheckoutCachedCardUpdateConfigModel) SettingsManager.getInstance().getValueOrDefault(
                        "ecom_checkout_cached_card_update_config",
                        EcomCheckoutCachedCardUpdateConfigModel.class,
                        CachedCardUpdateChecker.defaultConfig
                );
        // Returns defaultConfig even when getValueOrDefault itself returns null.
        return result != null ? result : CachedCardUpdateChecker.defaultConfig;
    }

    /**
     * Returns true when the type matches one of the configured ccdc types.
     */
    public static final boolean isCcdcType(String type) {
        List<String> ccdcPrefixes = CachedCardUpdateChecker.getConfig().ccdcTypeList;
        // A List is always a Collection, so only the emptiness test decides, and an empty list
        // returns false at once.
        if (!(ccdcPrefixes instanceof Collection) || !ccdcPrefixes.isEmpty()) {
            for (String prefix : ccdcPrefixes) {
                // A null type never matches, so it runs through every entry and ends with false.
                if (type != null && u.LJJIII(type, prefix, false)) {
                    return true;
                }
            }
        }
        return false;
    }
}
