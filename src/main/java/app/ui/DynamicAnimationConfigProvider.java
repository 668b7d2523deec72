/*
 * Reads the anchor dynamic animation config from SettingsManager under the non-ads key.
 * DEFAULT_CONFIG is given as the fallback, and it is also used if the lookup returns null, so the
 * result is never null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.anchor.settings.AnchorDynamicAnimationConfig;

public final class DynamicAnimationConfigProvider {
    public static final AnchorDynamicAnimationConfig DEFAULT_CONFIG = new AnchorDynamicAnimationConfig(false, 3, 0);

    public static final AnchorDynamicAnimationConfig getDynamicAnimationConfig() {
        AnchorDynamicAnimationConfig anchorDynamicAnimationConfig = (AnchorDynamicAnimationConfig) SettingsManager.getInstance().getValue("ec_anchor_dynamic_view", AnchorDynamicAnimationConfig.class, DEFAULT_CONFIG);
        return anchorDynamicAnimationConfig != null ? anchorDynamicAnimationConfig : DEFAULT_CONFIG;
    }
}
