/*
 * Reads the anchor panel style config from SettingsManager under the ads key. DEFAULT_CONFIG is
 * given as the fallback, and it is also used if the lookup returns null, so the result is never
 * null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.anchor.settings.AnchorPanelStyleConfig;

public final class PanelStyleAdsConfigProvider {
    public static final AnchorPanelStyleConfig DEFAULT_CONFIG = new AnchorPanelStyleConfig(0, 0);

    public static final AnchorPanelStyleConfig getPanelStyleConfig() {
        AnchorPanelStyleConfig anchorPanelStyleConfig = (AnchorPanelStyleConfig) SettingsManager.getInstance().getValue("ec_anchor_panel_ads", AnchorPanelStyleConfig.class, DEFAULT_CONFIG);
        return anchorPanelStyleConfig != null ? anchorPanelStyleConfig : DEFAULT_CONFIG;
    }
}
