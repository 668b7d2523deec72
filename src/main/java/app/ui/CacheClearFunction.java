/*
 * Two-argument callback that ignores both of its arguments. It clears every CacheEntry22 in the
 * shared caches map, but only when the touch point manager reports items for type 5.
 */
package app.ui;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheClearFunction extends LambdaBase implements Function2 {
    public CacheClearFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        List entries = TouchPointManager.getInstance().getItems(5);
        // A null or empty item list leaves all caches untouched.
        if (entries == null || entries.isEmpty()) {
            return Unit.INSTANCE;
        }
        HashMap<Integer, CacheEntry22> map = (HashMap<Integer, CacheEntry22>) CacheEntry22.caches.getValue();
        for (CacheEntry22 entry : map.values()) {
            entry.clear();
        }
        return Unit.INSTANCE;
    }
}
