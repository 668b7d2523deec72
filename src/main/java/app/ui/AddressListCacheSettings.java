/*
 * Holds a lazily created cache value and a default address-list cache config built from zeros.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressListCacheConfig;

public final class AddressListCacheSettings {
    public static final DeferredValue2 cache = LazyFactory2.createLazy(ArrayLookup.get(316));

    public static final AddressListCacheConfig DEFAULT_CONFIG = new AddressListCacheConfig(0, 0.0f);
}
