/*
 * Returns checkExpiredInUnconsumedUseTimeH from the cold-cache expired config when enableStrategy
 * is true, otherwise -1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdCacheUnconsumedUseExpirySupplier extends Lambda implements Function0 {

    public ColdCacheUnconsumedUseExpirySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int i;
        ColdCacheExpiredConfigHolder.INSTANCE.getClass();
        // The default config has enableStrategy false, so -1 is returned unless the settings
        // enable it.
        if (ColdCacheExpiredConfigHolder.getExpiredConfig().enableStrategy) {
            i = ColdCacheExpiredConfigHolder.getExpiredConfig().checkExpiredInUnconsumedUseTimeH;
        } else {
            i = -1;
        }
        return i;
    }
}
