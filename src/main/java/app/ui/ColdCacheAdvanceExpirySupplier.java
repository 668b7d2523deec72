/*
 * Returns checkExpiredInAdvanceTimeH from the cold-cache expired config when its enableStrategy
 * flag is true, otherwise -1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdCacheAdvanceExpirySupplier extends Lambda implements Function0 {

    public ColdCacheAdvanceExpirySupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int i;
        ColdCacheExpiredConfigHolder.INSTANCE.getClass();
        // Both reads go through getExpiredConfig, which returns the one value held by the holder's
        // lazy.
        if (ColdCacheExpiredConfigHolder.getExpiredConfig().enableStrategy) {
            i = ColdCacheExpiredConfigHolder.getExpiredConfig().checkExpiredInAdvanceTimeH;
        } else {
            i = -1;
        }
        return i;
    }
}
