/*
 * Holds one shared ECSearchLivePdpAccurateModel, built once with (0, null) during class
 * initialization, plus a singleton instance of this holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.ECSearchLivePdpAccurateModel;

public final class EcSearchLivePdpConfig {

    public static final ECSearchLivePdpAccurateModel model;

    static {
        model = new ECSearchLivePdpAccurateModel(0, null);
    }

    public static final EcSearchLivePdpConfig INSTANCE = new EcSearchLivePdpConfig();

}
