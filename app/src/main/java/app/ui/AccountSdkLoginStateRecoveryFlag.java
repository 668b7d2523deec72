/*
 * Reads the account_sdk_login_state_recovery setting from SettingsManager2 whenever invoke runs;
 * its holder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountSdkLoginStateRecoveryFlag extends Lambda implements Function0 {
    public AccountSdkLoginStateRecoveryFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "account_sdk_login_state_recovery", true, true);
    }
}
