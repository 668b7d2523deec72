/*
 * Supplies the add-product interval setting, falling back to a fixed default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.settings.EcProductAddInternal;

public final class EcAddProductIntervalProvider {
    
    public static final EcProductAddInternal defaultInterval;

    static {
        defaultInterval = new EcProductAddInternal(false, -1);
    }

    public static final EcProductAddInternal getIntervalConfig() {
        EcProductAddInternal ecProductAddInternal = (EcProductAddInternal) SettingsManager.getInstance().getValue("ec_anchor_show_add_product_bottom_interval_config", EcProductAddInternal.class, defaultInterval);
        // A null from the settings lookup also yields the default, so callers never receive null.
        return ecProductAddInternal == null ? defaultInterval : ecProductAddInternal;
    }
}
