package app.ui;

public final class AccountSdkLoginStateRecoveryHolder {

    /**
     * Holds a Boolean; the flag's final true argument is what sets it apart.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new AccountSdkLoginStateRecoveryFlag());
}
