/*
 * Copies region updates from a DispatchConstants observable into RegionStore2.currentRegion and
 * notifies RegionStore2's observers when region or source changed. Other observables are ignored.
 */
package app.ui;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import kotlin.text.u;

public final class RegionChangeObserver implements Observer {
    @Override // java.util.Observer
    public final void update(Observable observable, Object obj) {
        if (observable instanceof DispatchConstants) {
            // The argument must be a HashMap. Missing or non-String values become "", so a map
            // holding only "store_region"="US" yields Region2("US", "").
            HashMap map = (HashMap) obj;
            Object obj2 = map.get("region_source");
            String str = obj2 instanceof String ? (String) obj2 : null;
            if (str == null) {
                str = "";
            }
            Object obj3 = map.get("store_region");
            String str2 = obj3 instanceof String ? (String) obj3 : null;
            if (str2 == null) {
                str2 = "";
            }
            // Unchanged values skip the update, so observers are not notified again for the same
            // region.
            if (!u.LJIJ(RegionStore2.currentRegion.region, str2, true) || !u.LJIJ(RegionStore2.currentRegion.source, str, true)) {
                RegionStore2.currentRegion = new Region2(str2, str);
                RegionStore2.INSTANCE.notifyObservers();
            }
        }
    }
}
