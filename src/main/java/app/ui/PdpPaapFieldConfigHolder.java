/*
 * One shared PdpPaapFieldConfig, built at class load with both flags false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpPaapFieldConfig;

public final class PdpPaapFieldConfigHolder {
    public static final PdpPaapFieldConfig config = new PdpPaapFieldConfig(false, false);
}
