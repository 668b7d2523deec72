/*
 * Answers ItemStateLoader requests from a fixed map. load looks up each id, builds the result map
 * and invokes the callback exactly once on the caller's thread before it returns.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapItemStateLoader implements ItemStateLoader {
    /**
     * The backing map is held by reference, so later changes to it show up in later loads.
     */
    public final Map<String, Counter> states;

    @Override
    public final void load(List<String> ids, Function1<? super Map<String, Counter>, Unit> callback){
        // LinkedHashMap keeps ids in input order, and a repeated id keeps its first slot; for
        // example, ids [a, b, a] with states {b: Counter(3)} yield {a: Counter(0), b: Counter(3)}.
        HashMap loaded = new LinkedHashMap();
        // ids may be any kind of list.
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            Object id = iterator.next();
            Object state = states.get(id);
            if (state == null){
                // ids without a known state get an empty one
                state = new Counter(0);
            }
            loaded.put(id, state);
        }
        ((Function1) callback).invoke(loaded);
    }

    public MapItemStateLoader(Map<String, Counter> states) {
        this.states = states;
    }
}
