/*
 * Holds a shared default EcDeliveryConfigModel built from Boolean.FALSE and the long 86400.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcDeliveryConfigModel;

public final class EcDeliveryConfigHolder {
    public static final EcDeliveryConfigModel defaultConfig;

    static {
        defaultConfig = new EcDeliveryConfigModel(Boolean.FALSE, Long.valueOf(86400L));
    }
}
