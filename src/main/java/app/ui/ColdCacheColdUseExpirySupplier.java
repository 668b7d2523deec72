/*
 * Returns checkExpiredInColdUseTimeH from the cold-cache expired config when enableStrategy is
 * true, otherwise -1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdCacheColdUseExpirySupplier extends Lambda implements Function0 {

    public ColdCacheColdUseExpirySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int i;
        ColdCacheExpiredConfigHolder.INSTANCE.getClass();
        // With the holder's default config, enableStrategy is false, so this path yields -1.
        if (ColdCacheExpiredConfigHolder.getExpiredConfig().enableStrategy) {
            i = ColdCacheExpiredConfigHolder.getExpiredConfig().checkExpiredInColdUseTimeH;
        } else {
            i = -1;
        }
        return i;
    }
}
