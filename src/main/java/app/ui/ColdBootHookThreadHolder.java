/*
 * Wraps the cold boot hook thread create switch reader in LazyFactory2.lazy.
 */
package app.ui;

public final class ColdBootHookThreadHolder {
    public static final DeferredValue2 hookThreadCreateSwitchLazy = LazyFactory2
            .lazy(new ColdBootHookThreadProvider());
}
