/*
 * Default DelayConfig built with -1L, and a lazy value from an ArrayLookup entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.ab.DelayConfig;

public final class DelayConfigHolder {
    public static final DelayConfig config = new DelayConfig(-1L);
    public static final DeferredValue2 deferredConfig = LazyFactory2.lazy(ArrayLookup.get(248));
}
