/*
 * Wraps the FCP monitor switch reader in LazyFactory2.lazy as a DeferredValue2.
 */
package app.ui;

public final class FcpMonitorHolder {
    public static final DeferredValue2 enabledLazy =
            LazyFactory2.lazy(new FcpMonitorEnabledProvider());
}
