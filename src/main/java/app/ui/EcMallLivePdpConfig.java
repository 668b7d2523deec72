/*
 * Holds one shared ECMallLivePdpAccurateModel, built once with (0, null) during class
 * initialization, plus a singleton instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.ECMallLivePdpAccurateModel;

public final class EcMallLivePdpConfig {

    public static final ECMallLivePdpAccurateModel model;

    static {
        model = new ECMallLivePdpAccurateModel(0, null);
    }

    public static final EcMallLivePdpConfig INSTANCE = new EcMallLivePdpConfig();
}
