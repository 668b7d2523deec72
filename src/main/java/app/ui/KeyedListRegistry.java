/*
 * Groups FunnelNode2 values into lists keyed by FunnelStage, using each stage's name to pick one
 * canonical FunnelStage object per name, so stages that share a name share a list. add registers
 * the canonical stage and then finds or creates its list. snapshot copies every list into a new
 * LinkedHashMap. clear empties and removes the lists and forgets the names.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyedListRegistry implements Registry {
    public final ConcurrentMapHolder<FunnelStage, SynchronizedListHolder<FunnelNode2>> listsByKey = new ConcurrentMapHolder<>();
    public final ConcurrentMapHolder<String, FunnelStage> canonicalByName = new ConcurrentMapHolder<>();

    @Override
    public final Map<FunnelStage, List<FunnelNode2>> snapshot() {
        Map linkedHashMap = new LinkedHashMap<>();
        for (FunnelStage funnelStage : this.listsByKey.map.keySet()) {
            // A key removed by a concurrent clear between keySet iteration and get gives null
            // here, and that stage maps to an empty list.
            SynchronizedListHolder synchronizedListHolder = (SynchronizedListHolder) this.listsByKey.map.get(funnelStage);
            List list;
            if (synchronizedListHolder != null) {
                List list2 = synchronizedListHolder.items;
                // Copying under the list's own monitor, as synchronizedList requires for
                // iteration, keeps a concurrent add from changing it mid-copy.
                synchronized (list2) {
                    list = ListUtils10.toList(list2);
                }
                if (list == null) {
                    list = EmptyList2.INSTANCE;
                }
            } else {
                list = EmptyList2.INSTANCE;
            }
            linkedHashMap.put(funnelStage, list);
        }
        return linkedHashMap;
    }

    @Override
    public final void clear() {
        for (FunnelStage funnelStage : this.listsByKey.map.keySet()) {
            SynchronizedListHolder synchronizedListHolder = (SynchronizedListHolder) this.listsByKey.map.get(funnelStage);
            if (synchronizedListHolder != null) {
                synchronizedListHolder.items.clear();
            }
            this.listsByKey.map.remove(funnelStage);
        }
        this.canonicalByName.map.clear();
    }

    @Override
    public final void add(FunnelStage funnelStage, FunnelNode2 funnelNode2) {
        Object obj;
        // The first stage seen for a name becomes canonical; two distinct stage objects named "x"
        // both resolve to the first.
        if (this.canonicalByName.map.get(funnelStage.name) == null) {
            this.canonicalByName.map.put(funnelStage.name, funnelStage);
        }
        Object obj2 = this.canonicalByName.map.get(funnelStage.name);
        ConcurrentMapHolder<FunnelStage, SynchronizedListHolder<FunnelNode2>> concurrentMapHolder = this.listsByKey;
        if (obj2 != null) {
            obj = obj2;
        } else {
            obj = funnelStage;
        }
        SynchronizedListHolder synchronizedListHolder = (SynchronizedListHolder) concurrentMapHolder.map.get(obj);
        if (synchronizedListHolder == null) {
            // Re-checking under the map's monitor keeps two threads from installing different
            // lists for one stage, which would lose one thread's node.
            synchronized (concurrentMapHolder.map) {
                synchronizedListHolder = (SynchronizedListHolder) concurrentMapHolder.map.get(obj);
                if (synchronizedListHolder == null) {
                    synchronizedListHolder = new SynchronizedListHolder();
                    ((ConcurrentHashMap) concurrentMapHolder.map).put(obj, synchronizedListHolder);
                }
            }
        }
        synchronizedListHolder.items.add(funnelNode2);
    }
}
