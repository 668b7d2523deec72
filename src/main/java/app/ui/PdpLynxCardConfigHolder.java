/*
 * Holds the fallback PdpLynxCardConfig for the "ec_pdp_lynx_card_config" lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpLynxCardConfig;

// 带默认值的配置持有者
public final class PdpLynxCardConfigHolder {
    public static final PdpLynxCardConfig DEFAULT = new PdpLynxCardConfig(null, 1, null);
}
