/*
 * Keeps a default TtopIABHyperLinkConfig built from three nulls, plus a deferred value created
 * lazily from ArrayLookup entry 311.
 */
package app.ui;

import com.ss.android.ugc.aweme.iab.config.TtopIABHyperLinkConfig;

public final class IabHyperLinkConfigHolder {
    public static final DeferredValue2 configValue;
    public static final TtopIABHyperLinkConfig defaultConfig;

    static {
        defaultConfig = new TtopIABHyperLinkConfig(null, null, null);
        configValue = LazyFactory2.createLazy(ArrayLookup.get(311));
    }
}
