/*
 * Holds one shared ECSettingConfig built with both arguments set to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.ECSettingConfig;

public final class ECSettingDefaults {
   public static final ECSettingConfig DEFAULT_CONFIG = new ECSettingConfig(null, null);
}
