/*
 * Holds a shared default ErrorCodeSdkConfig built from true and a null second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.errorsdk.ab.ErrorCodeSdkConfig;

public final class ErrorCodeSdkConfigHolder {
    public static final ErrorCodeSdkConfig defaultConfig;

    static {
        defaultConfig = new ErrorCodeSdkConfig(true, null);
    }
}
