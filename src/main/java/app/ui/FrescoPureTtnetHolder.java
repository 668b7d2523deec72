/*
 * Wraps the Fresco pure TTNet experiment reader in LazyFactory2.lazy.
 */
package app.ui;

public final class FrescoPureTtnetHolder {
    public static final DeferredValue2 frescoPureTtnetLazy = LazyFactory2.lazy(new FrescoPureTtnetProvider());
}
