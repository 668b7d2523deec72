package app.ui;

import kotlin.Lazy;

public final class AccountSdkLoginStateRecoveryHolder {

    /**
     * Holds a Boolean; the flag's final true argument is what sets it apart.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new AccountSdkLoginStateRecoveryFlag());
}
