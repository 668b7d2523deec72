/*
 * Computes two constants once at class load: a set holding "US" plus RegionFilter2.extraRegions,
 * where duplicates collapse, and the account service's upper-case store region, which stays fixed
 * afterwards.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Set;

public final class RegionConfig {
    public static final Set<String> regionCodes;
    public static final String storeRegionCode;

    static {
        // Capacity 2 covers the single "US" entry and the one spread array.
        ArraySpreadBuilder codes = new ArraySpreadBuilder(2);
        codes.add("US");
        RegionFilter2.INSTANCE.getClass();
        codes.addSpread(RegionFilter2.extraRegions.toArray(new String[0]));
        regionCodes = ArrayUtils.toSet(codes.toArray(new String[codes.size()]));
        IAccountService accountService = ServiceManager.get().getService(IAccountService.class);
        storeRegionCode = accountService.getStoreRegionUpperCase();
    }
}
