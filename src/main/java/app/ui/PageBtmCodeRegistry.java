/*
 * Holds two BTM code tables, each wrapped by LazyFactory2.createDeferred: defaultBtmCodes comes
 * from DefaultBtmCodesInitializer and btmCodes from BtmCodesInitializer. getBtmCodes reads the
 * second one as a Map.
 */
package app.ui;

import java.util.Map;

public final class PageBtmCodeRegistry {
    public static final DeferredValue2 defaultBtmCodes;
    public static final DeferredValue2 btmCodes;

    static {
        DeferredValue2 lazyValue = LazyFactory2.createDeferred(new DefaultBtmCodesInitializer());
        defaultBtmCodes = lazyValue;
        btmCodes = LazyFactory2.createDeferred(new BtmCodesInitializer());
    }

    public static Map getBtmCodes() {
        return (Map) btmCodes.getValue();
    }
}
