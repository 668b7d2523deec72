/*
 * Loads the EcomCsSdkABModel once, during class initialization, from the primary settings provider
 * under "ecom_security_cssdk_ab_switch_android".
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.sec.EcomCsSdkABModel;

public final class EcomCsSdkConfigHolder {

    public static final EcomCsSdkABModel ecomCsSdkAbModel;

    static {
        EcomCsSdkABModel defaultModel = new EcomCsSdkABModel(480, false, MapUtilsKt.emptyMap(), false, 10);
        EcomCsSdkABModel result = (EcomCsSdkABModel) SettingsManager2.getPrimaryProvider()
            .getObject(EcomCsSdkABModel.class, defaultModel, "ecom_security_cssdk_ab_switch_android", true);
        // A null result falls back to the default built above, so the field is non-null after
        // initialization.
        ecomCsSdkAbModel = result != null ? result : defaultModel;
    }
}
