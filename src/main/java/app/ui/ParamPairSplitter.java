/*
 * Groups items by trace name into a pair of sets. The first set holds every item applied; the
 * second holds only items whose trace is flagged.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class ParamPairSplitter extends EventParamBinder<Pair<? extends Set<ScheduleItem>, ? extends Set<ScheduleItem>>> {
    public final Map<String, Pair<Set<ScheduleItem>, Set<ScheduleItem>>> targetMap;

    @Override
    public void apply(ScheduleItem item, RequestTrace trace) {
        String traceName = trace.name;
        Pair<Set<ScheduleItem>, Set<ScheduleItem>> pair = this.targetMap.get(traceName);
        // The pair is created and stored the first time a name is seen. LinkedHashSet keeps
        // insertion order and ignores an item that is applied twice.
        if (pair == null) {
            pair = new Pair<Set<ScheduleItem>, Set<ScheduleItem>>(new LinkedHashSet<ScheduleItem>(), new LinkedHashSet<ScheduleItem>());
            this.targetMap.put(traceName, pair);
        }
        pair.getFirst().add(item);
        if (trace.flagged) {
            pair.getSecond().add(item);
        }
    }

    public ParamPairSplitter(Map<String, Pair<Set<ScheduleItem>, Set<ScheduleItem>>> targetMap) {
        // The cast goes through a raw Map because a map with the exact Pair type cannot be
        // assigned to the parent's wildcard-typed map.
        super((Map<String, Pair<? extends Set<ScheduleItem>, ? extends Set<ScheduleItem>>>) (Map) targetMap);
        this.targetMap = targetMap;
    }
}
