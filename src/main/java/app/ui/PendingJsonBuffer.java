/*
 * Collects pending items by key and drains them as JSON under a cost budget. drainPending removes
 * entries while holding the map's monitor and turns each one into JSON. It returns the drained map
 * together with the budget left over. When the buffer is disabled or empty, it returns null and
 * the budget unchanged.
 */
package app.ui;

import android.util.Pair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class PendingJsonBuffer {
    public boolean enabled = true;
    public final Map<String, PendingItem> pending = new ConcurrentHashMap<>();

    // Drains entries until the budget runs out; each entry costs 231.
    public final Pair<Map<String, JSONObject>, Long> drainPending(long budget) {
        if (!this.enabled || this.pending.isEmpty()) {
            return new Pair<>(null, budget);
        }
        HashMap<String, JSONObject> hashMap = new HashMap<>();
        synchronized (this.pending) {
            Iterator<String> it = this.pending.keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String str = it.next();
                // Each item is removed rather than read, so it can be drained only once; a null
                // item is skipped at no cost.
                PendingItem pendingItem = this.pending.remove(str);
                if (pendingItem != null) {
                    hashMap.put(str, pendingItem.toJson());
                    budget -= 231;
                    // The entry that takes the budget past zero is still included. For example, a
                    // budget of 500 yields three entries and leaves -193.
                    if (budget <= 0) {
                        break;
                    }
                }
            }
        }
        return new Pair<>(hashMap, budget);
    }
}
