/*
 * Holds a default installed-app check config and a lazily created config that the getter resolves
 * on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.signal.model.InstalledAppCheckConfig;

public final class InstalledAppCheckConfigHolder {
    public static final InstalledAppCheckConfig DEFAULT_CONFIG = new InstalledAppCheckConfig(null);

    /**
     * The lazy value is created from a factory fetched out of a shared lookup table, so it is
     * computed only when first requested.
     */
    public static final DeferredValue2 lazyConfig = LazyFactory2.create((ArrayLookup.get(154)));

    public static InstalledAppCheckConfig getInstalledAppCheckConfig() {
        return (InstalledAppCheckConfig) lazyConfig.getValue();
    }
}
