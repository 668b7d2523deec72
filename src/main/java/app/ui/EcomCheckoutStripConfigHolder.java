/*
 * Reads the checkout redirect strip setting on every call to getStripPathList and returns its
 * stripPathList, using the shared default model when the lookup yields null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCheckoutRedirectTrackParamsStripModel;

import java.util.List;

public final class EcomCheckoutStripConfigHolder {
    /**
     * Built once and shared by every call, both as the lookup's fallback and as the result's
     * source when the lookup returns null.
     */
    public static final EcomCheckoutRedirectTrackParamsStripModel stripConfig = new EcomCheckoutRedirectTrackParamsStripModel(null, 1, null);

    public static final List<String> getStripPathList() {
        SettingsManager manager = SettingsManager.getInstance();
        EcomCheckoutRedirectTrackParamsStripModel ecomCheckoutRedirectTrackParamsStripModel = stripConfig;
        EcomCheckoutRedirectTrackParamsStripModel ecomCheckoutRedirectTrackParamsStripModel2 = (EcomCheckoutRedirectTrackParamsStripModel) manager.getValue("ecom_checkout_redirect_track_params_strip", EcomCheckoutRedirectTrackParamsStripModel.class, ecomCheckoutRedirectTrackParamsStripModel);
        // The lookup runs on each call, not once at class load as in the other holders.
        if (ecomCheckoutRedirectTrackParamsStripModel2 == null) {
            ecomCheckoutRedirectTrackParamsStripModel2 = ecomCheckoutRedirectTrackParamsStripModel;
        }
        return ecomCheckoutRedirectTrackParamsStripModel2.stripPathList;
    }
}
