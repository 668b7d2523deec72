/*
 * Clears cached files for the disk manager settings screen, with apply choosing one of two
 * cleanups by the mode fixed at construction. Each cleanup reads every registered cache item and
 * keeps those of one type. It then cleans each kept item, forcing the clean on the lowest device
 * tier and running an ordinary cleanup otherwise. The temp cleanup also empties the image request
 * cache before it touches any item. Both cleanups log a start and a finish entry and ignore the
 * value passed to apply.
 */
package Y;

import X.CacheItem;
import X.CacheItemRegistry;
import X.CacheItemType;
import X.DeviceTier;
import X.ErrorReporter5;
import X.ImageRequestFactory4;
import X.ResultMapper4;

import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM;

import java.util.ArrayList;
import java.util.List;

public class ClearCacheAction implements ResultMapper4 {
    /**
     * Mode set at construction: 1 clears resource items, 0 clears temp items, and any other value
     * makes apply return null without cleaning anything.
     */
    public final int switchingField;
    public Object first;
    public Object second;

    public ClearCacheAction(DiskManagerSettingsVM diskManagerSettingsVM, DeviceTier deviceTier, int n) {
        this.switchingField = n;
        this.first = diskManagerSettingsVM;
        this.second = deviceTier;
    }

    public static final Object clearResourceCache(ClearCacheAction clearCacheAction, Object object) {
        ErrorReporter5.log("clear-cache", "start clear resource cache with disk manager");
        ((DiskManagerSettingsVM) clearCacheAction.first).getClass();
        List<CacheItem> items = CacheItemRegistry.getAll();
        ArrayList<CacheItem> filtered = new ArrayList<>();
        for (CacheItem item : items) {
            if (CacheItemType.RESOURCE == item.getType()) {
                filtered.add(item);
            }
        }
        DeviceTier deviceTier = (DeviceTier) clearCacheAction.second;
        for (CacheItem item : filtered) {
            // low-end devices get the stronger cleanup
            if (deviceTier == DeviceTier.EXTREME_LOW) {
                item.forceClean(true);
                continue;
            }
            item.cleanup(true);
        }
        ErrorReporter5.log("clear-cache", "finish clear resource cache with disk manager");
        return "";
    }

    public static final Object clearTempCache(ClearCacheAction clearCacheAction, Object object) {
        ErrorReporter5.log("clear-cache", "start clear temp cache with disk manager");
        // The image request cache is cleared first, so it is emptied even if a later item cleanup
        // throws.
        ImageRequestFactory4.getInstance().clearCache();
        ((DiskManagerSettingsVM) clearCacheAction.first).getClass();
        List<CacheItem> items = CacheItemRegistry.getAll();
        ArrayList<CacheItem> filtered = new ArrayList<>();
        for (CacheItem item : items) {
            // Only CACHE items qualify here, while clearResourceCache takes RESOURCE items, so the
            // two modes never clean the same item.
            if (CacheItemType.CACHE == item.getType()) {
                filtered.add(item);
            }
        }
        DeviceTier deviceTier = (DeviceTier) clearCacheAction.second;
        for (CacheItem item : filtered) {
            if (deviceTier == DeviceTier.EXTREME_LOW) {
                item.forceClean(true);
                continue;
            }
            item.cleanup(true);
        }
        ErrorReporter5.log("clear-cache", "finish clear temp cache with disk manager");
        return "";
    }

    @Override
    public final Object apply(Object object) {
        switch (this.switchingField) {
            default: {
                return null;
            }
            case 1: {
                return ClearCacheAction.clearResourceCache(this, object);
            }
            // Mode 0 has no body and leaves the switch, which reaches the temp cleanup below.
            case 0: 
        }
        return ClearCacheAction.clearTempCache(this, object);
    }
}
