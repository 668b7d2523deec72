/*
 * Reports whether the account service's upper-case store region is one of three fixed codes; the
 * restricted flag and INSTANCE are not read here.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.collections.ArraysKt;

public final class RegionGate {
    public static boolean restricted;
    public static final RegionGate INSTANCE = new RegionGate();

    public static boolean isRestrictedRegion() {
        // indexOf returns -1 for a region outside the array, which makes the result false.
        return ArraysKt.indexOf(new String[]{"MY", "PK", "BD"}, ServiceManager.get().getService(IAccountService.class).getStoreRegionUpperCase()) >= 0;
    }
}
