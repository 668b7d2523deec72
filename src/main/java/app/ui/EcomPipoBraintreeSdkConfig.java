/*
 * Holds one shared default config model for the payments SDK, created once at class load with both
 * flags set to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.payments.ab.EcomPipoBraintreeSdkConfigModel;

public final class EcomPipoBraintreeSdkConfig {

    public static final EcomPipoBraintreeSdkConfigModel defaultBraintreeConfig;

    static {
        defaultBraintreeConfig = new EcomPipoBraintreeSdkConfigModel(false, false);
    }
}
