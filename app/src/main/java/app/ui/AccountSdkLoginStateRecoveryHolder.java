/*
 * Caches the account_sdk_login_state_recovery setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AccountSdkLoginStateRecoveryHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new AccountSdkLoginStateRecoveryFlag());
}
